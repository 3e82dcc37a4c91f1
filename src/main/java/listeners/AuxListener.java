/*
 * Callback contract, extending EventListener, that takes one RatioEvent through onAux.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.RatioEvent;

public interface AuxListener extends EventListener {
    void onAux(RatioEvent auxEvent);
}
