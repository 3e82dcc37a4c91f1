/*
 * Callback contract, extending EventListener, that takes one ConfigIndexEvent through onTimeline.
 */
package listeners;

import app.event2.ConfigIndexEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface TimelineListener extends EventListener {
    void onTimeline(ConfigIndexEvent timeLineEvent);
}
