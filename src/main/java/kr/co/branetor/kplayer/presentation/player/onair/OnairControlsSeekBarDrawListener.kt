/*
 * Same gate for OnairPlayerControls: on each custom seek bar draw, the controls draw the circle
 * only when isTimeshift is true, not null or false.
 */
package kr.co.branetor.kplayer.presentation.player.onair

import android.graphics.Canvas
import android.widget.SeekBar
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel

class OnairControlsSeekBarDrawListener(
    private val viewModel: OnairPlayerControlsViewModel,
    private val controls: OnairPlayerControls
) : KSeekBar.OnDrawListener {
    override fun onDrawSeekBarCustom(seekBar: SeekBar, canvas: Canvas) {
        if (true == viewModel.isTimeshift.value) {
            controls.drawCircle(seekBar, canvas)
        }
    }
}
