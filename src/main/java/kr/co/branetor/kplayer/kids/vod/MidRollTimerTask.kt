/*
 * Counts timer ticks after a mid-roll ad and shows the player's skip control once the fragment's
 * counter reaches 15, then stops the skip timer.
 */
package kr.co.branetor.kplayer.kids.vod

import java.util.TimerTask
import ta.VideoPlayer

/**
 * kr.co.branetor.kplayer.kids.vod
 * MidRollTimerTask.kt
 *
 * Mid-Roll 이후 Skip 가능 타이머
 */
class MidRollTimerTask(private val fragment: KidsModeVodPlayerFragment) : TimerTask() {
    override fun run() {
        if (fragment.midRollTimeCount >= 15) {
            (fragment.mPlayer as VideoPlayer).showAdSkip()
            fragment.midRollTimeCount = 0
            if (fragment.mAdSkipTimer != null){
                fragment.mAdSkipTimer!!.cancel()
                fragment.mAdSkipTimer = null
            }
        }
        // Also runs after a reset: at count 15 the skip is shown, the counter drops to 0, and this
        // tick ends at 1.
        fragment.midRollTimeCount++
    }
}
