/*
 * Callback contract, extending EventListener, that takes one ConfigEvent through onMute.
 */
package listeners;

import app.event2.ConfigEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface MuteListener extends EventListener {
    void onMute(ConfigEvent muteEvent);
}
