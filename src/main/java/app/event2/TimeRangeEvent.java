/*
 * Immutable event holding startTime and endTime doubles; the constructor does not check that start
 * precedes end.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class TimeRangeEvent extends Event {
    public final double startTime;
    public final double endTime;
    public TimeRangeEvent(JWPlayer player, double startTime, double endTime) {
        super(player);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
