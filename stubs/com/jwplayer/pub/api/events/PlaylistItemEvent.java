// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PlaylistItemEvent extends Event {
    private final int index;
    private final com.jwplayer.pub.api.media.playlists.PlaylistItem playlistItem;
    public PlaylistItemEvent(JWPlayer player, int index, com.jwplayer.pub.api.media.playlists.PlaylistItem playlistItem) { super(player); this.index = index; this.playlistItem = playlistItem; }
    public int getIndex() { return index; }
    public com.jwplayer.pub.api.media.playlists.PlaylistItem getPlaylistItem() { return playlistItem; }
}
