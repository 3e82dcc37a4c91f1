/*
 * Scroll-changed listener for a view tree observer; it holds no state.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

public final class ScrollChangeStub implements ViewTreeObserver.OnScrollChangedListener {

    @Override
    public final void onScrollChanged() {
        throw null;
    }
}
