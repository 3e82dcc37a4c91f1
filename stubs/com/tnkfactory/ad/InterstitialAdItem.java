// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the app's callers.
package com.tnkfactory.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad of one placement. No ad server is at hand, so a placement has no ad: load reports
 * FAIL_NO_AD, and show, with nothing loaded, reports FAIL_SHOW_BEFORE_LOAD. All callbacks come on the
 * main looper.
 */
public final class InterstitialAdItem implements AdItem {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private AdListener listener;

    public InterstitialAdItem(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() { return placementId; }

    public void setListener(AdListener listener) { this.listener = listener; }

    public void load() {
        handler.post(() -> {
            if (listener != null) listener.onError(this, AdError.FAIL_NO_AD);
        });
    }

    @Override
    public void show() {
        show(context);
    }

    @Override
    public void show(Context context) {
        handler.post(() -> {
            if (listener != null) listener.onError(this, AdError.FAIL_SHOW_BEFORE_LOAD);
        });
    }
}
