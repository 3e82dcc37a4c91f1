package listeners;

import app.event2.PlayerEventListener;

/**
 * Its only callback, onRefresh, takes no event data.
 */
public interface RefreshListener extends PlayerEventListener {
    void onRefresh();
}
