/*
 * Event carrying nothing but the player given to the Event constructor.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class SimpleEventW extends Event {
    public SimpleEventW(JWPlayer player) {
        super(player);
    }
}
