/*
 * Maps the playlist, playlistItem and playlistComplete events to string names and the listener
 * classes getEventClass returns.
 */
package events2;

import listeners.ProfileListener;
import listeners.QualityListener;
import listeners.RefreshListener;

public enum PlaylistEvent implements PlayerEvent {
    PLAYLIST("playlist", QualityListener.class),
    PLAYLIST_ITEM("playlistItem", ProfileListener.class),
    PLAYLIST_COMPLETE("playlistComplete", RefreshListener.class);
    
    /**
     * Camel-case name such as playlistItem, returned by getName rather than name().
     */
    public final String name;
    public final Class eventClass;

    private PlaylistEvent(String name, Class eventClass) {
        this.name = name;
        this.eventClass = eventClass;
    }
    
    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class getEventClass() {
        return this.eventClass;
    }
}
