package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

/*
 * LayoutListener class for detecting any relative layout changes at runtime
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {

    // handle to owner view
    public final BaseAdView target ;

    // constructor
    public GlobalLayoutHandler(BaseAdView view) {
        target = view ;
    }

    @Override
    public final void onGlobalLayout() {
        // One-shot: once the target is more than half visible, listeners are removed before
        // effects start.
        if (ViewUtils.isViewVisible(target, true)) {
            target.removeLayoutListeners();
            target.startEffects();
        }
    }
}
