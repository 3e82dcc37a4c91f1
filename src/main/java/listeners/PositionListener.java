package listeners;

import app.event2.ItemsEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes an ItemsEvent.
 */
public interface PositionListener extends PlayerEventListener {
    void onPosition(ItemsEvent listEvent);
}
