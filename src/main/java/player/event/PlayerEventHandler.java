/*
 * Event listener whose single dispatch method receives TrackEvent instances.
 */
package player.event;

import com.jwplayer.pub.api.events.listeners.EventListener;

public interface PlayerEventHandler extends EventListener {
    void dispatch(TrackEvent event);
}
