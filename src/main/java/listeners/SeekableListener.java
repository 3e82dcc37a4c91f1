/*
 * Callback contract, extending EventListener, that takes one SimpleEventZ through onSeekable.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.SimpleEventZ;

public interface SeekableListener extends EventListener {
    void onSeekable(SimpleEventZ seekableInfoEvent);
}
