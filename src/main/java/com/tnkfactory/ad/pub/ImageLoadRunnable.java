/*
 * Builds the interstitial's PopupAdView at the overlay's size and attaches it with an
 * InterstitialEventListener and the owner's params. If construction throws or the view is not
 * valid, it removes the overlay, resets the owner and reports FAIL_AD_FRAME. On success it clears
 * the owner's placement in AdManager2.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

import com.tnkfactory.ad.AdError;

public final class ImageLoadRunnable implements Runnable{
    public final InterstitialAd owner;
    public final WindowOverlayView view;

    public ImageLoadRunnable(InterstitialAd owner, WindowOverlayView view) {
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

        // Assigned before validation, so after a failed build the owner is left holding a null
        // popup.
        owner.popup = newAdView;

        boolean invalid =
                owner.popup == null || !owner.popup.valid;

        if( invalid ) {

            view.removeFromWindow();

            owner.reset();
            owner.notifyError(owner.adItem, AdError.FAIL_AD_FRAME);

            return;
        }

        // The listener and params are set only after validation passes, so an invalid popup never
        // receives them.
        owner.popup.listener = new InterstitialEventListener(owner);
        owner.popup.params = owner.params;

        owner.popup.attachTo(view);


        AdManager2.getInstance(context).clearPlacement(owner.placementId);
    }
}
