package listeners;

import app.event2.PlayerEventListener;
import app.event2.RatioEvent;

/**
 * Its only callback takes a RatioEvent.
 */
public interface AuxListener extends PlayerEventListener {
    void onAux(RatioEvent auxEvent);
}
