package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

/**
 * Event with no payload beyond the player passed to Event.
 */
public final class SimpleEventL extends Event {
    public SimpleEventL(JWPlayer player) {
        super(player);
    }
}
