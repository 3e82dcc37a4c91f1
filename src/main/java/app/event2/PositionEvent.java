package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Index plus two doubles, stored as given with no range check on lat or lon.
 */
public final class PositionEvent extends PlayerEvent {
    public final int index;
    public final double lat;

    public final double lon;

    public PositionEvent(Player2 player, int index, double lat, double lon) {
        super(player);
        this.index = index;
        this.lat = lat;
        this.lon = lon;
    }
}
