/*
 * Shows a transparent bottom sheet with one text field for typing a chat message, and opens the
 * soft keyboard after a short delay. A text watcher turns the send button on only for non-empty
 * text and cuts the input to at most 200 bytes in the KSC5601 encoding. The keyboard's send action
 * and the send button both go through sendChat. sendChat dismisses the sheet and passes the
 * trimmed, non-empty message to the send listener. Dismissing by any route calls the dismiss
 * listener from onDismiss. Both listeners are plain setter-held lambdas and can stay null.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogOnairChatSendBinding
import kr.co.branetor.kplayer.presentation.widget.watcher.KTextWatcher

class OnairChatSendDialog : Hilt_OnairChatSendDialog() {

    private var mBinding: DialogOnairChatSendBinding? = null

    private var mOnDismissListener: (() -> Unit)? = null

    private var mOnSendMessageListener: ((String) -> Unit)? = null

    private fun initView() {
        mBinding?.etChat?.run {
            addTextChangedListener(KTextWatcher().apply {
                setOnTextWatcherListener(object : KTextWatcher.OnTextWatcherListener {
                    override fun onBeforeTextChanged(
                        text: CharSequence, start: Int, count: Int, after: Int
                    ) {
                        // Shows a toast when an edit begins at index 127, that is, when something
                        // is typed or replaced at the 128th character position.
                        if (start == 127) {
                            Toast.makeText(
                                requireContext(),
                                "별도 안내없이 더 이상 작성 불가",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onTextChanged(
                        text: CharSequence, start: Int, before: Int, count: Int
                    ) {
                        try {
                            val textStr = text.toString()
                            // The length is measured in KSC5601 bytes, not in characters, so an
                            // empty field gives 0 and turns send off. Text made only of spaces
                            // still turns it on, but sendChat trims it away and sends nothing.
                            val byteCheck = textStr.toByteArray(charset("KSC5601")).size
                            mBinding?.tvSend?.isEnabled = (byteCheck > 0)
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    }

                    override fun afterTextChanged(s: Editable) {
                        val src = s.toString()

                        try {
                            // In this encoding a Hangul syllable takes two bytes and ASCII takes
                            // one. 100 syllables are exactly 200 bytes and stay; a 101st makes 202
                            // bytes, and the last character is removed.
                            val byteCheck = src.toByteArray(charset("KSC5601")).size

                            if (byteCheck > 200) {
                                // Removes one character, the last one. Editing s
                                // re-enters this callback, so it repeats until 200 bytes or less.
                                s.delete(s.length - 1, s.length)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            })

            // Only IME_ACTION_SEND is consumed; returning false for any other action leaves it to
            // the default handling.
            setOnEditorActionListener { textView, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> {
                        sendChat()

                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }

        mBinding?.tvSend?.setOnClickListener {
            sendChat()
        }
    }

    private fun sendChat() {
        // The text is read before dismiss() so the message is captured while the views still
        // exist.
        val chatMessage = mBinding?.etChat?.text.toString().trim()

        // The sheet closes even when the message is empty; only the callback is skipped.
        dismiss()

        if (chatMessage.isNotEmpty()) {
            mOnSendMessageListener?.invoke(chatMessage)
        }
    }

    private fun showSoftKey() {
        mBinding?.etChat?.requestFocus()

        // The 300 ms delay lets the dialog window take focus before the keyboard is requested.
        // lifecycleScope cancels the coroutine if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(300)

            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.showSoftInput(mBinding?.etChat, 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A BottomSheetDialog is needed because onStart looks up the BottomSheetBehavior of the
        // view's parent.
        return BottomSheetDialog(requireContext(), R.style.TranslucentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogOnairChatSendBinding.inflate(inflater, container)

        dialog?.setCanceledOnTouchOutside(true)

        // The background is transparent and there is no dim, so the screen behind the sheet stays
        // fully visible.
        dialog?.window?.apply {
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        showSoftKey()

        // On API 30 and later the status bar is hidden through the insets controller; older
        // versions use the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = dialog?.window?.insetsController
            controller?.hide(WindowInsets.Type.statusBars())
        } else {
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // The fragment's view sits inside the sheet container that carries the
        // BottomSheetBehavior. Expanding it fully keeps the input above the keyboard instead of
        // half-collapsed.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        mOnDismissListener?.invoke()
    }

    fun setOnDismissListener(listener: () -> Unit) {
        mOnDismissListener = listener
    }

    fun setOnSendMessageListener(listener: (String) -> Unit) {
        mOnSendMessageListener = listener
    }
}
