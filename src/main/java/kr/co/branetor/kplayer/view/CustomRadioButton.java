package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** A tab of the player's info tabs: a radio button with its icon above the name. */
public class CustomRadioButton extends RadioButton {
	public CustomRadioButton(Context context) {
		super(context);
	}

	public CustomRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRadioIcon(int resId) {
		setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
	}
}
