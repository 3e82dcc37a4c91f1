/*
 * Callback contract, extending EventListener, taking one PlaylistUpdate through onPlaylistUpdate.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.PlaylistUpdate;

public interface QualityListener extends EventListener {
    void onPlaylistUpdate(PlaylistUpdate qualityEvent);
}
