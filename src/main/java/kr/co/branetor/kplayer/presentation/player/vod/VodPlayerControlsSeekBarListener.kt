/*
 * Turns user drags on a SeekBar into seek and touch calls on the VOD controls view model.
 */
package kr.co.branetor.kplayer.presentation.player.vod

import android.widget.SeekBar

import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel

class VodPlayerControlsSeekBarListener(private val viewModel: VodPlayerControlsViewModel) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Programmatic progress updates arrive with fromUser false, so they never trigger a seek
        // back into the view model.
        if (fromUser) {
            viewModel.seek(progress)
            viewModel.setIsTouch(true)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
