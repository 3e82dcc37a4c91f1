/*
 * Play toggle handler for a video ad. When checked, it pins the host, starts playback and
 * schedules a hide 700 ms later. When unchecked, it unpins the host and cancels the pending hide.
 * Clicks do nothing if the host has no player.
 */
package com.tnkfactory.ad.pub;

import android.view.View;
import android.widget.ToggleButton;

public final class ToggleClickListener implements View.OnClickListener {

    public final VideoView host;

    public ToggleClickListener(VideoView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        VideoView host = this.host;
        ToggleButton toggle = (ToggleButton) view;
        VideoPlayerView player = host.player;
        if (player == null) {
            return;
        }
        if (toggle.isChecked()) {
            host.pinned = true;
            player.startPlayback();
            host.scheduleHide(700L);
        } else {
            host.pinned = false;
            host.cancelHide();
        }
    }
}
