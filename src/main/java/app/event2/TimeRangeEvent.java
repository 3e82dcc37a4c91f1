package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Start and end times are stored as given; nothing enforces start <= end.
 */
public final class TimeRangeEvent extends PlayerEvent {
    public final double startTime;
    public final double endTime;
    public TimeRangeEvent(Player2 player, double startTime, double endTime) {
        super(player);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
