/*
 * Non-final event holding a name and an int code, so NamedCodeSubEvent can extend it; the player
 * comes last.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public class NamedCodeEvent extends Event {
    public final String name;
    public final int code;

    public NamedCodeEvent(int code, String name, JWPlayer player) {
        super(player);
        this.name = name;
        this.code = code;
    }
}
