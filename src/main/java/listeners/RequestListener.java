package listeners;

import app.event2.PlayerEventListener;
import app.event2.SimpleEventU;

/**
 * Its only callback takes a SimpleEventU.
 */
public interface RequestListener extends PlayerEventListener {
    void onRequest(SimpleEventU urlEvent);
}
