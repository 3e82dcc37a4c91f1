// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdItem;

/** Makes the loader (BaseAd) of an ad item's placement. No ad network is served here, so from() gives the factory that makes none. */
public abstract class AdapterBase {
    public final AdItem item;

    public AdapterBase(AdItem item) {
        this.item = item;
    }

    public static AdapterBase from(AdItem item) {
        return new NullAdapterFactory(item);
    }

    public abstract BaseAd createLoader(String placementId);

    public final BaseAd createAd(String placementId) {
        return createLoader(placementId);
    }
}
