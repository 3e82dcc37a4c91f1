package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Carries a name and an int code; arguments are code, name, then player.
 */
public final class NamedCodeEventB extends PlayerEvent {
    public final String name;
    public final int code;

    public NamedCodeEventB(int code, String name, Player2 player) {
        super(player);
        this.name = name;
        this.code = code;
    }
}
