/*
 * Runnable that moves focus to the owning BaseAdView unless its ad data has adType 4, and then
 * calls onLoaded on it either way.
 */
package com.tnkfactory.ad.pub;

public final class FocusAndRefreshRunnable implements Runnable {
    public final BaseAdView owner;

    public FocusAndRefreshRunnable(BaseAdView owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.owner.adData.adType != 4) {
            this.owner.requestFocus();
        }
        this.owner.onLoaded();
    }
}
