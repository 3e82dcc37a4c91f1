/*
 * Runnable that builds the banner view after an ad has loaded and adds it to the banner's
 * container. It uses the size fixed in BannerAd and rejects banners shorter than minHeight.
 * Otherwise it creates an AdBanner from adData and centers it at width by height.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.widget.RelativeLayout;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.FeedAdView;

public final class BannerLayoutTask implements Runnable {

    public final BannerAd banner;

    public BannerLayoutTask(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        BannerAd banner = this.banner;
        FeedAdView container = banner.view;
        container.getWidth();
        container.getHeight();
        Context context = container.getContext();
        // adData must already be set when this runs.
        AdData ad = banner.adData;
        int viewType = ad.viewType;
        int bannerWidth = (int) banner.width;
        ad.showCount = bannerWidth;
        float bannerHeight = banner.height;
        int bannerHeightInt = (int) bannerHeight;
        ad.clickCount = bannerHeightInt;
        AdBanner adBanner = null;
        // Example: a 240-pixel width gives a height of 75 pixels, which is below 90 dp at any
        // density of 1 or more. An error is reported and nothing is added.
        if (bannerHeight < banner.minHeight) {
            banner.notifyError(container, AdError.FAIL_BANNER_HEIGHT_100DP);
        } else {
            AdBanner candidate = AdBanner.create(context, ad);
            // A null or invalid AdBanner reports FAIL_AD_FRAME and leaves the container unchanged.
            if (candidate == null || !candidate.valid) {
                banner.notifyError(container, AdError.FAIL_AD_FRAME);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) banner.width, (int) banner.height);
                // The banner is centered in the container at its computed size.
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                candidate.setLayoutParams(params);
                adBanner = candidate;
            }
        }
        if (adBanner != null) {
            container.addView(adBanner);
        }
    }
}
