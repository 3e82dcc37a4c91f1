package listeners;

import app.event2.PlayerEventListener;

/**
 * Its only callback, onStart, takes no event data.
 */
public interface StartListener extends PlayerEventListener {
    void onStart();
}
