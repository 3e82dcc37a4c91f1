package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface the Oven player draws the video on. Given no exact height (the portrait player wraps
 * its height), it keeps the video's 16:9 ratio to its width, as the controller's FixedRatioView does.
 */
public class OvenLibPlayerVideoImp extends SurfaceView {
	private static final float RATIO = 9f / 16f;

	public OvenLibPlayerVideoImp(Context context) {
		super(context);
	}

	public OvenLibPlayerVideoImp(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, Math.round(width * RATIO));
	}
}
