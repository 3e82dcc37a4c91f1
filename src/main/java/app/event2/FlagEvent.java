/*
 * Immutable event holding a single boolean flag, set once from the constructor argument.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class FlagEvent extends Event {
    public final boolean flag;

    public FlagEvent(JWPlayer player, boolean flag) {
        super(player);
        this.flag = flag;
    }
}
