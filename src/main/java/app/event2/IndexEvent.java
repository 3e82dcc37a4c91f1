package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Event carrying one int value; no range check is applied.
 */
public final class IndexEvent extends PlayerEvent {
    public final int value;

    public IndexEvent(Player2 player, int value) {
        super(player);
        this.value = value;
    }
}
