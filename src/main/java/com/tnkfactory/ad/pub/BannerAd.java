/*
 * Banner placement ad that sizes itself from the window width and requests an ad over HTTP,
 * handing the response to FeedLoadCallback. The height is width / 3.2, so a 1080-pixel window
 * gives 337.5 pixels. minHeight is the floor that BannerLayoutTask checks against.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.util.TypedValue;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.FeedAdView;

public final class BannerAd extends BaseAd {

    public final FeedAdView view;
    public final float width;
    public final float height;
    public final int minHeight;

    /**
     * Instantiates a new Banner ad.
     *
     * @param view the view
     * @param pid  the placement id
     */
    public BannerAd(AdItem view, String pid) {
        super(pid);
        this.view = (FeedAdView) view;
        this.width = ViewUtils.getWindowSize(this.view.getContext()).width;
        this.height = this.width / 3.2f;
        // 90 dp in pixels.
        this.minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0f, this.view.getResources().getDisplayMetrics());
    }

    @Override
    public final void load(Context context) {
        if (!this.hasPlacementId()) {
            this.notifyError(this.view, AdError.FAIL_NO_PLACEMENT_ID);
            return;
        }
        // State 0 means idle. A second load before reset reports a duplicate-load error and sends
        // no request.
        if (this.state != 0) {
            this.notifyError(this.view, AdError.FAIL_DUP_LOAD);
            return;
        }
        this.state = 1;
        FeedLoadCallback callback = new FeedLoadCallback(this);
        new HttpRequester(context).requestAd(this.placementId, 5, callback);
    }
}
