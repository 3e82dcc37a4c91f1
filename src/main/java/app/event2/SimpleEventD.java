package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Event with no fields of its own; it carries only the player.
 */
public final class SimpleEventD extends PlayerEvent {
    public SimpleEventD(Player2 player) {
        super(player);
    }
}
