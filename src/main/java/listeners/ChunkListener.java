package listeners;

import app.event2.EnabledEventC;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes an EnabledEventC.
 */
public interface ChunkListener extends PlayerEventListener {
    void onChunk(EnabledEventC chunkEvent);
}
