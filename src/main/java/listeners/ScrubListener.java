/*
 * Callback contract, extending EventListener, that takes one RatioEventB through onScrub.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.RatioEventB;

public interface ScrubListener extends EventListener {
    void onScrub(RatioEventB scrubEvent);
}
