/*
 * A linked list of JW Player playlist items that adds no members of its own.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import java.util.LinkedList
import com.jwplayer.pub.api.media.playlists.PlaylistItem

class SamplePlayList : LinkedList<PlaylistItem>() {

}
