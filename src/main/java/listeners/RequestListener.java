/*
 * Callback contract, extending EventListener, that takes one SimpleEventU through onRequest.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.SimpleEventU;

public interface RequestListener extends EventListener {
    void onRequest(SimpleEventU urlEvent);
}
