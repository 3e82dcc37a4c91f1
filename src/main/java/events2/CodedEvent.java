/*
 * Adds a second int, code2, to NamedCodeEvent; the constructor takes code2 before code but
 * forwards only code, message and player.
 */
package events2;

import app.event2.NamedCodeEvent;
import com.jwplayer.pub.api.JWPlayer;

public final class CodedEvent extends NamedCodeEvent {
    public final int code2;

    public CodedEvent(JWPlayer player, String message, int code2, int code) {
        super(code, message, player);
        this.code2 = code2;
    }
}
