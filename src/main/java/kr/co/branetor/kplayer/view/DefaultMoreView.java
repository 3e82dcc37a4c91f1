package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** The foot of a list that loads more rows when it comes into sight. */
public class DefaultMoreView extends LinearLayout {
	public DefaultMoreView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		addView(new ProgressBar(context));
	}
}
