/*
 * A draw hook for the seek bar that adds the controls' circle only in timeshift mode, read from
 * the view model at each draw. It logs on every draw.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.graphics.Canvas
import android.widget.SeekBar
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel
import timber.log.Timber

class OnairPlayerControlsSeekBarDraw(
    private val onairPlayerControlsViewModel: OnairPlayerControlsViewModel,
    private val onairPlayerControls: OnairPlayerControls
) : KSeekBar.OnDrawListener {

    override fun onDrawSeekBarCustom(seekBar: SeekBar, canvas: Canvas) {

        Timber.w("onDrawSeekBarCustom")

        val isTimeshift = onairPlayerControlsViewModel.isTimeshift.value

        // A null value counts as not timeshift, so nothing extra is drawn until the flag is set to
        // true.
        if (isTimeshift == true) {
            this.onairPlayerControls.drawCircle(seekBar, canvas)
        }
    }

}
