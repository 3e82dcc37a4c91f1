/*
 * Callback contract, extending EventListener, that takes one IndexEvent through onPlayerEvent.
 */
package listeners;

import app.event2.IndexEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface IndexEventListener extends EventListener {
    void onPlayerEvent(IndexEvent bundle);
}
