package kr.co.branetor.kplayer.presentation.fragment.vod

import java.util.LinkedList
import model.OnairPlaylistItem

/**
 * Adds no members and behaves as a plain LinkedList of playlist items.
 */
class SamplePlayList : LinkedList<OnairPlaylistItem>() {

}
