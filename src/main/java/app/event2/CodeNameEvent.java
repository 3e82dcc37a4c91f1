/*
 * Immutable event pairing an integer code with a name; the player is the constructor's last
 * argument, not its first.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class CodeNameEvent extends Event {
    public final int code;
    public final String name;

    public CodeNameEvent(int code, String name, JWPlayer player) {
        super(player);
        this.code = code;
        this.name = name;
    }
}
