/*
 * Steps the owning PagerLayout's Scroller and applies each offset to its horizontalScroll view,
 * posting itself again until the Scroller reports finished.
 */
package com.tnkfactory.ad.pub;

public final class ScrollAnimationRunnable implements Runnable {
    public final PagerLayout owner;

    public ScrollAnimationRunnable(PagerLayout owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.owner.scroller.computeScrollOffset()) {
            this.owner.horizontalScroll.scrollTo(this.owner.scroller.getCurrX(), this.owner.scroller.getCurrY());
        }
        // Reposting drives the next frame; once the Scroller finishes, the chain stops.
        if (!this.owner.scroller.isFinished()) {
            this.owner.post(this);
        }
    }
}
