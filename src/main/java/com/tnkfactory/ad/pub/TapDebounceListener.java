/*
 * Gesture listener that passes single taps to a BaseWebView's handler, dropping any tap within
 * 1500 ms of the last accepted one. An accepted tap becomes message 1, with arg1 from
 * buildTapPayload and arg2 0.
 */
package com.tnkfactory.ad.pub;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapDebounceListener extends GestureDetector.SimpleOnGestureListener {
    public long lastTapTime = 0L;
    public OnairPlayerFragmentHost tapHandler = null;

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent e) {
        long now = System.currentTimeMillis();
        // Example: last accepted tap at 10000 ms; a tap at 11000 gives 1000, which is not over
        // 1500, so it is dropped; a tap at 11501 is accepted.
        if (now - this.lastTapTime > 1500L) {
            // The time is recorded even when tapHandler or its handler is null, so the window
            // still applies to the next tap.
            this.lastTapTime = now;
            if (this.tapHandler != null) {
                BaseWebView owner = this.tapHandler.owner;
                if (owner.handler != null) {
                    Message msg = owner.handler.obtainMessage(1, BaseWebView.buildTapPayload(owner), 0);
                    owner.handler.sendMessage(msg);
                }
            }
        }
        return false;
    }
}
