/*
 * Payload-free event type; its constructor just forwards the player to Event.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class SimpleEventZ extends Event {
    public SimpleEventZ(JWPlayer player) {
        super(player);
    }
}
