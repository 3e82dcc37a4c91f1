package listeners;

import app.event2.ConfigIndexEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes a ConfigIndexEvent.
 */
public interface TimelineListener extends PlayerEventListener {
    void onTimeline(ConfigIndexEvent timeLineEvent);
}
