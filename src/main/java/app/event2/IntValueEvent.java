package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Event carrying a single int value from the player, stored unchanged.
 */
public final class IntValueEvent extends PlayerEvent {
    public final int value;

    public IntValueEvent(Player2 player, int value) {
        super(player);
        this.value = value;
    }
}
