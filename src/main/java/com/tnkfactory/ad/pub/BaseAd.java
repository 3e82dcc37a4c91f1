/*
 * Shared state and lifecycle for placement ads: placement id, listener, request params, a load
 * state and the loaded AdData. Subclasses implement load and report failures through notifyError,
 * which does nothing without a listener. reset returns state to 0 so another load is accepted.
 * canLoad throttles loads for each placement using a last-shown time and an interval stored in the
 * __tnk_pub__ preferences.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.SharedPreferences;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public abstract class BaseAd {

    public final String placementId;
    public AdListener listener = null;
    public final HashMap params = new HashMap();
    /**
     * 0 means no load is in progress; BannerAd sets it to 1 when a request starts.
     */
    public int state = 0;
    public AdData adData = null;

    public BaseAd(String placementId) {
        this.placementId = placementId;
    }

    public final void reset() {
        this.state = 0;
        if (this.adData != null) {
            this.adData.imageMap.clear();
            this.adData = null;
        }
    }

    public final boolean hasPlacementId() {
        return this.placementId != null && this.placementId.length() > 0;
    }

    public abstract void load(Context context);

    public void onPrepare(Context context) {
    }

    public final void notifyError(AdItem item, AdError error) {
        if (this.listener != null) {
            this.listener.onError(item, error);
        }
    }

    public void onResume() {
    }

    /**
     * Returns false until the stored interval in seconds (default 10) has passed since the stored
     * show time. That time defaults to 0, so the first load passes. Example: interval 10 and a
     * show 8 s ago give 8000 <= 10000, so false.
     */
    public final boolean canLoad(Context context) {
        AdManager2 ad = AdManager2.getInstance(context);
        SharedPreferences prefs = ad.context.getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE);
        String pubId = this.placementId;
        long lastShownAt = prefs.getLong("__tnk_0004_" + pubId, 0);
        long interval = ad.context.getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE).getLong("__tnk_0006_" + pubId, 10);
        // A negative interval allows one load per calendar day
        if (interval < 0) {
            // Days are compared as yyyyMMdd strings in the default time zone, so a show at 23:59
            // allows another load at 00:00.
            DateFormat fmt = new SimpleDateFormat("yyyyMMdd");
            String today = fmt.format(new Date());
            String lastDay = fmt.format(new Date(lastShownAt));
            if (today.equals(lastDay)) {
                return false;
            }
        } else {
            long elapsed = System.currentTimeMillis() - lastShownAt;
            if (elapsed <= interval * 1000) {
                return false;
            }
        }
        return true;
    }
}
