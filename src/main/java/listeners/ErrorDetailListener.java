/*
 * Callback contract, extending EventListener, that takes one SimpleEventL through onErrorDetail.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.SimpleEventL;

public interface ErrorDetailListener extends EventListener {
    void onErrorDetail(SimpleEventL errorEvent);
}
