package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The surface the Oven player draws the video on. */
public class OvenLibPlayerVideoImp extends SurfaceView {
	public OvenLibPlayerVideoImp(Context context) {
		super(context);
	}

	public OvenLibPlayerVideoImp(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
