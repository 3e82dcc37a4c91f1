package kr.co.branetor.kplayer.presentation.widget.dialog

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogDataProgressBinding
import kr.co.branetor.kplayer.presentation.base.BaseDialogFragment

/**
 * Progress shown while the player's data loads. Added to a container it shows in place (a
 * DialogFragment with a container id does not open a window); shown alone it is a dialog.
 */
class DataProgressDialog(private val cancelable: Boolean = true) :
    BaseDialogFragment<DialogDataProgressBinding>(R.layout.dialog_data_progress) {

    override fun afterViewCreated() {
        isCancelable = cancelable
    }
}
