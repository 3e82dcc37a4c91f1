package listeners;

import app.event2.ListIndexEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes a ListIndexEvent.
 */
public interface SeekListener extends PlayerEventListener {
    void onSeek(ListIndexEvent longEvent);
}
