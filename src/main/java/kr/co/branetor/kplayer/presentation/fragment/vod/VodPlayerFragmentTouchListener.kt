package kr.co.branetor.kplayer.presentation.fragment.vod

import android.view.MotionEvent
import android.view.View

/**
 * VOD 플레이어 터치 이벤트 핸들러
 * - 더블탭 처리 시 연속 클릭 지원
 */
class VodPlayerFragmentTouchListener(
    private val fragment: VodPlayerFragment
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The width is stored on every touch so onDoubleTap can compute the tap fraction. A null
        // view leaves it null.
        fragment.viewSize = v?.width
        event?.let {
            // 더블탭 처리 중일 때의 터치 이벤트
            if (fragment.isDoubleClick) {
                // While a skip is pending, only ACTION_DOWN is counted, so each press adds at most
                // once.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // 이전 더블탭과 다른 영역의 터치는 소비하고 무시
                    if ("right" == fragment.movePosition &&
                        (it.x / fragment.viewSize!!) < 0.6) {
                        // Returning true consumes taps on the opposite side, so they neither add
                        // to the count nor reach the gesture detector.
                        return true
                    }
                    if ("left" == fragment.movePosition &&
                        (it.x / fragment.viewSize!!) > 0.4) {
                        return true
                    }

                    // 1초 이내의 연속 더블탭 처리
                    if (fragment.isDoubleClick &&
                        System.currentTimeMillis() - fragment.doubleClickStartTime <= 1000) {
                        // The 1000 ms window is measured from the last counted tap. Each counted
                        // tap restarts it and postpones the seek thread's 500 ms check.
                        fragment.doubleClickCount++
                        fragment.activity?.runOnUiThread {
                            updateMoveTimeOnTouch()
                        }
                        fragment.doubleClickStartTime = System.currentTimeMillis()
                    }
                }
            } else {
                // 일반 제스처 처리 (더블탭, 싱글탭, 스크롤 등)
                fragment.gestureDetector.onTouchEvent(it)
            }
        }
        // 이벤트가 없으면 소비한 것으로 처리
        return event == null
    }

    /**
     * 터치 이벤트 시 이동 시간 레이아웃 업데이트
     */
    private fun updateMoveTimeOnTouch() {
        fragment.mPlayerControls.setMoveTime(fragment.doubleClickCount, fragment.movePosition!!)
    }
}
