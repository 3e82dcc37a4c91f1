/*
 * Deferred close of a popup. It removes the enclosing overlay from the window if one is found,
 * then reports the close code to the popup's listener if one is set. These are the same steps as
 * the non-animated branch of PopupAdView.setState.
 */
package com.tnkfactory.ad.pub;

public final class CloseRunnable implements Runnable {

    public final PopupAdView popup;
    public final int code;

    public CloseRunnable(PopupAdView popup, int code) {
        this.popup = popup;
        this.code = code;
    }

    @Override
    public final void run() {
        PopupAdView adView = this.popup;
        WindowOverlayView overlay = PopupAdView.findOverlay(adView.getParent());
        if (overlay != null) {
            overlay.removeFromWindow();
        }
        CloseListener listener = adView.listener;
        if (listener != null) {
            listener.onClosed(this.code);
        }
    }
}
