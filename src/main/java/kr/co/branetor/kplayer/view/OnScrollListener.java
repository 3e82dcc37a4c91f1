package kr.co.branetor.kplayer.view;

import android.view.View;

/** Told when a scrolling view moves, with its new and old scroll offsets. */
public interface OnScrollListener {
	void onScrollChanged(View view, int l, int t, int oldl, int oldt);
}
