package app.event2;

import ads.AdMeta;
import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Pairs a position with ad metadata; both are stored exactly as passed.
 */
public final class PositionSourceEvent extends PlayerEvent {
    public final int position;
    public final AdMeta source;

    public PositionSourceEvent(Player2 player, int position, AdMeta source) {
        super(player);
        this.position = position;
        this.source = source;
    }
}
