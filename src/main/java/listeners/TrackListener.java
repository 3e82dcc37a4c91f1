package listeners;

import app.event2.IndexEventB;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes an IndexEventB.
 */
public interface TrackListener extends PlayerEventListener {
    void onTracks(IndexEventB apiTracksEvent);
}
