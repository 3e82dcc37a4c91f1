/*
 * Callback contract, extending EventListener, that takes one FlagEvent through onDrm.
 */
package listeners;

import app.event2.FlagEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface DrmListener extends EventListener {
    void onDrm(FlagEvent drmEvent);
}
