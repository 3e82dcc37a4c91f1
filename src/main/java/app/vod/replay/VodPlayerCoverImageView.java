/*
 * Custom view that shows a cover image, loaded from a URL, inside a container layout. The screen,
 * description and container views are supplied through their setters. Each getter throws
 * UninitializedPropertyAccessException if its view was never set. onLoadStarted hides the
 * container, and setMessage loads the URL into the screen image with Glide and then shows the
 * container.
 */
package app.vod.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseConstraintView;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class VodPlayerCoverImageView extends BaseConstraintView {
	
	public ImageView screen;
	public TextView description;
	public ConstraintLayout container;

	public VodPlayerCoverImageView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public final ConstraintLayout getContainer() {
		ConstraintLayout constraintLayout = this.container;
		if (constraintLayout != null) {
			return constraintLayout;
		}
		Intrinsics.throwUninitializedPropertyAccessException("container");
		throw null;
	}

	public final TextView getDescription() {
		TextView textView = this.description;
		if (textView != null) {
			return textView;
		}
		Intrinsics.throwUninitializedPropertyAccessException("description");
		throw null;
	}

	public final ImageView getScreen() {
		ImageView imageView = this.screen;
		if (imageView != null) {
			return imageView;
		}
		Intrinsics.throwUninitializedPropertyAccessException("screen");
		throw null;
	}

	@Override
	public final void onLoadStarted() {
		// Uses INVISIBLE rather than GONE, so the container keeps its space in the layout while
		// hidden.
		getContainer().setVisibility(View.INVISIBLE);
	}

	@Override
	public final void setMessage(String background) {
		// A null background throws here, before anything is logged.
		Intrinsics.checkNotNullParameter(background, "background");
		FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
		if (crashlytics == null) {
			throw new NullPointerException("FirebaseCrashlytics component is not present.");
		}
		crashlytics.log("VodPlayerCoverImageView show 함수 실행");
		// If setting up the Glide request throws, including when the screen view was never set,
		// the exception is caught and the container is not made visible.
		try {
			Glide.with(getContext()).load(background).into(getScreen());
			getContainer().setVisibility(View.VISIBLE);
		} catch (Exception unused) {
		}
	}

	public final void setContainer(ConstraintLayout constraintLayout) {
		Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
		this.container = constraintLayout;
	}

	public final void setDescription(TextView textView) {
		Intrinsics.checkNotNullParameter(textView, "<set-?>");
		this.description = textView;
	}

	public final void setScreen(ImageView imageView) {
		Intrinsics.checkNotNullParameter(imageView, "<set-?>");
		this.screen = imageView;
	}
}
