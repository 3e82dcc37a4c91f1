/*
 * Immutable event carrying one boolean flag beside the player passed to Event.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class ToggleEvent extends Event {
    public final boolean flag;

    public ToggleEvent(JWPlayer player, boolean flag) {
        super(player);
        this.flag = flag;
    }
}
