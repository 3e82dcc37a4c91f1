/*
 * Drives the pre-roll ad countdown: each timer tick hops to the UI thread, where the fragment's
 * counter sets the remaining-count label.
 */
package kr.co.branetor.kplayer.kids.vod

import android.view.View
import java.util.TimerTask

/**
 * kr.co.branetor.kplayer.kids.vod
 * PreRollTimerTask.kt
 *
 * Pre-Roll 타이머
 */
class PreRollTimerTask(private val fragment: KidsModeVodPlayerFragment) : TimerTask() {
    companion object {
        private fun updatePreRollCount(fragment: KidsModeVodPlayerFragment) {
            // Once the fragment has been left, neither the label nor the counter changes.
            if (fragment.mIsLeave) {
                return
            }
            // Remaining is 15 minus the counter: count 0 shows 15 and count 14 shows 1, while at
            // count 15 the label hides, skip appears and the timer is cancelled.
            if ((15 - fragment.preRollTimeCount) > 0) {
                fragment.mPlayerControls.mAdCount.text =
                    (15 - fragment.preRollTimeCount).toString()
            } else {
                fragment.mPlayerControls.mAdCount.visibility = View.GONE
                fragment.mPlayerControls.mAdSkip.visibility = View.VISIBLE
                fragment.mAdSkipTimer!!.cancel()
                fragment.mAdSkipTimer = null
            }
            fragment.preRollTimeCount++
        }
    }

    override fun run() {
        // A detached fragment has no activity, so the tick does nothing.
        val activityRef = fragment.activity ?: return  // fragment가 Attach 되었는지 확인
        activityRef.runOnUiThread { updatePreRollCount(fragment) }
    }
}
