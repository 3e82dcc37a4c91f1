/*
 * Shows a fixed-size dialog that confirms leaving kids mode. Exit asks the hosting MainActivity to
 * open mode selection and then closes the dialog, while cancel reports "cancel" to the optional
 * listener before closing. Outside taps cannot cancel it, and a key listener consumes every key,
 * so Back is the only key that closes it.
 */
package kr.co.branetor.kplayer.kids.home

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import android.graphics.drawable.ColorDrawable
import kr.co.branetor.kplayer.common.MainActivity
import kr.co.branetor.kplayer.databinding.DialogKidsmodeExitBinding
import kr.co.branetor.utility.ConvertUtils

/**
 * 키즈 모드 종료 확인 Dialog
 */
class KidsHomeExitDialog : DialogFragment() {

    // binding
    private lateinit var mBinding: DialogKidsmodeExitBinding

    // 콜백 리스너
    interface SelectOptionClickListener {
        /**
         * Within this class, only the cancel button calls this, always with "cancel".
         */
        fun onCloseOption(state: String)
    }

    // Option 선택 콜백 리스너
    var mSelectOptionListener: SelectOptionClickListener? = null

    /**
     * 종료 버튼
     */
    private fun onExitButtonClick(view: View) {
        (activity as MainActivity).goToModeSelectActivity()
        // This step assumes the host activity is a MainActivity, since any other host makes the
        // cast fail.
        dismiss()
    }

    /**
     * 취소 버튼
     */
    private fun onCancelButtonClick(view: View) {
        mSelectOptionListener?.onCloseOption("cancel")
        dismiss()
    }

    /**
     * Key Listener
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { dlg, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Acting only on ACTION_DOWN means one Back press dismisses once. This path
                    // does not call the listener.
                    if (event!!.action == KeyEvent.ACTION_DOWN) {
                        dismiss()
                    }
                }
            }
            // Returning true for every key stops default handling, so keys other than Back do
            // nothing.
            true
        }
        return dialog
    }


    /**
     * Dialog 초기화 - 시작
     * @param inflater [LayoutInflater]
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogKidsmodeExitBinding.inflate(inflater, container, false)

        // A color of 0 is fully transparent, so only the layout's own background is visible.
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        isCancelable = false
        dialog?.setCancelable(false)

        // init Button Listener
        mBinding.llBtnExit.setOnClickListener { onExitButtonClick(it) }
        mBinding.llBtnCancel.setOnClickListener { onCancelButtonClick(it) }

        return mBinding.root
    }

    /**
     * Dialog 초기화 - 종료
     */
    override fun onResume() {

        super.onResume()

        dialog?.window?.let {

            val window: Window = it
            // The dp sizes are converted to pixels for the current screen and applied after
            // super.onResume, which overrides the window's default size.
            val width: Int = ConvertUtils.fromDpToPixelAsInt(requireContext(), 340f)
            val height: Int = ConvertUtils.fromDpToPixelAsInt(requireContext(), 230f)
            window.setLayout(width, height) // Dialog 사이즈 조절 하기
        }
    }
}
