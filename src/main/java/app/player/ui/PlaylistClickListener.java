/*
 * Handles clicks tied to a PlaylistView through its NextUpOverlay r, which is read at each click.
 * Type 0 selects item 0, type 1 ends the overlay with reason "interaction", and any other type
 * leaves fullscreen.
 */
package app.player.ui;

import android.view.View;

import app.controls.NextUpOverlay;
import app.player.PlayerSetupController;

import com.jwplayer.ui.views.PlaylistView;

public final class PlaylistClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final PlaylistView playlistView;

    public PlaylistClickListener(PlaylistView playlistView, int type) {
        this.type = type;
        this.playlistView = playlistView;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        NextUpOverlay overlay = this.playlistView.r;
        switch(type) {
            case 0:
                // Only this case skips the null check, so r must be set before a type 0 listener
                // is clicked. PlaylistObserver attaches one to the fullscreen next-up view.
                overlay.selectItem(0);
                break;
            case 1:
                if (overlay != null) {
                    overlay.endOverlay("interaction");
                }
                break;
            default:
                // If the overlay or its playerModel is absent, the click does nothing.
                if (overlay != null) {
                    PlayerSetupController playerModel = overlay.playerModel;
                    if (playerModel != null) {
                        playerModel.setFullscreen(false);
                    }
                }
        }

    }
}
