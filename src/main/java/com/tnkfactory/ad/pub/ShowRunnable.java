/*
 * Builds the reward video's PopupAdView at the overlay's size and attaches it with a
 * RewardVideoEventListener and the owner's params. If construction throws or the view is not
 * valid, it removes the overlay, resets the owner and reports FAIL_AD_FRAME. On success it clears
 * the owner's placement in AdManager2.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

import com.tnkfactory.ad.AdError;

public final class ShowRunnable implements Runnable{

    public final RewardVideoAd owner;
    public final WindowOverlayView view;

    public ShowRunnable(RewardVideoAd owner, WindowOverlayView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        Context context = view.getContext();
        int[] sizes = view.getViewSizeSdk35();

        PopupAdView newAdView = null;
        try {

            System.currentTimeMillis();
            newAdView = new PopupAdView(context, sizes[0], sizes[1], owner.adData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Assigned before validation, so after a failed build the owner keeps a null popup, which
        // RewardVideoAd.onResume would then use.
        owner.popup = newAdView;

        boolean invalid =
                owner.popup == null || !owner.popup.valid;

        if( invalid ) {

            view.removeFromWindow();

            owner.reset();
            owner.notifyError(owner.adItem, AdError.FAIL_AD_FRAME);

            return;
        }

        // The listener is set only after validation passes, so an invalid popup never reports
        // events.
        owner.popup.listener = new RewardVideoEventListener(owner);

        owner.popup.params = owner.params;

        owner.popup.attachTo(view);


        AdManager2.getInstance(context).clearPlacement(owner.placementId);
    }
}
