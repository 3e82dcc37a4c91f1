/*
 * Draw hook that lets the player controls paint their circle on the seek bar only while the
 * timeshift flag is true. A null or false flag draws nothing.
 */
package kr.co.branetor.kplayer.normal.onair

import android.graphics.Canvas
import android.widget.SeekBar

import kr.co.branetor.kplayer.common.onair.KSeekBar

class OnairSeekBarDrawListener(private val viewModel: OnairPlayerControlsViewModel, private val controls: OnairPlayerControls) : KSeekBar.OnDrawListener {

    override fun onDrawSeekBarCustom(seekBar: SeekBar, canvas: Canvas) {
        if(viewModel.isTimeshift.value == true) {
            controls.drawCircle(seekBar, canvas)
        }
    }
}
