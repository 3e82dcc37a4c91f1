package app.event2;

import java.util.ArrayList;
import java.util.List;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Stores the caller's list by reference; count is kept independently of items.size().
 */
public final class ItemsEvent extends PlayerEvent {
    public final List items;
    public final int count;
    public ItemsEvent(Player2 player, ArrayList items, int count) {
        super(player);
        this.items = items;
        this.count = count;
    }
}
