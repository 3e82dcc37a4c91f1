// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PlaylistEvent extends Event {
    private final java.util.List<com.jwplayer.pub.api.media.playlists.PlaylistItem> playlist;
    public PlaylistEvent(JWPlayer player, java.util.List<com.jwplayer.pub.api.media.playlists.PlaylistItem> playlist) { super(player); this.playlist = playlist; }
    public java.util.List<com.jwplayer.pub.api.media.playlists.PlaylistItem> getPlaylist() { return playlist; }
}
