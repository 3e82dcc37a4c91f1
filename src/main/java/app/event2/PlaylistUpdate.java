/*
 * Player event that carries a new playlist; RelatedFeed.onPlaylistUpdate reads items and resets
 * its related-feed state.
 */
package app.event2;

import java.util.ArrayList;
import java.util.List;

import com.jwplayer.pub.api.JWPlayer;

import com.jwplayer.pub.api.events.Event;

public final class PlaylistUpdate extends Event {
    public final List items;

    public PlaylistUpdate(JWPlayer player, ArrayList arrayList) {
        super(player);
        this.items = arrayList;
    }
}
