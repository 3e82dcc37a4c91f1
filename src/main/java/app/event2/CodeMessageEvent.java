package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Carries a numeric code with message and detail strings, each stored as passed.
 */
public final class CodeMessageEvent extends PlayerEvent {
    public final int code;
    public final String message;
    public final String detail;

    public CodeMessageEvent(Player2 player, int code, String message, String detail) {
        super(player);
        this.code = code;

        this.message = message;
        this.detail = detail;
    }
}
