/*
 * Adapter whose createLoader always returns null, so no loader is made for its AdItem.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdItem;

public final class NullAdapterFactory extends AdapterBase {

    public NullAdapterFactory(AdItem item) {
        super(item);
    }

    @Override
    public final BaseAd createLoader(String placementId) {
        return null;
    }
}
