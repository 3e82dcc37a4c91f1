package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Payload-free event; only the player reference reaches the base class.
 */
public final class SimpleEventP extends PlayerEvent {
    public SimpleEventP(Player2 player) {
        super(player);
    }
}
