/*
 * Timer task that sets the clip fragment's mIsScrollTimer flag to true, running on the Timer's
 * background thread.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import java.util.TimerTask

class ScrollTimerTask(private val tvClipFragment: TVClipFragment) : TimerTask() {
    override fun run() {
        tvClipFragment.mIsScrollTimer = true
    }
}
