/*
 * Passes user drags on a seek bar to the view model, seeking only in timeshift mode.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.widget.SeekBar

import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel

class TimeshiftSeekBarChangeListener(private val viewModel: OnairPlayerControlsViewModel): SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (false != fromUser) {
            // Hidden on every user drag, even outside timeshift.
            viewModel.updatePlayToggleVisible(isVisible = false)
            // A null value counts as not timeshift.
            if(true == viewModel.isTimeshift().value) {
                // Progress is divided by 100.0, so a progress of 250 seeks to 2.5.
                viewModel.seek((progress / 100.0), true)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }
}
