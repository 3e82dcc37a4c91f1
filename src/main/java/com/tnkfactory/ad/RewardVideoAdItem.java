/*
 * Wraps the BaseAd that AdapterBase creates for a placement and exposes loading, showing,
 * listener, parameter and state checks on it. Most methods return a default or do nothing when no
 * ad object exists, but close fails through checkNotNull. State is read from implObj.state: 0
 * means isEmpty is true, and 2 is the only state that counts as loaded.
 */
package com.tnkfactory.ad;

import android.content.Context;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import com.tnkfactory.ad.pub.AdData;
import com.tnkfactory.ad.pub.AdapterBase;
import com.tnkfactory.ad.pub.BaseAd;

/** @noinspection unused*/
@Keep
public final class RewardVideoAdItem implements com.tnkfactory.ad.AdItem {

    private BaseAd implObj;
    private Context context;

    /** @noinspection unused*/
    public RewardVideoAdItem(Context context, String placementId) {
        this.context = context;

        // The ad object is created once per placement. The stored context is used by load and by
        // show() with no arguments.
        implObj = AdapterBase.from(this).createAd(placementId);
    }

    public final void close() {
        // Unlike the other methods, this throws when no ad object exists.
        Intrinsics.checkNotNull(implObj);
        implObj.onResume();
    }

    @Override
    public final String getPlacementId() {
        if (implObj != null) {
            return implObj.placementId;
        }
        return null;
    }

    /**
     * Builds "adId_title", for example adId 12 and title "Bonus" give "12_Bonus". It returns ""
     * when there is no ad data, and null when there is no ad object.
     */
    public final String getTransactionId() {
        String str = null;
        if (implObj != null) {
            if (implObj.adData != null) {
                str = implObj.adData.adId + "_" + implObj.adData.title;
            }
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    public final Object getValue(String key) {
        if (implObj != null) {
            return implObj.params.get(key);
        }
        return null;
    }

    public final boolean isEmpty() {
        if (implObj != null && implObj.state != 0) {
            return false;
        }
        return true;
    }

    /**
     * A loaded ad stays valid until cacheSeconds have passed since createdAt. With cacheSeconds
     * 300 and an age of 200 s, 200000 < 300000 gives false. The cast to long keeps the multiply
     * from overflowing int.
     */
    public final boolean isInvalidated() {
        if (implObj != null && implObj.state == 2) {
            AdData adData = implObj.adData;
            if (adData != null && System.currentTimeMillis() - adData.createdAt < ((long)adData.cacheSeconds) * 1000L) {
                return false;
            }
        }
        return true;
    }

    public final boolean isLoaded() {
        return (implObj != null && implObj.state == 2);
    }

    public final void load() {
        if (implObj != null) {
            implObj.load(context);
        }
    }

    /**
     * Only a RewardVideoAdListener is stored. Any other non-null listener gets
     * FAIL_MUST_SET_REWARD_VIDEO_LISTENER, and null is ignored.
     */
    public final void setListener(AdListener listener) {
        if (!(listener instanceof RewardVideoAdListener)) {
            if (listener != null) {
                listener.onError(this, AdError.FAIL_MUST_SET_REWARD_VIDEO_LISTENER);
            }
        } else {
            if (implObj != null) {
                implObj.listener = listener;
            }
        }
    }

    public final void setValue(String key, Object value) {
        if (implObj != null) {
            implObj.params.put(key, value);
        }
    }

    /**
     * Uses the given context instead of the one stored at construction.
     */
    @Override
    public final void show(Context cxt) {
        if (implObj != null) {
            implObj.onPrepare(cxt);
        }
    }

    @Override
    public final void show() {
        if (implObj != null) {
            implObj.onPrepare(context);
        }
    }

}
