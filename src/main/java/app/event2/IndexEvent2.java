/*
 * Player event that carries only an int index along with the player it comes from.
 */
package app.event2;

import com.jwplayer.pub.api.JWPlayer;

import com.jwplayer.pub.api.events.Event;

public final class IndexEvent2 extends Event {
    public final int index;

    public IndexEvent2(JWPlayer player, int index) {
        super(player);
        this.index = index;
    }
}
