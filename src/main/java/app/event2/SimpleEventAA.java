package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Event with no payload beyond the player passed to PlayerEvent.
 */
public final class SimpleEventAA extends PlayerEvent {
    public SimpleEventAA(Player2 player) {
        super(player);
    }
}
