package listeners;

import app.event2.MediaInfoEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes a MediaInfoEvent.
 */
public interface ViewabilityListener extends PlayerEventListener {
    void onViewability(MediaInfoEvent imaViewabilityEvent);
}
