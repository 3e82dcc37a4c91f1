/*
 * Handles clicks on the VAST ad overlay, with the mode set at construction picking the action. The
 * actions are toggling mute, pausing or resuming, skipping, showing the controls, and passing a
 * click to clickHandler after cancelling the pending overlay hide. Player actions are sent as
 * script text through the controller's command executor.
 */
package app.player.ui;

import android.view.View;

import com.jwplayer.ui.views.VastAdsView;

import app.controls.VastAdsController;
import app.overlay.OverlayHideTimer;

import java.util.Locale;

/**
 * Click listener for the VAST ad views; mode picks the action.
 */
public final class VastAdsClickListener implements View.OnClickListener {
    public final int mode;
    public final VastAdsView view;

    public VastAdsClickListener(VastAdsView videoView, int mode) {
        this.mode = mode;
        this.view = videoView;
    }

    @Override public final void onClick(View v) {
        switch (mode) {
            case 0: {
                VastAdsView videoView = this.view;
                VastAdsController vastAdsController = videoView.b;
                // view.m is the mute state cached by VastAdsObserver mode 2, and the new value is
                // its negation; pauseAd(false) is then sent.
                boolean muted = videoView.m;
                vastAdsController.muteState.setValue(!muted);
                vastAdsController.commands.executor.execute("playerInstance.pauseAd(false);", true);
            }
                break;
            case 1: {
                VastAdsController vastAdsController = view.b;
                // While an ad plays the click pauses it, otherwise it resumes it. Both calls carry
                // the reason 'interaction', lowercased with Locale.US so the result does not
                // depend on the device locale.
                if (vastAdsController.adPlaying) {
                    vastAdsController.commands.executor.execute("playerInstance.pauseAd(true, {'reason':'" + "INTERACTION".toLowerCase(Locale.US) + "'});", true);
                } else {
                    vastAdsController.commands.executor.execute("playerInstance.pauseAd(false, {'reason':'" + "INTERACTION".toLowerCase(Locale.US) + "'});", true);
                }
            }
                break;
            case 2:
                view.b.commands.executor.execute("playerInstance.skipAd();", true);
                break;
            case 3: {
                VastAdsView videoView = this.view;
                // getVisibility returns 0 for VISIBLE, so this is true when view.e is hidden or
                // gone. The click then shows the controls and restarts the hide timer, or else
                // hides them with no timer.
                boolean notVisible = videoView.e.getVisibility() != 0;
                videoView.b.controlsVisible.setValue(notVisible);
                if (notVisible) {
                    videoView.b.hideTimer.restartHideTimer();
                }
            }
                break;
            case 4: {
                VastAdsController vastAdsController = view.b;

                vastAdsController.getClass();
                throw null;
            }
            default: {
                VastAdsController vastAdsController = view.b;
                OverlayHideTimer hideTimer = vastAdsController.hideTimer;
                // A pending hide is cancelled before the click is handled, so the overlay is not
                // hidden under it; with no runnable there is nothing to remove.
                Runnable runnable = hideTimer.hideRunnable;
                if (runnable != null) {
                    hideTimer.handler.removeCallbacks(runnable);
                }
                vastAdsController.clickHandler.handleClick();
            }
            break;
        }
    }
}
