package player.event;

import com.jwplayer.pub.api.events.listeners.EventListener;

/**
 * Marker listener type with no methods; PlayerEventType.SEEK_RANGE names it as its listener class.
 */
public interface SeekRangeEvent extends EventListener {
}
