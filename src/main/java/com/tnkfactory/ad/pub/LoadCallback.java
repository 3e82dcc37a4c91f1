/*
 * Receives the result of a reward video ad request and sets RewardVideoAd.state: back to 0 with an
 * error on failure or a wrong ad type, 2 with onLoad on success.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.Logger;
import com.tnkfactory.ad.RewardVideoAdItem;

public final class LoadCallback extends ResultCallback {
    public final RewardVideoAd owner;

    public LoadCallback(RewardVideoAd owner) {
        this.owner = owner;
    }
    @Override
    public final void onError(Throwable throwable) {
        RewardVideoAd owner = this.owner;
        // Resetting state to 0 lets RewardVideoAd.load run again instead of failing with
        // FAIL_DUP_LOAD.
        owner.state = 0;
        Logger.error( "error #2102 : " + throwable.toString());
        owner.notifyError(owner.adItem, AdError.FAIL_SYSTEM);
    }
    @Override
    public final void onResult(Object obj) {
        AdData adData = (AdData) obj;
        RewardVideoAd owner = this.owner;
        owner.adData = adData;

        RewardVideoAdItem item = owner.adItem;
        // A null result is reported as FAIL_NO_AD; a result flagged as failed supplies its own
        // error through getError.
        if (adData == null || adData.failed) {
            owner.state = 0;
            AdError errorType = adData == null ? AdError.FAIL_NO_AD : adData.getError();
            owner.notifyError(item, errorType);
            return;
        }
        // check forceDisplay
        if(adData.forceDisplay != 1) {
            owner.state = 0;
            owner.notifyError(item, AdError.FAIL_AD_TYPE_INCORRECT);
            return;
        }

        // State 2 is the only state in which RewardVideoAd.onPrepare goes on to show the ad.
        owner.state = 2;
        AdListener listener = owner.listener;
        if (listener != null) {
            listener.onLoad(item);
        }
    }
}
