package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Event carrying a single boolean flag alongside the player reference.
 */
public final class FlagEvent extends PlayerEvent {
    public final boolean flag;

    public FlagEvent(Player2 player, boolean flag) {
        super(player);
        this.flag = flag;
    }
}
