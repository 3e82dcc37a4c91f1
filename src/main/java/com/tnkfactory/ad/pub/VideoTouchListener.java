/*
 * Sends touches on the PagerLayout's vertical scroll view to the layout's handleTouch and returns
 * its result; touches on any other view return false.
 */
package com.tnkfactory.ad.pub;

import android.view.MotionEvent;
import android.view.View;

public final class VideoTouchListener implements View.OnTouchListener {
	public final PagerLayout owner;

	public VideoTouchListener(PagerLayout owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v == owner.verticalScroll) {
			return owner.handleTouch(event);
		}

		return false;
	}
}
