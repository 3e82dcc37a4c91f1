package player.event;

import com.jwplayer.pub.api.events.listeners.EventListener;

/**
 * Listener type that PlayerEventType.SEEK_RANGE names: it takes the stream's seek range.
 */
public interface SeekRangeEvent extends EventListener {
    void onSeekRange(PlaybackEvent event);
}
