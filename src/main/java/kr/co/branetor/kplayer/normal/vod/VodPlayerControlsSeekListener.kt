/*
 * Passes SeekBar progress to the view model's seek only when the user moved it, so progress set
 * from code never seeks; touch start and stop do nothing.
 */
package kr.co.branetor.kplayer.normal.vod

import android.widget.SeekBar

class VodPlayerControlsSeekListener(
    private val viewModel: VodPlayerControlsViewModel
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            viewModel.seek(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

}
