/*
 * Reward video ad run by a state field. load checks the placement id, rejects any load unless
 * state is 0, checks canLoad, then sets 1 and requests an ad for the current orientation;
 * LoadCallback moves state to 2 or back to 0. onPrepare shows the ad only in state 2: it sets 3,
 * opens a WindowOverlayView and posts a ShowRunnable that builds and attaches the PopupAdView.
 * Show failures reach the listener as onShowFail when it is a RewardVideoAdListener, and as
 * onError otherwise.
 */
package com.tnkfactory.ad.pub;

import android.app.Activity;
import android.content.Context;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.Logger;
import com.tnkfactory.ad.RewardVideoAdItem;
import com.tnkfactory.ad.RewardVideoAdListener;

public final class RewardVideoAd extends BaseAd {

    /**
     * Set by ShowRunnable; it stays null until a show builds it, and is null again after a failed
     * build.
     */
    public PopupAdView popup;
    public final RewardVideoAdItem adItem;

    public RewardVideoAd(AdItem adItem, String placementId) {
        super(placementId);
        // The cast requires a RewardVideoAdItem; any other AdItem throws ClassCastException in the
        // constructor.
        this.adItem = (RewardVideoAdItem)adItem;
    }

    @Override
    public final void load(Context context) {

        // Checks run in the order placement id, duplicate load, canLoad, so a missing id is
        // reported even while a request is already running.
        boolean invalid =  !hasPlacementId();
        RewardVideoAdItem item = adItem;

        if( invalid ) {
            AdError error = AdError.FAIL_NO_PLACEMENT_ID;
            notifyError(item, error);
            return;
        }

        // Any state but 0 counts as a duplicate: 1 while a request is in flight, 2 once loaded and
        // 3 once shown.
        invalid = state != 0;
        if( invalid ) {
            AdError error = AdError.FAIL_DUP_LOAD;
            notifyError(item, error);
            return;
        }

        if ( !canLoad(context) ) {
            AdError error = AdError.FAIL_CANCELED;
            notifyError(item, error);
            return;
        }

        // State 1 is set before the request, so a second load made before LoadCallback answers
        // fails with FAIL_DUP_LOAD.
        state = 1;

        ScreenSize size = ViewUtils.getWindowSize(context);
        final AdNetworkClient client = new AdNetworkClient(context);

        final int orientation = size.orientation;
        final LoadCallback callback = new LoadCallback(this);

        // Orientation 0 is requested as 0 and every other value as 1; for example, 2 is also sent
        // as 1.
        if(orientation == 0) {

            client.requestAd(
                    placementId,
                    0,
                    callback
            );
        }
        else {

            client.requestAd(
                    placementId,
                    1,
                    callback
            );
        }
    }

    @Override
    public final void onResume() {
        // Sends message 0 to the popup's handler, so it needs the popup that ShowRunnable builds.
        popup.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onPrepare(Context context) {

        RewardVideoAdItem item = adItem;

        try {

            // State 3 means a show has already started, so a second show reports FAIL_DUP_SHOW.
            if(state == 3) {
                AdError error = AdError.FAIL_DUP_SHOW;
                AdListener listener = this.listener;

                if(listener != null) {
                    if (listener instanceof RewardVideoAdListener) {
                        ((RewardVideoAdListener)listener).onShowFail(item, error);
                    } else {
                        listener.onError(item, error);
                    }
                }
            }
            else if (state == 0 || state == 1) {
                AdError error = AdError.FAIL_SHOW_BEFORE_LOAD;
                AdListener listener = this.listener;

                if(listener != null) {
                    if (listener instanceof RewardVideoAdListener) {
                        ((RewardVideoAdListener)listener).onShowFail(item, error);
                    } else {
                        listener.onError(item, error);
                    }
                }
            }
            else {

                // State 3 is set before the overlay opens, so even if this show then fails, a
                // repeated call is reported as a duplicate.
                state = 3;

                WindowOverlayView layout = new WindowOverlayView(context);
                AdData adData = this.adData;

                // A failing showOverlay and a finishing Activity both give FAIL_FINISHED_ACTIVITY;
                // the cast means the context must be an Activity.
                boolean invalid = !layout.showOverlay(adData.bgColor, adData.autoPlay);
                if (!invalid) {
                    invalid = ((Activity)context).isFinishing();
                }

                if (invalid) {
                    AdError error = AdError.FAIL_FINISHED_ACTIVITY;
                    AdListener listener = this.listener;

                    if(listener != null) {
                        if (listener instanceof RewardVideoAdListener) {
                            ((RewardVideoAdListener)listener).onShowFail(item, error);
                        } else {
                            listener.onError(item, error);
                        }
                    }
                } else {
                    // Posting runs ShowRunnable later on the overlay's message queue, after
                    // showOverlay has returned.
                    layout.post( new ShowRunnable(this, layout) );
                }
            }

        } catch (Exception ex) {

            // Any exception, such as a ClassCastException for a context that is not an Activity,
            // is reported as FAIL_SYSTEM and logged.
            AdError error = AdError.FAIL_SYSTEM;
            AdListener listener = this.listener;

            if(listener != null) {
                if (listener instanceof RewardVideoAdListener) {
                    ((RewardVideoAdListener)listener).onShowFail(item, error);
                } else {
                    listener.onError(item, error);
                }
            }

            Logger.error(ex.getMessage());
            ex.printStackTrace();
        }
    }
}
