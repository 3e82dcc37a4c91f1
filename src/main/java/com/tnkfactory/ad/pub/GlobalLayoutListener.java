/*
 * On each layout pass, marks the MRAID web view as attached and calls notifyReady when ViewUtils
 * reports it visible; passes where it is not visible change nothing.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MraidWebView owner;

    public GlobalLayoutListener(MraidWebView owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        MraidWebView webview = owner;
        if (ViewUtils.isViewVisible(webview, false)) {
            webview.attached = true;
            webview.notifyReady();
        }
    }
}
