/*
 * Adapter that creates a BannerAd loader for the wrapped AdItem and a given placement id.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdItem;

public final class InterstitialAdapterFactory extends AdapterBase {

    public InterstitialAdapterFactory(AdItem item) {
        super(item);
    }

    @Override
    public final BaseAd createLoader(String placementId) {
        return new BannerAd(item, placementId);
    }
}
