package kr.co.branetor.kplayer.kids.vod

import java.util.LinkedList
import xb.MediaItem2

/**
 * kr.co.branetor.kplayer.kids.vod.SamplePlayList.kt
 *
 * 비디오 목록 (PlayList)
 */
class SamplePlayList : LinkedList<MediaItem2>()
