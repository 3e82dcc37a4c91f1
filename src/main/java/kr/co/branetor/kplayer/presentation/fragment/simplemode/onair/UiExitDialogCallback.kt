package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

/**
 * UI 종료 다이얼로그에 전달되는 콜백.
 * - 아무 동작도 수행하지 않음.
 */
internal object UiExitDialogCallback : () -> Unit {
    /**
     * 아무 작업도 수행하지 않음.
     */
    override fun invoke() {
    }
}
