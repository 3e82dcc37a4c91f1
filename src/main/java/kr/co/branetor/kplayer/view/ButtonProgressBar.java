/*
 * An image button and a VerticalProgressBar stacked in one frame; tapping the button hides it and
 * shows the bar in its place until resetButton swaps them back. Both are configured from the same
 * VerticalProgressBar styled attributes, and every IProgressBar call is delegated to the inner
 * bar. Progress changes from the inner bar are re-sent to the outer listener with this view as the
 * source.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.view.controller.IProgressBar;

public class ButtonProgressBar extends FrameLayout implements IProgressBar {

	ImageButton mButton;
	VerticalProgressBar mProgressBar;

	/**
	 * Listener set from outside. It may be null, and then inner progress events are dropped.
	 */
	IProgressBar.OnProgressChangeListener mLisener;

	public ButtonProgressBar(Context context) {
		this(context, null);
	}

	public ButtonProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		mButton = new ImageButton(context);
		mButton.setBackground(null);

		mProgressBar = new VerticalProgressBar(context);

		// mProgressInnerLisener and mListener are field initializers, which run right after
		// super() and before this body, so both are already set when registered here.
		mProgressBar.setOnProgressChangeListener(mProgressInnerLisener);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.VerticalProgressBar,
				android.R.attr.progressBarStyle, 0);

		Drawable d = typedArray.getDrawable(R.styleable.VerticalProgressBar_android_progressDrawable);

		mProgressBar.setProgressDrawable(d);

		// Defaults, in pixels, are 24 wide and 48 high when the attributes are absent.
		int mMinWidth = typedArray.getDimensionPixelSize(
				R.styleable.VerticalProgressBar_android_minWidth, 24);
		int mMaxWidth = typedArray.getDimensionPixelSize(
				R.styleable.VerticalProgressBar_android_maxWidth, 24);
		int mMinHeight = typedArray.getDimensionPixelSize(
				R.styleable.VerticalProgressBar_android_minHeight, 48);
		int mMaxHeight = typedArray.getDimensionPixelSize(
				R.styleable.VerticalProgressBar_android_maxHeight, 48);

		mProgressBar.setMinimumWidth(mMinWidth);
		mProgressBar.setMinimumHeight(mMinHeight);

		mProgressBar.setMaxHeight(mMaxHeight);
		mProgressBar.setMaxWidth(mMaxWidth);

		mProgressBar.setMax(typedArray.getInt(
				R.styleable.VerticalProgressBar_android_max, 100));
		mProgressBar.setProgress(typedArray.getInt(
				R.styleable.VerticalProgressBar_android_progress, 0));
		mProgressBar.setSecondaryProgress(typedArray.getInt(
				R.styleable.VerticalProgressBar_android_secondaryProgress, 0));

		// The button shows the same progressDrawable attribute that the bar uses.
		d = typedArray.getDrawable(R.styleable.VerticalProgressBar_android_progressDrawable);
		mButton.setImageDrawable(d);

		// Recycled only after the last attribute read, since the array must not be read once
		// recycled.
		typedArray.recycle();

		addView(mButton, createaButtonLayout());
		// Added after the button, so the bar draws on top; both fill the frame and are centered.
		addView(mProgressBar, createaProgressLayout());

		mButton.setOnClickListener(mListener);
		
		resetButton();
	}

	public void resetButton() {
		// INVISIBLE rather than GONE keeps the bar's layout space while the button is shown.
		mProgressBar.setVisibility(View.INVISIBLE);
		mButton.setVisibility(View.VISIBLE);
	}

	private LayoutParams createaProgressLayout() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER);

		return params;
	}

	private LayoutParams createaButtonLayout() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER);

		return params;
	}

	OnClickListener mListener = new OnClickListener() {

		@Override
		public void onClick(View view) {

			mProgressBar.setVisibility(View.VISIBLE);
			mButton.setVisibility(View.INVISIBLE);
		}
	};

	@Override
	public void setProgress(int progress) {
		mProgressBar.setProgress(progress);
	}

	@Override
	public void setMax(int max) {
		mProgressBar.setMax(max);
	}

	@Override
	public int getProgress() {
		return mProgressBar.getProgress();
	}

	@Override
	public void setOnProgressChangeListener(
			IProgressBar.OnProgressChangeListener l) {
		mLisener = l;
	}
	
	@Override
	public OnProgressChangeListener getOnPorgressChangeListener() {
		return mLisener;
	}

	private IProgressBar.OnProgressChangeListener mProgressInnerLisener = new IProgressBar.OnProgressChangeListener() {

		@Override
		public void onProgressChanged(IProgressBar progressBar, int progress) {
			if (mLisener != null)
				mLisener.onProgressChanged(ButtonProgressBar.this, progress);
		}
	};

	@Override
	public int getMax() {
		return mProgressBar.getMax();
	}
}
