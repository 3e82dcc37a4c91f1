package listeners;

import app.event2.PlayerEventListener;
import app.event2.ToggleEvent;

/**
 * Its only callback takes a ToggleEvent.
 */
public interface SkipListener extends PlayerEventListener {
    void onSkip(ToggleEvent booleanEvent);
}
