/*
 * Immutable event holding one int, named value, stored as passed without range checks.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class IndexEvent extends Event {
    public final int value;

    public IndexEvent(JWPlayer player, int value) {
        super(player);
        this.value = value;
    }
}
