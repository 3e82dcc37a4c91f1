/*
 * Callback contract, extending EventListener, that takes one EnabledEvent through onLoad.
 */
package listeners;

import app.event2.EnabledEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface LoadListener extends EventListener {
    void onLoad(EnabledEvent booleanEvent);
}
