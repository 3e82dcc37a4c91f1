package listeners;

import app.event2.PlayerEventListener;
import app.event2.SimpleEventZ;

/**
 * Its only callback takes a SimpleEventZ.
 */
public interface SeekableListener extends PlayerEventListener {
    void onSeekable(SimpleEventZ seekableInfoEvent);
}
