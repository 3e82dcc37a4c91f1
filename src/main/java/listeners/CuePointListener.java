/*
 * Callback contract, extending EventListener, that takes one TimeRangeEvent through onCuePoints.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.TimeRangeEvent;

public interface CuePointListener extends EventListener {
    void onCuePoints(TimeRangeEvent timeRangeEvent);
}
