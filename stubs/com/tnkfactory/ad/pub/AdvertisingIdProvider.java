// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Reads the advertising id from Google Play services (blocking; call off the main thread). */
public final class AdvertisingIdProvider {
    private AdvertisingIdProvider() {
    }

    public static AdvertisingIdInfo getInfo(Context context) throws Exception {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return new AdvertisingIdInfo(info.getId(), info.isLimitAdTrackingEnabled());
    }
}
