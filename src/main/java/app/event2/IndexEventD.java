package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Carries one int index; no bounds check is applied here.
 */
public final class IndexEventD extends PlayerEvent {
    public final int index;

    public IndexEventD(Player2 player, int index) {
        super(player);
        this.index = index;
    }
}
