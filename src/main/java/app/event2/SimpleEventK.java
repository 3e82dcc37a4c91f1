package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Event with no payload beyond the player passed to PlayerEvent.
 */
public final class SimpleEventK extends PlayerEvent {
    public SimpleEventK(Player2 player) {
        super(player);
    }
}
