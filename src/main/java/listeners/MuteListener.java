package listeners;

import app.event2.ConfigEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes a ConfigEvent.
 */
public interface MuteListener extends PlayerEventListener {
    void onMute(ConfigEvent muteEvent);
}
