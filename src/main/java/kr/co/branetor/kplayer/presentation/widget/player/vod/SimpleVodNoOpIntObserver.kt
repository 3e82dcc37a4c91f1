/*
 * Integer callback that ignores every value, null included.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

internal object SimpleVodNoOpIntObserver : (Int?) -> Unit {
    override fun invoke(progress: Int?) {
    }
}
