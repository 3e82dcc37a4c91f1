/*
 * A LinkedList of PlaylistItem whose overrides each just call the LinkedList version, so it
 * behaves as a plain linked list.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import java.util.LinkedList

import com.jwplayer.pub.api.media.playlists.PlaylistItem

/**
 * 샘플 재생 목록
 */
class VodPlayerFragmentSamplePlayList : LinkedList<PlaylistItem>() {

    override fun contains(element: PlaylistItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PlaylistItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PlaylistItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal item, and returns false when none matches.
     */
    override fun remove(element: PlaylistItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PlaylistItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
