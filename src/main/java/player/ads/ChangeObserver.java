/*
 * A single androidx Observer whose reaction to a new value is chosen by kind. Kind 0 maps an
 * AdState onto an AdPlaybackViewModel's PlayerMode and mirrors that mode into
 * PlaybackFlags.adModeActive. Kind 1 hides two views of a SideSeekView. Any other kind passes the
 * value to setNextUpText as a String.
 */
package player.ads;

import android.view.View;
import androidx.lifecycle.Observer;

import app.player4.PlaybackFlags;

import com.jwplayer.ui.views.SideSeekView;

import player.events.AdState;
import player.events.PlayerMode;

import app.player.ui.h0_2;

public final class ChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                AdPlaybackViewModel viewModel = (AdPlaybackViewModel) target;
                AdState state = (AdState) value;
                int ordinal = state.ordinal();
                PlayerMode mode;
                // Only the states past the first six switch the player into ad mode
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
                    mode = PlayerMode.PLAYER_AD_MODE;
                } else {
                    mode = PlayerMode.PLAYER_ORIGIN_MODE;
                }
                viewModel.playerMode = mode;
                // The static flag is kept equal to the mode just written, so readers of
                // PlaybackFlags and of the view model agree.
                PlaybackFlags.adModeActive = mode == PlayerMode.PLAYER_AD_MODE;
                return;
            }
            case 1: {
                SideSeekView seekView = (SideSeekView) target;
                // Both views are hidden. The observed value is ignored.
                seekView.t.setVisibility(View.GONE);
                seekView.u.setVisibility(View.GONE);
                return;
            }
            default:
                ((h0_2) target).setNextUpText((String) value);
                return;
        }
    }
}
