package kr.co.branetor.kplayer.presentation.fragment.vod

import java.util.LinkedList
import com.jwplayer.pub.api.media.playlists.PlaylistItem

/**
 * Adds no members; behaves exactly as a LinkedList of PlaylistItem.
 */
class KidsModeSamplePlayList : LinkedList<PlaylistItem>()
