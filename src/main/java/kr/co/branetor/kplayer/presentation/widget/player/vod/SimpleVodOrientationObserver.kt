/*
 * Logs each orientation value it receives, and logs a second message when the value is portrait or
 * landscape; it changes no view or state.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.content.res.Configuration

import timber.log.Timber

internal object SimpleVodOrientationObserver : (Int) -> Unit {
    override fun invoke(orientation: Int) {
        Timber.e("observe orientation: $orientation")

        // Any other value, such as undefined, gets only the first log line.
        if (
            orientation == Configuration.ORIENTATION_PORTRAIT ||
            orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            Timber.w("observe orientation call updateSeekBarUi")
        }
    }
}
