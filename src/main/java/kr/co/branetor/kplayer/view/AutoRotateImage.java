package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Spins its image one full turn per second, redrawing for as long as it is drawn.
 */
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
		canvas.rotate(degrees, centerX, centerY);
		super.onDraw(canvas);
		long currentTime = System.currentTimeMillis();
		if(lastDrawTime < 0)
			lastDrawTime = currentTime;
		
		// 360 degrees per 1000 ms. degrees is an int, so each frame truncates: a 16 ms frame adds
		// 5.76, which becomes 5.
		degrees += (float)(currentTime-lastDrawTime)/1000f*360f;
		if(degrees >= 360)
			degrees %= 360;
		
		lastDrawTime = currentTime;
		// Each draw schedules the next one, which keeps the animation running.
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
