/*
 * Repeating runnable that advances the owning PagerLayout to its next page, scrolls there, updates
 * the page indicator and reposts itself.
 */
package com.tnkfactory.ad.pub;

public final class PageAdvanceRunnable implements Runnable {
    public final PagerLayout owner;

    public PageAdvanceRunnable(PagerLayout owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.owner.getPageCount() == 0) {
            this.owner.currentPage = 0;
        } else {
            // Wraps around: with 3 pages, page 2 advances to (2 + 1) % 3 = 0; zero pages pins it
            // to 0 and avoids a modulo by zero.
            this.owner.currentPage = (this.owner.currentPage + 1) % this.owner.getPageCount();
        }
        this.owner.scrollToPage(this.owner.currentPage);
        if (this.owner.pageIndicator != null) {
            PageIndicatorView pageIndicatorView = this.owner.pageIndicator;
            pageIndicatorView.selectedIndex = this.owner.currentPage;
            pageIndicatorView.invalidate();
        }
        // Reposting itself keeps the cycle running every autoScrollDuration until this runnable is
        // removed from the view's queue.
        this.owner.postDelayed(this, this.owner.autoScrollDuration);
    }
}
