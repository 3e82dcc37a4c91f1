package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Payload-free event; only the player reference is carried to PlayerEvent.
 */
public final class SimpleEventC extends PlayerEvent {
    public SimpleEventC(Player2 player) {
        super(player);
    }
}
