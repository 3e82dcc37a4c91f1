/*
 * Receives ad lifecycle events from the tnkfactory SDK for a NormalMainActivity. A loaded ad is
 * shown at once, and either showing it or an error clears the activity's ad-loading flag. When
 * finishOnClose is set, the ad gates leaving the app: closing it with close type 2 finishes the
 * activity, and an error opens a confirm/cancel dialog whose confirm runs ExitCallback with index
 * 1. Without the flag, close and error only clear state and the activity stays open.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdListener;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;

import kr.co.branetor.kplayer.common.CommonAlertDialog;

public final class InterstitialAdListener extends AdListener {
    public final NormalMainActivity activity;
    /**
     * Enables both exit paths: finishing on close and the fallback dialog on error.
     */
    public final boolean finishOnClose;

    public InterstitialAdListener(NormalMainActivity activity, boolean finishOnClose) {
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public void onClick(AdItem adItem) {
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        super.onClick(adItem);
    }

    @Override
    public void onClose(AdItem adItem, int closeType) {
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        super.onClose(adItem, closeType);
        // Only close type 2 finishes; any other close type leaves the activity running, even with
        // finishOnClose set.
        if (this.finishOnClose && closeType == 2) {
            KBSPlusApplication.debugMode = false;
            this.activity.finish();
        }
    }

    @Override
    public void onError(AdItem adItem, AdError adError) {
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        Intrinsics.checkNotNullParameter(adError, "error");
        super.onError(adItem, adError);
        NormalMainActivity activity = this.activity;
        // Cleared before the flag check, so the loading state is reset on every error, whether or
        // not the dialog follows.
        activity.setAdLoading(false);
        if (this.finishOnClose) {
            // Ad failed: ask the user directly whether to close the app
            CommonAlertDialog dialog = new CommonAlertDialog(activity);
            String closeAppText = activity.getString(R.string.close_app);

            dialog.getContentText().set(closeAppText);
            String confirmText = activity.getString(R.string.confirm);
            dialog.getConfirmText().set(confirmText);
            dialog.getCancelBtnVisible().set(true);
            String cancelText = activity.getString(R.string.cancel);
            dialog.getCancelText().set(cancelText);
            // Index 1 takes ExitCallback's default branch, which clears debugMode and finishes; no
            // handler is set for cancel here.
            dialog.setOnConfirmClick(new ExitCallback(activity, 1));
            dialog.show();
        }
    }

    @Override
    public void onLoad(AdItem adItem) {
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        super.onLoad(adItem);
        // Showing right away gives the order load, onLoad, show, then onShow clearing the loading
        // flag.
        adItem.show();
    }

    @Override
    public void onShow(AdItem adItem) {
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        super.onShow(adItem);
        this.activity.setAdLoading(false);
    }

    @Override
    public void onVideoCompletion(AdItem adItem, int verifyResult) {
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        super.onVideoCompletion(adItem, verifyResult);
    }
}
