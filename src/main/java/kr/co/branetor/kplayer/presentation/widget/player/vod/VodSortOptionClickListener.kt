/*
 * Handles the choice made in the mobile-data alert dialog. On confirm it allows mobile data use,
 * toggles playback and marks the controls as touched, in that order.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel

import timber.log.Timber

class VodSortOptionClickListener(
    private val viewModel: VodPlayerControlsViewModel
) : MobileDataAlertDialog.SortOptionClickListener {

    override fun onClickOption(type: String) {
        Timber.w("type check : $type")
        // Matching is exact and case-sensitive; any other string, including an empty one, does
        // nothing.
        when (type) {
            "confirm" -> {
                viewModel.toggleMobileDataUse(true)
                viewModel.togglePlay()
                viewModel.setIsTouch(true)
            }
            else -> {
                // nothing...
            }
        }
    }
}
