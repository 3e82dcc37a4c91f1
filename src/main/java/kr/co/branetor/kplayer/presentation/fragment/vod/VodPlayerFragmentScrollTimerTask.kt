package kr.co.branetor.kplayer.presentation.fragment.vod

import java.util.TimerTask

/**
 * 스크롤 타이머 태스크
 * 실행 시 스크롤 타이머 만료 상태를 표시
 */
class VodPlayerFragmentScrollTimerTask(
    private val fragment: VodPlayerFragment
) : TimerTask() {

    override fun run() {
        // The flag is only ever set here, never cleared.
        fragment.mIsScrollTimer = true
    }
}
