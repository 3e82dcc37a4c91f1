package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Not final, so NamedCodeSubEvent can extend it; arguments are code, name, then player.
 */
public class NamedCodeEvent extends PlayerEvent {
    public final String name;
    public final int code;

    public NamedCodeEvent(int code, String name, Player2 player) {
        super(player);
        this.name = name;
        this.code = code;
    }
}
