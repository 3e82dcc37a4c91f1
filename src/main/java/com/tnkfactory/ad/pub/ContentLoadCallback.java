/*
 * Sits between an ad request and the caller's callback. Each loaded AdData that carries markup
 * gets a web view built for its layout type, and the result is passed on either after the page
 * loads or at once. Errors go straight through to the wrapped callback, which may be null.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

public final class ContentLoadCallback extends ResultCallback {

    public final Context context;
    public final ResultCallback callback;

    public ContentLoadCallback(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object o) {
        AdData adData = (AdData) o;
        // With no markup, no web view is needed, so the data goes to the caller unchanged.
        if (AdUtils.isEmpty(adData.iconUrl)) {
            ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(adData);
                return;
            }
            return;
        }
        int layoutType = adData.layoutType;
        BaseWebView baseWebView = null;
        if (layoutType == 4) {
            BaseWebView baseWebView2 = new BaseWebView(this.context);
            // A subtitle makes the view clickable and installs an OwnerHolder as the listener on
            // the bridge's owner.
            if (adData.subtitle != null) {
                baseWebView2.clickable = true;
                OwnerHolder holderVar = new OwnerHolder(baseWebView2);
                baseWebView2.bridge.owner.listener = holderVar;
            }
            baseWebView = baseWebView2;
        } else if (layoutType == 5) {
            // Ad types 0 and 1 build the MRAID view in interstitial mode, and any other type does
            // not.
            boolean interstitial = adData.adType == 0 || adData.adType == 1;
            baseWebView = new MraidWebView(this.context, interstitial);
        }
        if (baseWebView != null) {
            adData.layoutHolder = baseWebView;
            // Only a closeDelay below 3 waits for the page load, which then reports through
            // AdRequestCallback. Otherwise the ad returns at once, and BaseAdView loads the markup
            // when it adds the view to its container.
            if (adData.closeDelay < 3) {
                baseWebView.setPageListener(new AdRequestCallback(this, adData));
                adData.layoutHolder.loadDataWithBaseURL(adData.baseUrl, adData.iconUrl, "text/html", "utf-8", null);
                return;
            }
            ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(adData);
                return;
            }
            return;
        }
        // Layout types other than 4 and 5 get no view and are returned as they are.
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(adData);
        }
    }

    @Override
    public final void onError(Throwable th) {
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onError(th);
        }
    }
}
