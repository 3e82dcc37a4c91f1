/*
 * Supplies the Cast framework with its options: a media notification, a media intent receiver, an
 * image picker, and the rules for launching and resuming the receiver. getCastOptions builds the
 * notification options first. It wraps them, together with IntentMediaReceiver and
 * ImagePickerImpl, into CastMediaOptions, and then places those inside the CastOptions it returns.
 * ImagePickerImpl picks the artwork from the images that GoogleCastManager attaches to each item's
 * metadata.
 */
package kr.co.branetor.kplayer.cast;


import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaMetadata;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kr.co.branetor.kplayer.presentation.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CastOptionsProvider implements OptionsProvider {

	@Override
	public CastOptions getCastOptions(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");

		NotificationOptions.Builder builder = new NotificationOptions.Builder();
		List<String> actions = Arrays.asList(new String[]{
			"com.google.android.gms.cast.framework.action.SKIP_NEXT",
			"com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
			"com.google.android.gms.cast.framework.action.STOP_CASTING"
		});
		// Indices into actions for the compact notification view: 1 is TOGGLE_PLAYBACK and 2 is
		// STOP_CASTING, so SKIP_NEXT only shows in the expanded view.
		int[] compatActionIndices = {1, 2};
		int size = actions.size();
		// Every compat action index must point into the action list
		if (2 > size) {
			throw new IllegalArgumentException(String.format(Locale.ROOT, "Invalid number of compat actions: %d > %d.",
				Integer.valueOf(2), Integer.valueOf(size)));
		}
		// Each index must fall in [0, size - 1], here [0, 2], so 1 and 2 pass. Reordering or
		// shortening the action list without changing these indices makes getCastOptions throw.
		for (int i = 0; i < 2; i++) {
			int index = compatActionIndices[i];
			if (index < 0 || index >= size) {
				throw new IllegalArgumentException(String.format(Locale.ROOT,
					"Index %d in compatActionIndices out of range: [0, %d]", Integer.valueOf(index),
					Integer.valueOf(size - 1)));
			}
		}
		// Both the list and the index array are passed as fresh copies, so the builder holds its
		// own instances.
		builder.setActions(new ArrayList<>(actions), Arrays.copyOf(compatActionIndices, 2));
		// Tapping the notification opens MainActivity.
		builder.setTargetActivityClassName(MainActivity.class.getName());
		NotificationOptions notificationOptions = builder.build();

		ImagePicker imagePicker = new ImagePickerImpl();
		String receiverClassName = IntentMediaReceiver.class.getName();
		CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
			.setMediaIntentReceiverClassName(receiverClassName)
			.setImagePicker(imagePicker)
			.setNotificationOptions(notificationOptions)
			.build();

		// Relaunch-if-running restarts the receiver app even when it is already running on the
		// device.
		LaunchOptions launchOptions = new LaunchOptions.Builder().setRelaunchIfRunning(true).build();
		// The receiver keeps running when a session ends, a saved session is resumed, and the
		// reconnection service is on. Pre-Ice Cream Sandwich volume steps are 0.05, i.e. 5%.
		return new CastOptions.Builder()
			.setReceiverApplicationId("YOUR_CAST_APP_ID")
			.setStopReceiverApplicationWhenEndingSession(false)
			.setLaunchOptions(launchOptions)
			.setResumeSavedSession(true)
			.setCastMediaOptions(mediaOptions)
			.setEnableReconnectionService(true)
			.setVolumeDeltaBeforeIceCreamSandwich(0.05f)
			.build();
	}

	@Override
	public List<SessionProvider> getAdditionalSessionProviders(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Returns null rather than a list, so the framework gets no extra session providers.
		return null;
	}

	public static final class ImagePickerImpl extends ImagePicker {

		@Override
		public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
			Intrinsics.checkNotNullParameter(imageHints, "hints");

			// A null metadata or one without images yields null, meaning no image is picked.
			if (mediaMetadata == null || !mediaMetadata.hasImages()) {
				return null;
			}

			List<WebImage> images = mediaMetadata.getImages();
			Intrinsics.checkNotNullExpressionValue(images, "mediaMetadata.images");

			// A lone image is returned whatever the hint type is.
			if (images.size() == 1) {
				return images.get(0);
			} else {
				// With two or more images, hint type 0 picks the first image and any
				// other value picks the second. The managers add the same URL twice, so both picks
				// show one picture.
				return imageHints.getType() == 0 ? images.get(0) : images.get(1);
			}
		}
	}
}
