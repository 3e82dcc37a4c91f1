/*
 * Shows a fixed-size exit confirmation dialog whose exit button leaves the current screen for mode
 * selection. The host activity is tried as KidsMainActivity first, then as MainActivity. The
 * cancel button reports "cancel" to an optional listener set through setSelectOptionClickListener
 * and closes the dialog. Touch-outside and normal cancel are switched off, so the back key is
 * handled by its own key listener. The binding lives only between onCreateView and onDestroyView.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kr.co.branetor.kplayer.databinding.DialogKidsmodeExitBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity
import kr.co.branetor.utility.ConvertUtils

class KidsHomeExitDialog : DialogFragment() {

    /**
     * Holds the view binding only while the view exists; onDestroyView clears it so the dialog
     * does not keep the views.
     */
    private var mBinding: DialogKidsmodeExitBinding? = null
    private val binding get() = mBinding

    /**
     * Optional; when it is null, the cancel button still dismisses.
     */
    private var mSelectOptionListener: SelectOptionClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // This listener returns true for every key, so the dialog consumes all key events. Only
        // the back key's ACTION_DOWN dismisses; its ACTION_UP and all other keys do nothing.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> {
                        dismiss() // 팝업 창 닫기
                    }
                }
            }
            true
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogKidsmodeExitBinding.inflate(inflater, container, false)
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        // Both the fragment and its dialog are made non-cancelable, so only the buttons and the
        // key listener close it.
        setCancelable(false)
        dialog?.setCancelable(false)
        // The exit path does not call the listener; it navigates and then dismisses.
        binding?.llBtnExit?.setOnClickListener {
            (activity as? KidsMainActivity)?.goToModeSelect() ?: (activity as MainActivity).goToModeSelectActivity()
            dismiss()
        }
        binding?.llBtnCancel?.setOnClickListener {
            mSelectOptionListener?.onCloseOption("cancel")
            dismiss()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mBinding = null
    }

    override fun onResume() {
        super.onResume()

        // Sizes are given in dp and converted so the window has the same physical size on every
        // screen density. They are applied in onResume, when the dialog window already exists.
        val width = ConvertUtils.fromDpToPixelAsInt(requireContext(), 340f)
        val height = ConvertUtils.fromDpToPixelAsInt(requireContext(), 230f)
        dialog?.window?.setLayout(width, height)
    }

    fun setSelectOptionClickListener(selectClickListener: SelectOptionClickListener) {
        this.mSelectOptionListener = selectClickListener
    }


    interface SelectOptionClickListener {
        fun onCloseOption(optionName: String)
    }
}
