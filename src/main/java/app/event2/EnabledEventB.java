/*
 * Separate event type with the same shape as EnabledEvent: one immutable enabled boolean.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class EnabledEventB extends Event {
    public final boolean enabled;

    public EnabledEventB(JWPlayer player, boolean enabled) {
        super(player);
        this.enabled = enabled;
    }
}
