package listeners;

import app.event2.EnabledEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes an EnabledEvent.
 */
public interface LoadListener extends PlayerEventListener {
    void onLoad(EnabledEvent booleanEvent);
}
