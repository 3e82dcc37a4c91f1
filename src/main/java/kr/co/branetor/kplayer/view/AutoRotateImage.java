/*
 * Spins its image without pause, one full turn per second. Before each draw it rotates the canvas
 * about the view centre, and right after the draw it asks for another.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoRotateImage extends ImageView {
	
	public AutoRotateImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoRotateImage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoRotateImage(Context context) {
		this(context, null);
	}
	
	int degrees = 0;
	@Override
	protected void onDraw(Canvas canvas) {
		// Uses the angle computed on the previous draw, so the first frame is unrotated. The
		// centre stays at 0,0 until the first size change.
		canvas.rotate(degrees, centerX, centerY);
		super.onDraw(canvas);
		// The millisecond part of the clock picks the angle: 250 ms into a second gives 250 * 360
		// / 1000 = 90 degrees.
		long currentTime = System.currentTimeMillis();
		if(lastDrawTime < 0)
			lastDrawTime = currentTime;
		
		// 360 degrees per 1000 ms. The angle is taken from the clock, so whole-degree rounding
		// does not build up from frame to frame.
		degrees = (int)((currentTime % 1000L) * 360L / 1000L);
		if(degrees >= 360)
			degrees %= 360;
		
		lastDrawTime = currentTime;
		// Asks for the next frame at once, so the view keeps redrawing for as long as it is drawn.
		postInvalidate();
	}
	
	float centerX;
	float centerY;
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		centerX = (float)w/2f;
		centerY = (float)h/2f;
	}
	
	long lastDrawTime = -1L;

}
