/*
 * Callback contract, extending EventListener, that takes one RatioEventC through onStop.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.RatioEventC;

public interface StopListener extends EventListener {
    void onStop(RatioEventC stopEvent);
}
