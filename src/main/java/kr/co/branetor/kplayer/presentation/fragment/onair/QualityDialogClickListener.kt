/*
 * Handles a quality choice from the on-air quality dialog by changing the current item's media
 * type and rerunning player setup.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectOnairQualityDialog

internal class QualityDialogClickListener(private val fragment: OnairPlayerFragment):
    SelectOnairQualityDialog.OnClickListener {
    override fun onClickQuality(mediaType: String) {
        (fragment.mCallbackScreenViewModel.getCurrentOnairItem().value as OnairItem?)?.let { onairItem ->
            onairItem.media_type = mediaType
            // The item is changed in place, so the view model's current item carries the new media
            // type; nothing happens without a current item.
            fragment.updatePlayerSetup(onairItem)
        }
    }
}
