/*
 * Receives the result of an interstitial ad request and sets the InterstitialAd's state: 0 with an
 * error on failure, 2 with onLoad on success.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.InterstitialAdItem;
import com.tnkfactory.ad.Logger;

public final class InterstitialLoadCallback extends ResultCallback {
    public final InterstitialAd owner;

    public InterstitialLoadCallback(InterstitialAd owner) {
        this.owner = owner;
    }
    @Override
    public final void onError(Throwable throwable) {
        InterstitialAd owner = this.owner;
        // A thrown request error is logged and reported as FAIL_SYSTEM rather than passed to the
        // listener as it stands.
        owner.state = 0;
        Logger.error( "error #2102 : " + throwable.toString());
        owner.notifyError(owner.adItem, AdError.FAIL_SYSTEM);
    }
    @Override
    public final void onResult(Object obj) {
        InterstitialAd owner = this.owner;
        InterstitialAdItem item = owner.adItem;

        AdData adData =  (AdData) obj;
        owner.adData = adData;

        // A null result is reported as FAIL_NO_AD; a result flagged as failed supplies its own
        // error through getError.
        if (adData == null || adData.failed) {
            owner.state = 0;

            AdError error = (adData == null) ?
                    AdError.FAIL_NO_AD : adData.getError();
            owner.notifyError(item, error);
            return;
        }

        // State 2 marks a loaded ad; onLoad is sent only when a listener is set.
        owner.state = 2;

        AdListener listener = owner.listener;
        if (listener != null) {
            listener.onLoad(item);
        }
    }
}
