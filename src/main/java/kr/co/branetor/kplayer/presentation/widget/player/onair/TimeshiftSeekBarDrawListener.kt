/*
 * Hooks into KSeekBar's draw pass and lets the given screen draw on the seek bar's canvas after
 * the bar itself, but only while in timeshift.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.graphics.Canvas
import android.widget.SeekBar

import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel

class TimeshiftSeekBarDrawListener(private val viewModel: OnairPlayerControlsViewModel, private val screen: OnairCallbackScreen): KSeekBar.OnDrawListener {

    override fun onDrawSeekBarCustom(seekBar: SeekBar, canvas: Canvas) {
        // A null timeshift value skips drawing.
        if(true == viewModel.isTimeshift().value) {
            screen.drawCircle(seekBar, canvas)
        }
    }
}
