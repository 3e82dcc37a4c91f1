/*
 * Forwards PopupAdView events for a reward video to the owner's AdListener, along with the owner's
 * RewardVideoAdItem. Each call is skipped when no listener is set. The listener is read on every
 * event, so one set after loading still receives them.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.RewardVideoAdItem;

public final class RewardVideoEventListener implements RewardVideoCallback {

    public final RewardVideoAd owner;

    public RewardVideoEventListener(RewardVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {

        RewardVideoAdItem item = owner.adItem;
        AdListener listener = owner.listener;

        if(listener != null) {
            listener.onClick(item);
        }
    }

    @Override
    public final void onShow() {

        RewardVideoAdItem item = owner.adItem;
        AdListener listener = owner.listener;

        if(listener != null) {
            listener.onShow(item);
        }
    }

    @Override
    public final void onClose(int reason) {

        // The owner is reset before the listener check, so the reset happens on every close even
        // when no listener is set.
        owner.reset();

        RewardVideoAdItem item = owner.adItem;
        AdListener listener = owner.listener;

        if(listener != null) {
            listener.onClose(item, reason);
        }
    }

    @Override
    public final void onVideoCompletion(int reward) {

        RewardVideoAdItem item = owner.adItem;
        AdListener listener = owner.listener;

        if(listener != null) {
            // The reward value is passed through to the listener unchanged.
            listener.onVideoCompletion(item, reward);
        }
    }
}
