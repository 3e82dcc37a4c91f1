package listeners;

import app.event2.PlayerEventListener;
import app.event2.ToggleStateEvent;

/**
 * Its only callback takes a ToggleStateEvent.
 */
public interface SourceListener extends PlayerEventListener {
    void onSource(ToggleStateEvent booleanString);
}
