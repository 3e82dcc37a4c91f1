package listeners;

import app.event2.PlayerEventListener;
import app.event2.PositionSourceEvent;

/**
 * Its only callback takes a PositionSourceEvent. TtffTracker uses it to set the session id.
 */
public interface ProfileListener extends PlayerEventListener {
    void onProfile(PositionSourceEvent audioInditaceEvent);
}
