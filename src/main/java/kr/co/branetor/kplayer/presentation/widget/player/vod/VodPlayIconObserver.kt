/*
 * Sets the play button's icon from the playing flag. True shows the play drawable and false shows
 * the pause drawable. The play-complete value is logged but has no effect on the result.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import androidx.appcompat.content.res.AppCompatResources

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel

import timber.log.Timber

class VodPlayIconObserver(
    private val viewModel: VodPlayerControlsViewModel,
    private val controls: VodPlayerControls
) : (Boolean) -> Unit {

    override fun invoke(isPlay: Boolean) {
        // A null completion value is logged as false.
        Timber.w("viewModel.getIsPlayComplete() : ${viewModel.getIsPlayComplete().value == true}")
        val icon = if (isPlay) {
            AppCompatResources.getDrawable(controls.context, R.drawable.ico_player_play)
        } else {
            AppCompatResources.getDrawable(controls.context, R.drawable.ico_player_pause)
        }
        // The drawable is read from the controls' own context, so it follows that view's theme.
        controls.togglePlay.setImageDrawable(icon)
    }
}
