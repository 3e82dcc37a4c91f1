/*
 * Forwards a channel chosen in the casting channel dialog to the fragment's callback screen view
 * model.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import kr.co.branetor.kplayer.presentation.widget.dialog.SelectOnairCastingChannelDialog

internal class CastingChannelOptionListener(private val fragment: OnairPlayerFragment):
    SelectOnairCastingChannelDialog.SelectOptionClickListener {
    override fun onClickOption(option: String?) {
        option?.let {
            // Option "27" is replaced by "26" before it reaches the view model; any other option
            // passes through unchanged, and a null option is ignored.
            if(option == "27"){
                fragment.mCallbackScreenViewModel.updatePlayerData("26")
            } else {
                fragment.mCallbackScreenViewModel.updatePlayerData(it)
            }
        }
    }

    override fun onCloseOption() {

    }
}
