/*
 * Callback contract, extending EventListener, that takes one SimpleEventM through onVolume.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.SimpleEventM;

public interface VolumeListener extends EventListener {
    void onVolume(SimpleEventM volumeEvent);
}
