// Stand-in for the newer Google Mobile Ads API (play-services-ads), which the served 19.0.1 lacks; written from the app's callers.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A banner slot. No ad server is at hand, so every load answers "no fill" to the listener on the
 * main looper and the slot stays empty; a load without an ad unit id is an invalid request.
 */
public class AdManagerAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;
    private List<AdSize> adSizes = Collections.emptyList();

    public AdManagerAdView(Context context) {
        this(context, null);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSizes(AdSize... sizes) { adSizes = Arrays.asList(sizes.clone()); }

    /** Drops a pending "no fill" answer; the slot holds no ad to release. */
    public void destroy() { handler.removeCallbacksAndMessages(null); }

    public void loadAd(AdManagerAdRequest request) {
        final int code = adUnitId == null || adUnitId.isEmpty() || request == null
                ? AdRequest.ERROR_CODE_INVALID_REQUEST : AdRequest.ERROR_CODE_NO_FILL;
        handler.post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(code);
        });
    }
}
