package listeners;

import app.event2.PlayerEventListener;

/**
 * Its only callback, onEnd, takes no event data.
 */
public interface EndListener extends PlayerEventListener {
    void onEnd();
}
