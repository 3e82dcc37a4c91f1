/*
 * Callback contract, extending EventListener, that takes one IndexEventB through onTracks.
 */
package listeners;

import app.event2.IndexEventB;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface TrackListener extends EventListener {
    void onTracks(IndexEventB apiTracksEvent);
}
