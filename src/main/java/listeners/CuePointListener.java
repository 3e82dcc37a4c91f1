package listeners;

import app.event2.PlayerEventListener;
import app.event2.TimeRangeEvent;

/**
 * Its only callback takes a TimeRangeEvent.
 */
public interface CuePointListener extends PlayerEventListener {
    void onCuePoints(TimeRangeEvent timeRangeEvent);
}
