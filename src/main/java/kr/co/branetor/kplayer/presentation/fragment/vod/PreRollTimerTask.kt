/*
 * Drives the pre-roll ad countdown. Each timer tick moves to the UI thread and shows the seconds
 * left on the ad counter. At zero, it swaps the counter for the skip button and cancels the timer.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.view.View
import java.util.TimerTask

internal class PreRollTimerTask(private val fragment: KidsModeVodPlayerFragment) : TimerTask() {
    override fun run() {
        // Views may only be changed on the main thread. When the fragment has no activity, the
        // tick is dropped.
        fragment.activity?.runOnUiThread { tickPreRoll(fragment) }
    }

    companion object {
        fun tickPreRoll(fragment: KidsModeVodPlayerFragment) {
            // Once mIsLeave is set, ticks stop updating views and stop advancing the count.
            if (fragment.mIsLeave) return

            // With preRollTimeCount at 0 the counter reads 15, and at 14 it reads 1. At 15 the
            // skip button appears.
            if (15 - fragment.preRollTimeCount > 0) {
                fragment.mPlayerControls.mAdCount.text = (15 - fragment.preRollTimeCount).toString()
            } else {
                fragment.mPlayerControls.mAdCount.visibility = View.GONE
                fragment.mPlayerControls.mAdSkip.visibility = View.VISIBLE
                fragment.mAdSkipTimer!!.cancel()
                fragment.mAdSkipTimer = null
            }
            fragment.preRollTimeCount++
        }
    }
}
