/*
 * Shows or hides the closed-caption control for a Boolean flag, picking the fullscreen toggle or
 * the regular caption button from the view model's fullscreen value.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.view.View

import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel

class SimpleVodCcVisibilityObserver(
    private val viewModel: VodPlayerControlsViewModel,
    private val controls: SimpleVodPlayerControls
) : (Boolean) -> Unit {
    override fun invoke(cc: Boolean) {
        // A null fullscreen value counts as not fullscreen, so the regular button is updated.
        if (viewModel.getIsFullscreen().value == true) {
            controls.toggleCc.visibility = if (cc) View.VISIBLE else View.GONE
        } else {
            controls.btnCc.visibility = if (cc) View.VISIBLE else View.GONE
        }
    }
}
