package listeners;

import app.event2.IndexEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

/**
 * Its only callback takes an IndexEvent (written from its callers: events/ListenerDispatcher and the implementers).
 */
public interface PlayerEventListener extends EventListener {
    void onPlayerEvent(IndexEvent event);
}
