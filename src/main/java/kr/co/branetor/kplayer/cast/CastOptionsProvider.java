package kr.co.branetor.kplayer.cast;

import a0.e;

import android.content.Context;
import android.os.IBinder;

import h7.LaunchOptions;
import h7.MediaMetadata;

import i7.CastOptions;
import i7.OptionsProvider;
import i7.SessionProvider;

import j7.CastMediaOptions;
import j7.ImageHints;
import j7.ImagePicker;
import j7.NotificationOptions;
import j7.f0_2;

import q7.WebImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kr.co.branetor.kplayer.presentation.activity.MainActivity;

import xg.Intrinsics;

/**
 * Supplies the Cast framework with notification actions, media options and launch options, and is
 * read when the Cast context is created.
 */
public final class CastOptionsProvider implements OptionsProvider {

	@Override
	public CastOptions getCastOptions(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");

		NotificationOptions.Builder builder = new NotificationOptions.Builder();
		// Compat indices 1 and 2 point at TOGGLE_PLAYBACK and STOP_CASTING, so reordering this
		// list changes which actions the compact notification shows.
		List actions = e.p(new String[]{
			"com.google.android.gms.cast.framework.action.SKIP_NEXT",
			"com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
			"com.google.android.gms.cast.framework.action.STOP_CASTING"
		});
		int[] compatActionIndices = {1, 2};
		int size = actions.size();
		// Every compat action index must point into the action list
		if (2 > size) {
			throw new IllegalArgumentException(String.format(Locale.ROOT, "Invalid number of compat actions: %d > %d.",
				Integer.valueOf(2), Integer.valueOf(size)));
		}
		// Each index must lie in 0..size-1; with three actions that is 0..2, and any other value
		// throws here.
		for (int i = 0; i < 2; i++) {
			int index = compatActionIndices[i];
			if (index < 0 || index >= size) {
				throw new IllegalArgumentException(String.format(Locale.ROOT,
					"Index %d in compatActionIndices out of range: [0, %d]", Integer.valueOf(index),
					Integer.valueOf(size - 1)));
			}
		}
		builder.b = new ArrayList<>(actions);
		builder.c = Arrays.copyOf(compatActionIndices, 2);
		builder.a = MainActivity.class.getName();
		NotificationOptions notificationOptions = builder.build();

		new NotificationOptions.Builder().build();

		ImagePicker imagePicker = new ImagePickerImpl();
		String receiverClassName = IntentMediaReceiver.class.getName();
		f0_2 imagePickerBinder = imagePicker.zza();
		CastMediaOptions mediaOptions = new CastMediaOptions(receiverClassName, null, (IBinder) imagePickerBinder,
			notificationOptions, false, true);

		LaunchOptions launchOptions = new LaunchOptions();
		launchOptions.f = true;
		ArrayList supportedNamespaces = new ArrayList<>();
		new LaunchOptions();
		ArrayList extraList = new ArrayList<>();
		// 0.05000000074505806 is the float 0.05f widened to double.
		return new CastOptions("YOUR_CAST_APP_ID", supportedNamespaces, false, launchOptions, true, mediaOptions, true,
			0.05000000074505806, false, false, false, extraList, true, 0);
	}

	@Override
	public List<SessionProvider> getAdditionalSessionProviders(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// A null result means no extra session providers are supplied.
		return null;
	}

	/**
	 * Chooses the artwork the Cast UI shows for a media item.
	 */
	public static final class ImagePickerImpl extends ImagePicker {

		@Override
		public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
			Intrinsics.checkNotNullParameter(imageHints, "hints");

			// Null metadata, or metadata without images, gives null and no artwork.
			if (mediaMetadata == null || !mediaMetadata.hasImages()) {
				return null;
			}

			List<WebImage> images = mediaMetadata.images;
			Intrinsics.checkNotNullExpressionValue(images, "mediaMetadata.images");

			if (images.size() == 1) {
				return images.get(0);
			} else {
				// With two or more images, hint field d equal to 0 picks the first image and any
				// other value picks the second. The managers add the same URL twice, so both picks
				// show one picture.
				return imageHints.d == 0 ? images.get(0) : images.get(1);
			}
		}
	}
}
