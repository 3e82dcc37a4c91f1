// Stand-in for the newer Google Mobile Ads API (play-services-ads), which the served 19.0.1 lacks; written from the app's callers.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The frame of a native ad: it knows which child views show which asset, and the ad they show. */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        this(context, null);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() { return headlineView; }

    public View getBodyView() { return bodyView; }

    public View getCallToActionView() { return callToActionView; }

    public MediaView getMediaView() { return mediaView; }

    public void setHeadlineView(View view) { headlineView = view; }

    public void setBodyView(View view) { bodyView = view; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public void setMediaView(MediaView view) { mediaView = view; }

    public void setNativeAd(NativeAd nativeAd) { this.nativeAd = nativeAd; }
}
