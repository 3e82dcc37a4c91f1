/*
 * Switches the subtitle track on the provider bridge's active provider. It then passes the same
 * index to trackSetter's a field only when trackSetter is non-null and its a() check returns true.
 */
package player.control;

import com.jwplayer.b.g_2;

import provider.bridge.ProviderBridge;

public final class SubtitleController {
    public final ProviderBridge player;
    public final g_2 trackSetter;

    public SubtitleController(ProviderBridge player, g_2 trackSetter) {
        this.player = player;
        this.trackSetter = trackSetter;
    }

    public final void selectSubtitleTrack(int index) {
        this.player.activeProvider.setSubtitlesTrack(index);
        g_2 controller = this.trackSetter;
        if (controller != null && controller.a()) {
            this.trackSetter.a.a(index);
        }
    }
}
