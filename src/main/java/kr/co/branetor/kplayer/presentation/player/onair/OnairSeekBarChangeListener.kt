/*
 * Turns user drags on the seek bar into view model calls. Any user change hides the play toggle,
 * and during timeshift it seeks to progress divided by 100.
 */
package kr.co.branetor.kplayer.presentation.player.onair

import android.widget.SeekBar
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel

class OnairSeekBarChangeListener(private val viewModel: OnairPlayerControlsViewModel) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Programmatic progress updates are ignored, so only touches trigger a seek.
        if (fromUser) {
            viewModel.updatePlayToggleVisible(false)

            if (true == viewModel.isTimeshift.value) {
                // Progress 50 seeks to 0.5.
                viewModel.seek(progress.toDouble() / 100f, true)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
