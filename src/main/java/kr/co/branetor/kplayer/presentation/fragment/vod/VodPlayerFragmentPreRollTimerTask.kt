package kr.co.branetor.kplayer.presentation.fragment.vod

import android.view.View
import java.util.TimerTask

/**
 * VOD 플레이어 프리롤 광고 카운트 타이머
 * - PreRoll 광고 재생 중 15초 카운트다운
 * - 15초 경과 후 광고 스킵 버튼 표시
 */
class VodPlayerFragmentPreRollTimerTask(
    private val fragment: VodPlayerFragment
) : TimerTask() {

    /**
     * Each run counts one tick. The text shows 15 minus the ticks so far, so it reads 14 on the
     * second run.
     */
    override fun run() {
        // 프래그먼트를 떠난 경우 아무것도 하지 않음
        if (fragment.mIsLeave) {
            return
        }

        // 광고 카운트다운 표시
        if (15 - fragment.preRollTimeCount > 0) {
            val count = (15 - fragment.preRollTimeCount).toString()
            fragment.activity?.runOnUiThread {
                fragment.mPlayerControls.mAdCount.text = count
            }
        } else {
            // 15초 경과 시 광고 카운트 숨기고 스킵 버튼 표시
            fragment.activity?.runOnUiThread {
                hideAdCountShowSkip()
            }
            // Cancelling and clearing the timer here stops the countdown after the skip button is
            // shown.
            fragment.mAdSkipTimer?.cancel()
            fragment.mAdSkipTimer = null
        }

        // The count still increments on the final run.
        fragment.preRollTimeCount++
    }

    /**
     * 광고 카운트 숨김 및 스킵 버튼 표시
     */
    private fun hideAdCountShowSkip() {
        fragment.mPlayerControls.mAdCount.visibility = View.GONE
        fragment.mPlayerControls.mAdSkip.visibility = View.VISIBLE
    }
}
