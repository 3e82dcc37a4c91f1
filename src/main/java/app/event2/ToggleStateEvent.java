/*
 * Distinct type shaped like ToggleEvent, holding a single immutable boolean flag.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class ToggleStateEvent extends Event {
    public final boolean flag;

    public ToggleStateEvent(JWPlayer player, boolean flag) {
        super(player);
        this.flag = flag;
    }
}
