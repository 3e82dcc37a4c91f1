/*
 * Handles three player buttons with one OnClickListener whose actionId picks the branch: 0 calls
 * c() on the player's adScriptBridge, 1 flips fullscreen, and any other id calls skipAd. Each
 * branch reads the view model's player at click time and throws a NullPointerException when it is
 * null. The fullscreen branch is the exception, because it catches that error.
 */
package app.player.controls;

import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.jwplayer.pub.api.JWPlayer;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;

public final class PlayerButtonClickListener implements View.OnClickListener {

    public final int actionId;
    public final OnairPlayerControlsViewModel viewModel;

    /**
     * The view model comes before actionId here, while the other control listeners take actionId
     * first.
     */
    public PlayerButtonClickListener(OnairPlayerControlsViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        JWPlayer player;
        switch (this.actionId) {
            case 0:
                player = this.viewModel.player;

                if (player == null) {
                    Intrinsics.o("mPlayer");
                    throw null;
                }

                ((JWPlayer) player).adScriptBridge.c();
                return;
            case 1: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.core.c("fullscreenToggle 버튼 클릭");

                OnairPlayerControlsViewModel controlsViewModel = this.viewModel;

                // The null-player throw sits inside the try, so with no player the fullscreen
                // click does nothing. A NullPointerException from setFullscreen is dropped in the
                // same way.
                try {
                    player = controlsViewModel.player;

                    boolean isFullscreen;
                    if (player == null) {
                        Intrinsics.o("mPlayer");
                        throw null;
                    }

                    // The inverse of the current fullscreen flag goes to setFullscreen, with
                    // true as the second argument.
                    isFullscreen = !((JWPlayer) player).playerState.isFullscreen;
                    ((JWPlayer) player).setFullscreen(isFullscreen, true);
                } catch (NullPointerException npe) {
                    // ignored
                }

                return;
            }
            // Every actionId other than 0 and 1 ends up here.
            default:
                player = this.viewModel.player;

                if (player == null) {
                    Intrinsics.o("mPlayer");
                    throw null;
                }

                ((JWPlayer) player).skipAd();
                return;
        }
    }
}
