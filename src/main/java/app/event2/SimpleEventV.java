/*
 * Payload-free event; only the player is passed up to Event.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class SimpleEventV extends Event {
    public SimpleEventV(JWPlayer player) {
        super(player);
    }
}
