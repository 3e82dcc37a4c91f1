package kr.co.branetor.kplayer.presentation.fragment.vod

import android.view.GestureDetector
import android.view.MotionEvent
import com.jwplayer.pub.api.PlayerState
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentVodPlayerBinding

/**
 * VOD 플레이어 제스처 처리 로직
 * 더블탭(10초 건너뛰기) 및 스크롤 제스처 처리
 */
class VodPlayerGestureListener(
    private val fragment: VodPlayerFragment
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * 더블탭 제스처 처리
     * - 가로 60% 이상 영역: 앞으로 건너뛰기
     * - 가로 40% 이하 영역: 뒤로 건너뛰기
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val viewSize = fragment.viewSize ?: return false

        // 위치 결정: 가로 60% 이상이면 오른쪽, 40% 이하면 왼쪽
        when {
            // Example: on a 1000 px wide view, a tap at x=700 gives 0.7 and counts as right. A tap
            // at x=500 falls in the middle band and is not handled.
            e.x / viewSize >= 0.6 -> fragment.movePosition = "right"
            e.x / viewSize <= 0.4 -> fragment.movePosition = "left"
            else -> return false
        }

        // 이미 더블클릭 처리 중이거나 컨트롤러 UI가 숨김 상태가 아니면 무시
        if (fragment.movePosition.isNullOrEmpty() ||
            fragment.isDoubleClick ||
            fragment.mPlayerControlsViewModel.getIsControllerUiVisible().value != false) {
            // Skips start only while the controller UI is hidden. A null visibility value blocks
            // them too.
            return false
        }

        // 더블클릭 상태 설정
        fragment.mPlayerState = fragment.mPlayer.state
        fragment.isDoubleClick = true

        // 현재 재생 중지
        fragment.mPlayer.pause()

        // 클릭 시간 기록 및 카운터 증가
        fragment.doubleClickStartTime = System.currentTimeMillis()
        // Each counted tap adds 10 to the jump. While isDoubleClick is set, the touch listener
        // raises this further.
        fragment.doubleClickCount++

        // 이동 시간 레이아웃 표시
        fragment.mPlayerControls.showMoveTimeLayout(fragment.movePosition!!)
        fragment.mPlayerControls.setMoveTime(fragment.doubleClickCount, fragment.movePosition!!)

        // 백그라운드 스레드에서 500ms 후 실제 시크 수행
        Thread {
            // This runs on a separate thread because it sleeps in 500 ms steps until the taps
            // stop.
            seekAfterDoubleTap()
        }.start()

        return false
    }

    /**
     * 스크롤 제스처 처리 (컨트롤 숨김 및 모션 전환 활성화)
     */
    override fun onScroll(
        event: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        fragment.mPlayerControls.hideControls()
        fragment.enableRemovedMotionTransition()

        // Returning true marks the scroll as consumed.
        return true
    }

    /**
     * 싱글탭 제스처 처리
     * - 미니/플로팅 화면에서 탭 시 전체화면으로 확장
     * - 컨트롤러 UI 토글
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // 미니/플로팅 화면이면 전체화면으로 확장
        if ((fragment.mBinding as FragmentVodPlayerBinding).videoMotionLayout.startState == R.id.collapsed) {
            // After expanding, the same tap still goes on to toggle the controls.
            fragment.expandPlayer()
        }

        // 컨트롤러 UI 표시/숨김 토글
        if (fragment.mPlayerControlsViewModel.getIsControllerUiVisible().value == false) {
            fragment.mPlayerControlsViewModel.setControllerUiVisible(true)
            // The timer is restarted only when the controls are shown.
            fragment.updateTimer()
        } else {
            fragment.mPlayerControlsViewModel.setControllerUiVisible(false)
        }

        return false
    }

    /**
     * 더블탭 완료 후 실제 시크 수행
     */
    private fun seekAfterDoubleTap() {
        // Each new tap moves doubleClickStartTime forward, so every 500 ms check waits again until
        // a full 500 ms has passed without a tap.
        while (true) {
            Thread.sleep(500)

            // 500ms 이내의 연속 더블탭이 없으면 시크 실행
            if (System.currentTimeMillis() - fragment.doubleClickStartTime >= 500) {
                fragment.isDoubleClick = false

                when {
                    "right" == fragment.movePosition -> {
                        // Example: at position 30 with 3 taps, the seek target is 60.
                        val pos = fragment.mPlayer.position +
                                (fragment.doubleClickCount * 10)
                        fragment.mPlayer.seek(pos)
                    }
                    "left" == fragment.movePosition -> {
                        val currentPos = fragment.mPlayer.position
                        val targetPos = currentPos - (fragment.doubleClickCount * 10)

                        // The target is clamped to 0. Example: position 25 with 3 taps gives -5,
                        // so the seek goes to 0.
                        if (targetPos < 0) {
                            fragment.mPlayer.seek(0.0)
                        } else {
                            fragment.mPlayer.seek(targetPos)
                        }
                    }
                }

                // The count is reset so the next double tap starts again from a single step.
                fragment.doubleClickCount = 0

                // 이전에 재생 중이었으면 재생 재개
                if (fragment.mPlayerState == PlayerState.PLAYING) {
                    fragment.mPlayer.play()
                }

                // The view change is posted to the UI thread because this code runs on the worker
                // thread.
                fragment.activity?.runOnUiThread {
                    hideMoveTimeLayout()
                }

                break
            }
        }
    }

    /**
     * 이동 시간 레이아웃 숨김
     */
    private fun hideMoveTimeLayout() {
        fragment.mPlayerControls.hideMoveTimeLayout()
    }
}
