/*
 * Handles the close option of the kids-home exit dialog: only the "cancel" message resumes the
 * fragment's player, and any other message leaves playback as it is.
 */
package kr.co.branetor.kplayer.kids.vod

import kr.co.branetor.kplayer.kids.home.KidsHomeExitDialog
import ta.VideoPlayer

class ExitKidsModeOptionListener(private val fragment: KidsModeVodPlayerFragment) :
    KidsHomeExitDialog.SelectOptionClickListener {

    override fun onCloseOption(msg: String) {
        if ("cancel" == msg) {
            (fragment.mPlayer as VideoPlayer).resume()
        }
    }
}
