package listeners;

import app.event2.PlayerEventListener;
import app.event2.SimpleEventM;

/**
 * Its only callback takes a SimpleEventM.
 */
public interface VolumeListener extends PlayerEventListener {
    void onVolume(SimpleEventM volumeEvent);
}
