package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

/**
 * Event with no payload beyond the player passed to Event.
 */
public final class SimpleEventX extends Event {
    public SimpleEventX(JWPlayer player) {
        super(player);
    }
}
