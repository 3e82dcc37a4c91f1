/*
 * Shows the simple-mode exit layout in the SimpleVodDialogExit style over a transparent window.
 * Exit sends a MainActivity host to mode selection and dismisses, and Cancel only dismisses.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogSimplemodeExitBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity

class SimpleVodExitDialog: DialogFragment() {
    private var mBinding: DialogSimplemodeExitBinding? = null

    private val binding: DialogSimplemodeExitBinding?
        get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so the dialog is built with it.
        setStyle(STYLE_NO_TITLE, R.style.SimpleVodDialogExit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSimplemodeExitBinding.inflate(inflater, container, false)
        // A transparent window lets the layout's own background show.
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

        // Exit requires a MainActivity host; any other host throws ClassCastException.
        binding?.tvDialogExit?.setOnClickListener {
            (activity as MainActivity).goToModeSelectActivity()
            dismiss()
        }

        binding?.tvDialogCancel?.setOnClickListener {
            // Only closes; the host is not notified.
            dismiss()
        }

        return binding?.root;
    }

    override fun onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is destroyed.
        mBinding = null
    }
}
