package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Carries one enabled flag, stored exactly as passed.
 */
public final class EnabledEventB extends PlayerEvent {
    public final boolean enabled;

    public EnabledEventB(Player2 player, boolean enabled) {
        super(player);
        this.enabled = enabled;
    }
}
