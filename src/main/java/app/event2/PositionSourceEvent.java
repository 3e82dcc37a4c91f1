/*
 * Immutable event pairing an int position with a PlaylistItem, kept by reference as source
 * alongside the player given to Event.
 */
package app.event2;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class PositionSourceEvent extends Event {
    public final int position;
    public final PlaylistItem source;

    public PositionSourceEvent(JWPlayer player, int position, PlaylistItem source) {
        super(player);
        this.position = position;
        this.source = source;
    }
}
