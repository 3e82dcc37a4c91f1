/*
 * Passes the user's drags on the seek bar to the view model as seeks and marks the controls as
 * touched.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.widget.SeekBar

import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel

class VodSeekBarListener(
    private val viewModel: VodPlayerControlsViewModel
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress changes made in code are skipped, so updating the bar from playback does not
        // trigger a seek.
        if (fromUser) {
            viewModel.seek(progress)
            viewModel.setIsTouch(true)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
