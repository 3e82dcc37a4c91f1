package listeners;

import app.event2.PlayerEventListener;
import app.event2.PositionEvent;

/**
 * Its only callback takes a PositionEvent.
 */
public interface BitrateListener extends PlayerEventListener {
    void onBitrate(PositionEvent bitrateEvent);
}
