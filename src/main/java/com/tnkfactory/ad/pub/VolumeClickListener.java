/*
 * Mute toggle handler for a video ad. The button's checked state becomes host.muted, and the
 * matching muted or unmuted tracking URLs fire when present. The player's volume is then set to
 * the opposite of muted.
 */
package com.tnkfactory.ad.pub;

import android.view.View;
import android.widget.ToggleButton;

import java.util.ArrayList;

public final class VolumeClickListener implements View.OnClickListener {

    public final VideoView host;

    public VolumeClickListener(VideoView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        VideoView host = this.host;
        if (view == null) {
            return;
        }
        boolean checked = ((ToggleButton) view).isChecked();
        host.muted = checked;
        if (checked) {
            AdDetail detail = host.adData.detail;
            if (detail != null && !detail.mutedUrls.isEmpty()) {
                ImpressionTracker tracker = ImpressionTracker.getInstance();
                ArrayList urls = host.adData.detail.mutedUrls;
                tracker.track(urls);
            }
        } else {
            AdDetail detail = host.adData.detail;
            if (detail != null && !detail.unmutedUrls.isEmpty()) {
                ImpressionTracker tracker = ImpressionTracker.getInstance();
                ArrayList urls = host.adData.detail.unmutedUrls;
                tracker.track(urls);
            }
        }
        // Volume on means not muted, so a checked button silences the player. host.player must be
        // non-null at this point.
        host.player.setVolumeOn(!host.muted);
    }
}
