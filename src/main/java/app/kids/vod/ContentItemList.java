/*
 * A LinkedList of PlaylistItem whose element lookups and removal check the argument's type first,
 * then hand matching or null arguments to LinkedList.
 */
package app.kids.vod;

import java.util.LinkedList;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

/**
 * Lookups with a non-PlaylistItem argument return false or -1 without searching. A null argument is
 * passed to LinkedList.
 */
public final class ContentItemList extends LinkedList<PlaylistItem> {
    @Override
    public final boolean contains(Object obj) {
        // The condition reduces to obj being null or a PlaylistItem; e.g. a String argument yields
        // false here, and the same test guards indexOf, lastIndexOf and remove.
        return !(obj == null ? false : !(obj instanceof PlaylistItem)) ? super.contains((PlaylistItem) obj) : false;
    }

    @Override
    public final int indexOf(Object obj) {
        return !(obj == null ? false : !(obj instanceof PlaylistItem)) ? super.indexOf((PlaylistItem) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj == null ? false : !(obj instanceof PlaylistItem)) ? super.lastIndexOf((PlaylistItem) obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        return !(obj == null ? false : !(obj instanceof PlaylistItem)) && super.remove((PlaylistItem) obj);
    }
}
