/*
 * Event that carries only its source JWPlayer and no payload.
 */
package player.event;

import com.jwplayer.pub.api.events.Event;

import com.jwplayer.pub.api.JWPlayer;

public final class SimplePlayerEvent extends Event {

    public SimplePlayerEvent(JWPlayer source) {
        super(source);
    }
}
