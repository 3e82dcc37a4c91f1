package listeners;

import app.event2.PlayerEventListener;
import app.event2.SimpleIndexEvent;

/**
 * Its only callback takes a SimpleIndexEvent.
 */
public interface ClickListener extends PlayerEventListener {
    void onClick(SimpleIndexEvent clickEvent);
}
