package listeners;

import app.event2.PlayerEventListener;
import app.event2.SimpleEventL;

/**
 * Its only callback takes a SimpleEventL.
 */
public interface ErrorDetailListener extends PlayerEventListener {
    void onErrorDetail(SimpleEventL errorEvent);
}
