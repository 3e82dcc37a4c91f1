/*
 * Runs once an exit animation ends: it removes the nearest WindowOverlayView above the bound view
 * from the window, then reports the close to the view's listener with the stored flag.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewParent;

public final class HideRunnable implements Runnable {

    public final AnimatedFrameView boundView;
    public final int callbackFlag;

    public HideRunnable(AnimatedFrameView view, int callbackFlag) {
        this.boundView = view;
        this.callbackFlag = callbackFlag;
    }

    @Override
    public final void run() {

        // Exceptions are only printed, so a removal that throws also skips the onClose callback.
        try {

            ViewParent parent = boundView.getParent();
            WindowOverlayView overlayView = AnimatedFrameView.findAdContainer(parent);
            if( overlayView != null ) {
                overlayView.removeFromWindow();
            }

            if( boundView.listener != null ) {
                boundView.listener.onClose(callbackFlag);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
