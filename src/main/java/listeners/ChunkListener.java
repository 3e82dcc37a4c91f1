/*
 * Callback contract, extending EventListener, that takes one EnabledEventC through onChunk.
 */
package listeners;

import app.event2.EnabledEventC;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface ChunkListener extends EventListener {
    void onChunk(EnabledEventC chunkEvent);
}
