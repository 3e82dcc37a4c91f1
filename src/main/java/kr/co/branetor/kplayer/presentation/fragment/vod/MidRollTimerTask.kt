/*
 * Timer task that counts mid-roll ad ticks on the fragment, then skips the ad and stops the skip
 * timer once the count reaches 15.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import java.util.TimerTask

internal class MidRollTimerTask(private val fragment: KidsModeVodPlayerFragment) : TimerTask() {

    override fun run() {
        // The count is checked before it is incremented, so starting from 0 the skip happens on
        // the 16th run. After the reset, the count ends that run at 1.
        if (fragment.midRollTimeCount >= 15) {
            fragment.mPlayer.skipAd()
            fragment.midRollTimeCount = 0
            fragment.mAdSkipTimer?.cancel()
            fragment.mAdSkipTimer = null
        }

        fragment.midRollTimeCount++
    }
}
