package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

/**
 * Payload-free event; only the player reference is carried to Event.
 */
public final class SimpleEventC extends Event {
    public SimpleEventC(JWPlayer player) {
        super(player);
    }
}
