/*
 * Global layout listener for a view tree observer; it holds no state.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

public final class GlobalLayoutStub implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public final void onGlobalLayout() {
        throw null;
    }
}
