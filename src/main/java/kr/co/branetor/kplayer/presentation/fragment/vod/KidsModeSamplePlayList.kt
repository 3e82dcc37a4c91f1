package kr.co.branetor.kplayer.presentation.fragment.vod

import java.util.LinkedList
import playlist.OnairPlaylistItem

/**
 * Adds no members; behaves exactly as a LinkedList of OnairPlaylistItem.
 */
class KidsModeSamplePlayList : LinkedList<OnairPlaylistItem>()
