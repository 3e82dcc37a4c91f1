package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Event carrying one boolean flag, stored exactly as passed.
 */
public final class ToggleEvent extends PlayerEvent {
    public final boolean flag;

    public ToggleEvent(Player2 player, boolean flag) {
        super(player);
        this.flag = flag;
    }
}
