/*
 * One animation step for PagerLayout: moves the vertical scroll view to the scroller's current
 * position and reposts itself until the scroller finishes.
 */
package com.tnkfactory.ad.pub;

public final class ScrollRunnable implements Runnable {
	public final PagerLayout owner;

	public ScrollRunnable(PagerLayout owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if(owner.scroller.computeScrollOffset()) {
			owner.verticalScroll.scrollTo(owner.scroller.getCurrX(), owner.scroller.getCurrY());
		}

		if(!owner.scroller.isFinished()) {
			owner.post(this);
		}
	}
}
