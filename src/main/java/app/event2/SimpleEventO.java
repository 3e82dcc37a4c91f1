package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

/**
 * Event with no payload beyond the player passed to Event.
 */
public final class SimpleEventO extends Event {
    public SimpleEventO(JWPlayer player) {
        super(player);
    }
}
