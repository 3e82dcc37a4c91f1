package listeners;

import app.event2.PlayerEventListener;
import app.event2.SimpleEventD;

/**
 * Its only callback takes a SimpleEventD.
 */
public interface AnalyticsListener2 extends PlayerEventListener {
    void onAnalytics(SimpleEventD analyticsEvent);
}
