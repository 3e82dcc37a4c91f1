package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the kankan wheel widget library (no registry serves it): the second wheel of a
 * pair, the same plain wheel as {@link WheelView}.
 */
public class WheelViewR extends WheelView {
	public WheelViewR(Context context) {
		super(context);
	}

	public WheelViewR(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WheelViewR(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
