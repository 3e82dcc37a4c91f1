package listeners;

import app.event2.IndexEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback, onPlayerEvent, takes an IndexEvent.
 */
public interface IndexEventListener extends PlayerEventListener {
    void onPlayerEvent(IndexEvent bundle);
}
