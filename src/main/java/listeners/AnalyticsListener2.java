/*
 * Callback contract, extending EventListener, that takes one SimpleEventD through onAnalytics.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.SimpleEventD;

public interface AnalyticsListener2 extends EventListener {
    void onAnalytics(SimpleEventD analyticsEvent);
}
