package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** The foot of a list that loads more rows when it comes into sight. */
public class DefaultMoreView extends LinearLayout {
	private final ProgressBar progress;

	public DefaultMoreView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		progress = new ProgressBar(context);
		addView(progress);
	}

	/** Draws the given image as the turning wheel. */
	public void setProgressImage(int resId) {
		progress.setIndeterminateDrawable(getResources().getDrawable(resId, getContext().getTheme()));
	}
}
