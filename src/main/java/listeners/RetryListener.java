package listeners;

import app.event2.PlayerEventListener;

/**
 * Its only callback, onRetry, takes no event data.
 */
public interface RetryListener extends PlayerEventListener {
    void onRetry();
}
