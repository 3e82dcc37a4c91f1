package app.vod.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseConstraintView;

public final class VodPlayerCoverImageView extends BaseConstraintView {
	
	public ImageView screen;
	public TextView description;
	public ConstraintLayout container;

	public VodPlayerCoverImageView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	/**
	 * Each getter returns its field, or throws when the setter was never called.
	 */
	public final ConstraintLayout getContainer() {
		ConstraintLayout constraintLayout = this.container;
		if (constraintLayout != null) {
			return constraintLayout;
		}
		ch.j_2.o("container");
		throw null;
	}

	public final TextView getDescription() {
		TextView textView = this.description;
		if (textView != null) {
			return textView;
		}
		ch.j_2.o("description");
		throw null;
	}

	public final ImageView getScreen() {
		ImageView imageView = this.screen;
		if (imageView != null) {
			return imageView;
		}
		ch.j_2.o("screen");
		throw null;
	}

	@Override
	public final void onLoadStarted() {
		// 4 is INVISIBLE: the container is hidden but keeps its layout space.
		getContainer().setVisibility(4);
	}

	@Override
	public final void setMessage(String background) {
		ch.j_2.f(background, "background");
		ja.c_2 crashlytics = (ja.c_2) ca.g_2.c().b(ja.c_2.class);
		if (crashlytics == null) {
			throw new NullPointerException("FirebaseCrashlytics component is not present.");
		}
		crashlytics.a.c("VodPlayerCoverImageView show 함수 실행");
		// Any exception from the load is swallowed, and the container keeps its previous
		// visibility.
		try {
			com.bumptech.glide.b_2.f(getContext()).m(background).A(getScreen());
			// Glide loads asynchronously, so the container becomes VISIBLE (0) before the image
			// arrives.
			getContainer().setVisibility(0);
		} catch (Exception unused) {
		}
	}

	public final void setContainer(ConstraintLayout constraintLayout) {
		ch.j_2.f(constraintLayout, "<set-?>");
		this.container = constraintLayout;
	}

	public final void setDescription(TextView textView) {
		ch.j_2.f(textView, "<set-?>");
		this.description = textView;
	}

	public final void setScreen(ImageView imageView) {
		ch.j_2.f(imageView, "<set-?>");
		this.screen = imageView;
	}
}
