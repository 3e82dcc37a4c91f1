/*
 * Immutable event holding one int index, copied from the constructor with no bounds check.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class IndexEventB extends Event {
    public final int index;

    public IndexEventB(JWPlayer player, int index) {
        super(player);
        this.index = index;
    }
}
