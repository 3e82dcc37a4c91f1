/*
 * Callback contract, extending EventListener, that takes one ListIndexEvent through onSeek.
 */
package listeners;

import app.event2.ListIndexEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface SeekListener extends EventListener {
    void onSeek(ListIndexEvent longEvent);
}
