package player.event;

import app.event2.PlayerEventListener;

/**
 * Listener that takes each TrackEvent through a single dispatch method.
 */
public interface PlayerEventHandler extends PlayerEventListener {
    void dispatch(TrackEvent event);
}
