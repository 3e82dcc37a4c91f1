/*
 * Subtype of NamedCodeEvent adding nothing; it forwards code, name and player unchanged.
 */
package app.event2;

import com.jwplayer.pub.api.JWPlayer;

public final class NamedCodeSubEvent extends NamedCodeEvent {
    public NamedCodeSubEvent(int code, String name, JWPlayer player) {
        super(code, name, player);
    }
}
