/*
 * Moves playback to the neighbouring entry of the replay list when a refresh is signalled, in a
 * direction set by the list fragment's sortOrder. It finds the item whose contentId matches
 * PlaybackSession.nonBroadcastItem. It then updates the parent VodPlayerFragment's next and
 * previous icons and asks the parent to set up the neighbouring item with its index.
 */
package app.vod.replay

import app.playback.PlaybackSession
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import listeners.RefreshListener

class ReplayNavigator(
    val listFragment: VodReplayListFragment
) : RefreshListener {

    override fun onRefresh() {
        val items = listFragment.contentItems
        when (listFragment.sortOrder) {
            "sequence" -> {
                // In "sequence" order the next item is at i + 1. A match at the last index only
                // marks it as last and returns. A match at size - 2, such as index 3 of 5, moves
                // to index 4, so the icons already show that item as last.
                for (i in items.indices.reversed()) {
                    if (items[i].contentId == PlaybackSession.nonBroadcastItem?.contentId) {
                        val parent = listFragment.parentFragment as VodPlayerFragment
                        when (i) {
                            items.size - 1 -> {
                                parent.updateNextPrevIcons(isFirstVod = false, isLastVod = true)
                                return
                            }
                            items.size - 2 -> {
                                parent.updateNextPrevIcons(isFirstVod = false, isLastVod = true)
                            }
                            else -> {
                                parent.updateNextPrevIcons(isFirstVod = false, isLastVod = false)
                            }
                        }
                        (listFragment.parentFragment as VodPlayerFragment).setupNonBroadcast(items[i + 1], i + 1)
                        return
                    }
                }
            }
            "last" -> {
                // In "last" order the list runs newest first, so the next item is at i - 1. A
                // match at index 0 stops. A match at index 1 moves to index 0, which is marked as
                // first.
                for (i in items.indices) {
                    if (items[i].contentId == PlaybackSession.nonBroadcastItem?.contentId) {
                        when (i) {
                            0 -> return
                            1 -> {
                                val parent = listFragment.parentFragment as VodPlayerFragment
                                parent.updateNextPrevIcons(isFirstVod = true, isLastVod = false)
                            }
                            else -> {
                                val parent = listFragment.parentFragment as VodPlayerFragment
                                parent.updateNextPrevIcons(isFirstVod = false, isLastVod = false)
                            }
                        }
                        (listFragment.parentFragment as VodPlayerFragment).setupNonBroadcast(items[i - 1], i - 1)
                        return
                    }
                }
            }
        }
    }
}
