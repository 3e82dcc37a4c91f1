package listeners;

import app.event2.PlayerEventListener;
import app.event2.RatioEventB;

/**
 * Its only callback takes a RatioEventB.
 */
public interface ScrubListener extends PlayerEventListener {
    void onScrub(RatioEventB scrubEvent);
}
