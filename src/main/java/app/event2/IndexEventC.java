/*
 * Distinct event type with one immutable int index; no range is enforced here.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class IndexEventC extends Event {
    public final int index;

    public IndexEventC(JWPlayer player, int index) {
        super(player);
        this.index = index;
    }
}
