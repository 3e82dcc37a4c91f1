/*
 * Shows a title-less confirmation dialog for leaving simple mode. Exit asks the hosting
 * MainActivity to open mode selection and then dismisses the dialog, while cancel only dismisses
 * it. The view binding is held only between onCreateView and onDestroyView.
 */
package kr.co.branetor.kplayer.simple.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.MainActivity
import kr.co.branetor.kplayer.databinding.DialogSimplemodeExitBinding

class SimpleExitDialog: DialogFragment() {
    private var mBinding: DialogSimplemodeExitBinding? = null
    private val binding get() = mBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, because setStyle has no effect
        // once the dialog exists.
        setStyle(STYLE_NO_TITLE, R.style.SimpleHomeDialogExit)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        mBinding = DialogSimplemodeExitBinding.inflate(inflater, container, false)
        dialog?.window?.run {
            // The dialog's layout is forced to left-to-right regardless of the device locale.
            decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        binding?.tvDialogExit?.setOnClickListener {
            (activity as MainActivity).goToModeSelectActivity()
            dismiss()
        }

        binding?.tvDialogCancel?.setOnClickListener {
            dismiss()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so it doesn't keep the destroyed views alive while the fragment
        // instance survives.
        mBinding = null
    }

}
