package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Event with no fields of its own; it carries only the player.
 */
public final class SimpleEventW extends PlayerEvent {
    public SimpleEventW(Player2 player) {
        super(player);
    }
}
