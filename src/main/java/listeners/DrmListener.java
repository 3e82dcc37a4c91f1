package listeners;

import app.event2.FlagEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes a FlagEvent.
 */
public interface DrmListener extends PlayerEventListener {
    void onDrm(FlagEvent drmEvent);
}
