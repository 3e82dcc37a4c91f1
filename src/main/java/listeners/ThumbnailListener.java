package listeners;

import app.event2.PlayerEventListener;
import app.event2.PositionEventB;

/**
 * Its only callback takes a PositionEventB.
 */
public interface ThumbnailListener extends PlayerEventListener {
    void onThumbnail(PositionEventB integerBundle);
}
