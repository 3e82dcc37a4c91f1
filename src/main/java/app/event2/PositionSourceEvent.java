package app.event2;

import ads.AdMeta;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

/**
 * Pairs a position with ad metadata; both are stored exactly as passed.
 */
public final class PositionSourceEvent extends Event {
    public final int position;
    public final AdMeta source;

    public PositionSourceEvent(JWPlayer player, int position, AdMeta source) {
        super(player);
        this.position = position;
        this.source = source;
    }
}
