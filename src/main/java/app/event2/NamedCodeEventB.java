/*
 * Final counterpart of NamedCodeEvent with the same name and code fields and argument order.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class NamedCodeEventB extends Event {
    public final String name;
    public final int code;

    public NamedCodeEventB(int code, String name, JWPlayer player) {
        super(player);
        this.name = name;
        this.code = code;
    }
}
