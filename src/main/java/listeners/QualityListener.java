package listeners;

import app.event2.PlayerEventListener;
import app.event2.PlaylistUpdate;

/**
 * Its only callback, onPlaylistUpdate, takes a PlaylistUpdate.
 */
public interface QualityListener extends PlayerEventListener {
    void onPlaylistUpdate(PlaylistUpdate qualityEvent);
}
