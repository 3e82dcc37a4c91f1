/*
 * Immutable event carrying an int index with two doubles, lat and lon, stored without any range or
 * validity check.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class PositionEvent extends Event {
    public final int index;
    public final double lat;

    public final double lon;

    public PositionEvent(JWPlayer player, int index, double lat, double lon) {
        super(player);
        this.index = index;
        this.lat = lat;
        this.lon = lon;
    }
}
