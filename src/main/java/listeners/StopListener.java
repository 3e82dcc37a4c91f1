package listeners;

import app.event2.PlayerEventListener;
import app.event2.RatioEventC;

/**
 * Its only callback takes a RatioEventC.
 */
public interface StopListener extends PlayerEventListener {
    void onStop(RatioEventC stopEvent);
}
