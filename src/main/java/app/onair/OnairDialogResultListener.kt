/*
 * Reacts to the on-air alert dialog's choice: "cancel" turns the ad API off, flags the fragment as
 * cancelled, resumes the cast player and removes the on-air fragment; "confirm" turns the ad API
 * on and plays the selected item.
 */
package app.onair

import app.onair.chat.ChatOptionListener
import app.playback.PlaybackSession
import cache.AnalyticsLogger
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment
import ui.dialog.VodDataAlertListener

class OnairDialogResultListener(val fragment: OnairPlayerFragment) :
    ChatOptionListener, VodDataAlertListener {
    override fun onOptionSelected(selected: String) {
        if (selected == "cancel") {
            AnalyticsLogger.getInstance().setAdApiEnabled(false)
            fragment.isCancelRequested = true
            PlaybackSession.castPlayer?.resumePlayback()
            if (fragment.activity is NormalMainActivity) {
                (fragment.activity as NormalMainActivity).removeOnairPlayerFragment()
            }
        } else if (selected == "confirm") {

            AnalyticsLogger.getInstance().setAdApiEnabled(true)

            fragment.isCancelRequested = false
            // A null selection returns here, which also skips clearing alertDialog below.
            val value = fragment.viewModel.selectedItemLive.value ?: return

            fragment.playSelectedItem(value)
        }

        // Any other string reaches only this reset.
        fragment.alertDialog = null
    }
}
