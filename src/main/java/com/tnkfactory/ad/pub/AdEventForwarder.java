/*
 * Relays reward-video callbacks to the AdListener stored on a BannerAdImpl, and passes the
 * banner's adView as the source view. Each handler reads the owner's listener and adView when it
 * is called, so a listener set or cleared later takes effect at once. A null listener drops the
 * event.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.BannerAdView;

public final class AdEventForwarder implements RewardVideoCallback {
    public final BannerAdImpl owner;

    public AdEventForwarder(BannerAdImpl banner) {
        this.owner = banner;
    }

    /**
     * Status updates are ignored and never reach the AdListener.
     */
    @Override
    public final void onStatus(int extra) {
    }

    @Override
    public final void onShow() {
        BannerAdImpl bannerAdImpl = this.owner;
        BannerAdView view = bannerAdImpl.adView;
        AdListener listener = bannerAdImpl.listener;
        if (listener != null) {
            listener.onShow(view);
        }
    }

    @Override
    public final void onClick() {
        BannerAdImpl bannerAdImpl = this.owner;
        BannerAdView view = bannerAdImpl.adView;
        AdListener listener = bannerAdImpl.listener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public final void onVideoCompletion(int extra) {
        BannerAdImpl bannerAdImpl = this.owner;
        BannerAdView view = bannerAdImpl.adView;
        AdListener listener = bannerAdImpl.listener;
        if (listener != null) {
            // The extra value is passed through unchanged.
            listener.onVideoCompletion(view, extra);
        }
    }
}
