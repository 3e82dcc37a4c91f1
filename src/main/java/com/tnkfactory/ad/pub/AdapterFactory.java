/*
 * Adapter that creates a BannerAdImpl loader for the wrapped AdItem and a given placement id.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdItem;

public final class AdapterFactory extends AdapterBase {

    public AdapterFactory(AdItem item) {
        super(item);
    }

    @Override
    public final BaseAd createLoader(String placementId) {
        return new BannerAdImpl(item, placementId);
    }
}
