package player.event;

import player.event.parse.PlayerEvent;

import core.Player2;

/**
 * Event that carries only its source player and no extra data.
 */
public final class SimplePlayerEvent extends PlayerEvent {

    public SimplePlayerEvent(Player2 source) {
        super(source);
    }
}
