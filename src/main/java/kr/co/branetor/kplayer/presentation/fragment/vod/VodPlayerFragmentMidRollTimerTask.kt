package kr.co.branetor.kplayer.presentation.fragment.vod

import java.util.TimerTask

/**
 * VOD 플레이어 중간 광고(미드롤) 타이머
 * - 카운트가 15 이상이 되면 광고 처리 후 카운트와 스킵 타이머를 초기화
 */
class VodPlayerFragmentMidRollTimerTask(
    private val fragment: VodPlayerFragment
) : TimerTask() {

    /**
     * The check runs before the increment, so the branch fires on the run where the count is
     * already 15. Counting then restarts at 1.
     */
    override fun run() {
        // 15초 경과 시 광고 처리 및 타이머 정리
        if (fragment.midRollTimeCount >= 15) {
            fragment.mPlayer.skipAd()
            fragment.midRollTimeCount = 0
            fragment.mAdSkipTimer?.cancel()
            fragment.mAdSkipTimer = null
        }

        fragment.midRollTimeCount++
    }
}
