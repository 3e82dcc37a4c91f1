package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

/*
 * ScrollChangedListener class for detecting scroll changes at runtime
 */
public final class ScrollChangeHandler implements ViewTreeObserver.OnScrollChangedListener {

    // handle to owner view
    public final BaseAdView target ;

    // constructor
    public ScrollChangeHandler(BaseAdView view) {
        target = view ;
    }

    @Override
    public final void onScrollChanged() {
        // Same one-shot rule as the layout listener: the first scroll leaving more than half
        // visible removes listeners, then starts effects.
        if (ViewUtils.isViewVisible(target, true)) {
            // start once display changes
            target.removeLayoutListeners();
            target.startEffects();
        }
    }
}
