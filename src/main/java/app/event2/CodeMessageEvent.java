/*
 * Immutable event carrying an integer code with message and detail strings; the constructor hands
 * the player to Event and stores the rest unchanged.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class CodeMessageEvent extends Event {
    public final int code;
    public final String message;
    public final String detail;

    public CodeMessageEvent(JWPlayer player, int code, String message, String detail) {
        super(player);
        this.code = code;

        this.message = message;
        this.detail = detail;
    }
}
