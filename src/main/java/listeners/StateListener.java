package listeners;

import app.event2.PlayerEventListener;
import app.event2.SimpleEventK;

/**
 * Its only callback takes a SimpleEventK.
 */
public interface StateListener extends PlayerEventListener {
    void onState(SimpleEventK stateEvent);
}
