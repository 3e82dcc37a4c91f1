package listeners;

import app.event2.PlayerEventListener;

/**
 * Its only callback, onComplete, takes no event data.
 */
public interface CompleteListener extends PlayerEventListener {
    void onComplete();
}
