package player.event;

import app.event2.PlayerEventListener;

/**
 * Marker listener type with no methods; PlayerEventType.SEEK_RANGE names it as its listener class.
 */
public interface SeekRangeEvent extends PlayerEventListener {
}
