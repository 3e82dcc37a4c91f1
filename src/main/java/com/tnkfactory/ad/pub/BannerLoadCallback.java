/*
 * Handles the outcome of a banner ad request for a BannerAdImpl controller. A null result, a
 * result marked failed, or a thrown error all reset state to 0. They may then clear the old
 * banner, schedule another show check on the visibility thread and report an error. A good result
 * records timing from the ad's TTL, sets state to 2 and calls the listener's onLoad. It then
 * either triggers the visibility thread at once or waits for the view to be drawn. Both callbacks
 * stop early when state2 is 3.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.BannerAdView;
import com.tnkfactory.ad.Logger;

public final class BannerLoadCallback extends ResultCallback {
    public final BannerAdImpl controller;

    public BannerLoadCallback(BannerAdImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess(Object result) {
        BannerAdImpl controller2 = controller;
        BannerAdView adView = controller2.adView;
        
        // state2 of 3 is set when the show path tears the banner down after a failed height check,
        // so a result that arrives later is dropped.
        if(controller2.state2 == 3) {
            return;
        }

        AdData data = (AdData) result;
        controller2.adData = data;
        if(data == null || data.failed) {
            controller2.state = 0;
            // Old content is removed only once visibleThreshold ms have passed since lastFailTime,
            // which a good load stamps. For example, after a load with ttlSeconds 600 the previous
            // ad stays until 600000 ms have elapsed.
            if(System.currentTimeMillis() - controller2.lastFailTime >= controller2.visibleThreshold) {
                if (adView != null && adView.getChildCount() > 0) {
                    adView.removeAllViews();
                    adView.invalidate();
                }
            }

            VisibilityPollThread checker = controller2.visibilityThread;
            if(checker != null) {
                // After a no-ad result the next show check is scheduled 30 minutes out.
                checker.postShowCheck(30 * 60 * 1000);
            }

            AdData latestAd = controller2.adData;
            // The error carried by the returned data is used when there is data; otherwise
            // FAIL_NO_AD is reported.
            controller2.notifyError(adView, (latestAd == null) ? AdError.FAIL_NO_AD : latestAd.getError());
            return;
        }

        controller2.lastFailTime = System.currentTimeMillis();
        // The display lifetime defaults to 30 minutes and a positive ttlSeconds overrides it. For
        // example, ttlSeconds 120 gives 120000 ms.
        controller2.visibleThreshold = 30 * 60 * 1000;
        long ttl = controller2.adData.ttlSeconds;
        if(ttl > 0) {
            controller2.visibleThreshold = ttl * 1000;
        }

        controller2.state = 2;
        AdListener listener = controller2.listener;
        if(listener != null) {
            listener.onLoad(adView);
        }

        if(adView != null) {
            ViewParent parent = adView.getParent();
            try {
                // A null parent, a parent that is not a ViewGroup and a hidden parent all throw
                // here and end in the catch block, which defers the show.
                if(!((ViewGroup)parent).isShown()) {
                    throw new Exception();
                }

                VisibilityPollThread checker = controller2.visibilityThread;
                if(checker != null) {
                    if(checker.handler == null) {
                        // The handler is created lazily on the thread's own looper, so message 0
                        // is handled on that thread.
                        checker.handler = new Handler(checker.getLooper(), checker);
                    }
                    checker.handler.sendEmptyMessage(0);
                }
            } catch(Exception e) {
                //parent view visibility is gone. add pre draw listener
                controller2.request = new PreDrawRemover(controller2, false);
                adView.getViewTreeObserver().addOnPreDrawListener(controller2.request);
            }

            adView.requestLayout();
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        BannerAdImpl controller2 = controller;
        BannerAdView adView = controller2.adView;

        String message = error.getMessage();
        // The error is logged even when state2 is 3 and the rest is skipped.
        Logger.log((message == null) ? error.toString() : message);

        if(controller2.state2 == 3) {
            return;
        }

        controller2.state = 0;
        if(System.currentTimeMillis() - controller2.lastFailTime >= controller2.visibleThreshold) {
            if (adView != null && adView.getChildCount() > 0) {
                adView.removeAllViews();
                adView.invalidate();
            }
        }

        VisibilityPollThread checker = controller2.visibilityThread;
        if(checker != null) {
            // After a request error the show check retries in 20 s, much sooner than the 30
            // minutes used for a no-ad result.
            checker.postShowCheck(20 * 1000);
        }

        controller2.notifyError(adView, AdError.FAIL_SYSTEM);
    }
}
