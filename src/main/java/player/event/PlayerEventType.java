/*
 * Enum of player events, each pairing the event name string that getName returns with the listener
 * interface class that getEventClass returns, so both satisfy the PlayerEvent contract; SEEK_RANGE
 * pairs "seekRange" with SeekRangeEvent.
 */
package player.event;

import events2.PlayerEvent;

public enum PlayerEventType implements PlayerEvent {
    SEEK_RANGE("seekRange", SeekRangeEvent.class),
    PLAYLIST_ITEM_TRANSITION("playlistItemTransition", PlaylistTransitionEvent.class);

    public final String eventName;
    public final Class listenerType;

    PlayerEventType(String eventName, Class listenerType) {
        this.eventName = eventName;
        this.listenerType = listenerType;
    }

    @Override
    public final String getName() {
        return this.eventName;
    }

    @Override
    public final Class getEventClass() {
        return this.listenerType;
    }
}
