/*
 * Immutable event carrying one int value alongside the player passed to the Event constructor.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class IntValueEvent extends Event {
    public final int value;

    public IntValueEvent(JWPlayer player, int value) {
        super(player);
        this.value = value;
    }
}
