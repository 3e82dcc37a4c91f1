package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;

/** The on/off switch of the old app's settings screens. */
public class Switch extends android.widget.Switch {
	public Switch(Context context) {
		super(context);
	}

	public Switch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
