package kr.co.branetor.kplayer.presentation.fragment.vod

import java.util.LinkedList

import rd.OnairPlaylistItem

/**
 * 샘플 재생 목록
 */
class VodPlayerFragmentSamplePlayList : LinkedList<OnairPlaylistItem>() {

    /**
     * These overrides only delegate to LinkedList, so lookup and removal still use element
     * equality. remove(element) drops only the first equal item.
     */
    override fun contains(element: OnairPlaylistItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: OnairPlaylistItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: OnairPlaylistItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: OnairPlaylistItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): OnairPlaylistItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
