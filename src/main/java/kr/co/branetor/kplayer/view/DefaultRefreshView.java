package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kr.co.branetor.kplayer.R;

/** The head of a refreshable list: says "release to refresh", then spins while reloading. */
public class DefaultRefreshView extends LinearLayout {
	private final ProgressBar progress;
	private final TextView text;

	public DefaultRefreshView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		progress = new ProgressBar(context);
		text = new TextView(context);
		addView(progress);
		addView(text);
		onReloadingCancel();
	}

	/** Reloading has started. */
	public void onReloading() {
		progress.setVisibility(VISIBLE);
		text.setText(R.string.loading);
	}

	/** Pulled far enough: releasing now reloads. */
	public void onReloadingIndicate() {
		progress.setVisibility(GONE);
		text.setText(R.string.release_to_refresh);
	}

	/** Back to rest. */
	public void onReloadingCancel() {
		progress.setVisibility(GONE);
		text.setText(R.string.pull_to_refresh);
	}

	/** Draws the given image as the turning wheel. */
	public void setProgressImage(int resId) {
		progress.setIndeterminateDrawable(getResources().getDrawable(resId, getContext().getTheme()));
	}
}
