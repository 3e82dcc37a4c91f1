/*
 * Callback contract, extending EventListener, that takes one SimpleEventK through onState.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.SimpleEventK;

public interface StateListener extends EventListener {
    void onState(SimpleEventK stateEvent);
}
