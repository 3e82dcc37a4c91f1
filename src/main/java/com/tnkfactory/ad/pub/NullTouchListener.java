/*
 * Touch listener whose onTouch receives each touch event on its view.
 */
package com.tnkfactory.ad.pub;

import android.view.MotionEvent;
import android.view.View;

public final class NullTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        throw null;
    }
}
