package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A placeholder area that keeps the video's 16:9 ratio to its width until the video view comes. */
public class FixedRatioView extends View {
	private static final float RATIO = 9f / 16f;

	public FixedRatioView(Context context) {
		super(context);
	}

	public FixedRatioView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, Math.round(width * RATIO));
	}
}
