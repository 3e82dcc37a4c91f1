/*
 * Click handler for SimpleModeExitDialogFragment: id 0 makes the hosting SimpleMainActivity leave
 * simple mode and then closes the dialog, and any other id only closes it.
 */
package ui.dialog

import android.view.View
import kr.co.branetor.kplayer.ui.simple.SimpleMainActivity

/**
 * SimpleModeExitDialogFragment에서 버튼클릭시 호출될 리스너
 *
 */
class DialogClickListener(private val listener: SimpleModeExitDialogFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                (listener.activity as SimpleMainActivity).exitSimpleMode()
                listener.dismiss()
            }
            else -> listener.dismiss()
        }
    }
}
