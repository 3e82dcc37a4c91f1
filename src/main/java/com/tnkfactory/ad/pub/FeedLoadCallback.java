/*
 * Receives a feed ad load result for a BannerAd controller. On success it stores the AdData, marks
 * the controller loaded with state 2, notifies its listener and posts a BannerLayoutTask to the
 * view. On failure or error it resets state to 0 and reports an AdError.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.FeedAdView;
import com.tnkfactory.ad.Logger;

public final class FeedLoadCallback extends ResultCallback {

    public final BannerAd controller;

    public FeedLoadCallback(BannerAd controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess(Object data) {
        BannerAd controller = this.controller;
        FeedAdView adView = controller.view;
        AdData adData = (AdData) data;
        controller.adData = adData;
        // A non-null result flagged as failed is still stored in adData but reported with its own
        // error; a null result maps to FAIL_NO_AD.
        if (adData != null && !adData.failed) {
            controller.state = 2;
            AdListener listener = controller.listener;
            if (listener != null) {
                listener.onLoad(adView);
            }
            // Layout runs later on the view's thread, after the listener has been told of the
            // load.
            adView.post(new BannerLayoutTask(controller));
        } else {
            controller.state = 0;
            controller.notifyError(
                    adView, adData == null ? AdError.FAIL_NO_AD : adData.getError());
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        BannerAd controller = this.controller;
        controller.state = 0;
        Logger.log("error #2102 : " + throwable.toString());
        controller.notifyError(controller.view, AdError.FAIL_SYSTEM);
    }
}
