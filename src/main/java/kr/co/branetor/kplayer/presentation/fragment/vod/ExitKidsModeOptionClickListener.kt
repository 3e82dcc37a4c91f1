/*
 * Resumes the fragment's player when the kids-home exit dialog closes with the "cancel" message.
 * Any other message leaves playback as it is.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import kr.co.branetor.kplayer.presentation.widget.dialog.KidsHomeExitDialog

class ExitKidsModeOptionClickListener(private val fragment: KidsModeVodPlayerFragment) : KidsHomeExitDialog.SelectOptionClickListener  {

    override fun onCloseOption(msg: String) {
        if ("cancel" == msg) {
            fragment.mPlayer.play()
        }
    }
}
