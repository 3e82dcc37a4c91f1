/*
 * Event holding a list and an int count; count is taken from the caller and may differ from
 * items.size().
 */
package app.event2;

import java.util.ArrayList;
import java.util.List;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class ListIndexEvent extends Event {
    public final List items;
    public final int count;

    public ListIndexEvent(JWPlayer player, ArrayList items, int count) {
        super(player);
        this.items = items;
        this.count = count;
    }
}
