package app.event2;

import java.util.ArrayList;
import java.util.List;

import core.Player2;

import player.event.parse.PlayerEvent;

/**
 * Carries a new playlist; items is the passed list itself, not a copy.
 */
public final class PlaylistUpdate extends PlayerEvent {
    public final List items;

    public PlaylistUpdate(Player2 player, ArrayList arrayList) {
        super(player);
        this.items = arrayList;
    }
}
