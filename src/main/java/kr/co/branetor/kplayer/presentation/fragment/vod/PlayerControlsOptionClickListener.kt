/*
 * Handles choices from the sequence selection dialog: turns the tapped position into a sequence
 * number on the fragment, pushes it to the player controls view model, and on every click or close
 * sets touch to true.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import kr.co.branetor.kplayer.presentation.widget.dialog.SelectSequenceDialog

class PlayerControlsOptionClickListener(private val fragment: SimpleModeVodPlayerFragment) :
    SelectSequenceDialog.SelectOptionClickListener {

    override fun onClickOption(integer: Int?) {
        // A null position leaves the current sequence untouched, but touch is still set below.
        integer?.let {
            if (fragment.isBroadcastYn) {
                fragment.currentSequenceNumber = it
            } else {
                // Position is counted from the end here, e.g. with 5 sequences position 0 gives 4
                // and position 4 gives 0.
                fragment.currentSequenceNumber = fragment.sequenceArray.size - 1 - it
            }
            fragment.mPlayerControlsViewModel.setSelectedSequence(fragment.currentSequenceNumber)

        }
        fragment.mPlayerControlsViewModel.setIsTouch(true)
    }

    override fun onCloseOption() {
        fragment.mPlayerControlsViewModel.setIsTouch(true)
    }
}
