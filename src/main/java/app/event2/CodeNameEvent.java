package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Carries an int code and a name; arguments are code, name, then player.
 */
public final class CodeNameEvent extends PlayerEvent {
    public final int code;
    public final String name;

    public CodeNameEvent(int code, String name, Player2 player) {
        super(player);
        this.code = code;
        this.name = name;
    }
}
