/*
 * Gesture listener that overrides single-tap-up handling for taps detected by a GestureDetector.
 */
package com.tnkfactory.ad.pub;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        throw null;
    }
}
