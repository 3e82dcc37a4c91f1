package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Event carrying one boolean state flag, stored exactly as passed.
 */
public final class ToggleStateEvent extends PlayerEvent {
    public final boolean flag;

    public ToggleStateEvent(Player2 player, boolean flag) {
        super(player);
        this.flag = flag;
    }
}
