/*
 * Listener type that RewardVideoAdItem.setListener requires. The default onShowFail only reads the
 * placement ID and the error message.
 */
package com.tnkfactory.ad;

import androidx.annotation.Keep;

@Keep
public abstract class RewardVideoAdListener extends AdListener {
    public void onShowFail(AdItem item, AdError error) {
        item.getPlacementId();
        error.getMessage();
    }
}
