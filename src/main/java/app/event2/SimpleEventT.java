/*
 * Event with no fields of its own; the player goes to Event.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class SimpleEventT extends Event {
    public SimpleEventT(JWPlayer player) {
        super(player);
    }
}
