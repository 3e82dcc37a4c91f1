/*
 * Bottom-sheet dialog for typing a chat message. Tapping the send view or using the keyboard's
 * send action closes the dialog and passes the trimmed, non-empty text to the send listener. A
 * text watcher keeps the input within 200 bytes in KSC5601 encoding and enables the send view only
 * while the text is non-empty. The binding is inflated in onCreateView, then wired up and focused
 * from onViewCreated, and onStart forces the sheet fully open. Callers register the send and
 * dismiss callbacks through the two setters, and the dismiss callback also runs after a send,
 * because sending dismisses the dialog.
 */
package kr.co.branetor.kplayer.normal.onair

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
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.coroutineScope

import android.graphics.drawable.ColorDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogOnairChatSendBinding
import kr.co.branetor.kplayer.normal.KTextWatcher

@AndroidEntryPoint
class OnairChatSendDialog : Hilt_OnairChatSendDialog() {

    /**
     * Null until onCreateView inflates it, and every access goes through safe calls.
     */
    private var binding: DialogOnairChatSendBinding? = null
    private var onSendMessageListener: ((msg: String) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    private fun initView() {
        binding?.apply {
            etChat.apply {
                val textWatcher = KTextWatcher()
                textWatcher.setOnTextWatcherListener(object : KTextWatcher.OnTextWatcherListener {
                    override fun onBeforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        // Only shows a toast when an edit starts at offset 127; it does not block
                        // the input.
                        if (start == 127) {
                            Toast.makeText(requireContext(), "별도 안내없이 더 이상 작성 불가", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        try {
                            // Counts length in KSC5601 bytes, where a Hangul syllable takes two
                            // bytes. Any text, even whitespace only, enables send, and sendChat
                            // filters empty results later.
                            val byteStr: ByteArray = s.toString().toByteArray(Charset.forName("KSC5601"))

                            val byteCount: Int = byteStr.size
                            binding?.tvSend?.isEnabled = byteCount > 0
                        }
                        catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    }

                    override fun afterTextChanged(text: Editable) {

                        try {
                            // KSC5601 기준 200바이트 초과 시 입력 삭제
                            val byteStr: ByteArray = text.toString().toByteArray(Charset.forName("KSC5601"))

                            val byteCount: Int = byteStr.size
                            // For example, 101 Hangul syllables encode to 202 bytes, so one
                            // syllable is removed, leaving 200 bytes.
                            if (byteCount > 200) {
                                // Each call removes the last character. The edit fires the
                                // watcher again, so removal repeats until the text is 200 bytes or
                                // less.
                                text.delete(text.length - 1, text.length)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                })
                addTextChangedListener(textWatcher)
                // Only IME_ACTION_SEND is consumed (returns true); every other action returns
                // false and gets the default editor handling.
                setOnEditorActionListener { textView, actionId, event ->

                    when (actionId) {
                        EditorInfo.IME_ACTION_SEND -> {
                            sendChat()
                            return@setOnEditorActionListener true
                        }
                        else -> {

                        }
                    }
                    return@setOnEditorActionListener false
                }
            }

            tvSend.setOnClickListener {
                sendChat()
            }
        }
    }

    private fun sendChat() {
        // The text is read before dismiss(). Whitespace-only input still closes the dialog but
        // never reaches the send listener.
        val message = binding?.etChat?.text.toString().trim()
        dismiss()
        if (message.isNotEmpty()) {
            onSendMessageListener?.invoke(message)
        }
    }

    private fun showSoftKey() {
        binding?.etChat?.requestFocus()
        // Focus is requested at once. The keyboard request waits 300 ms and runs only while the
        // lifecycle is at least STARTED.
        lifecycle.coroutineScope.launchWhenStarted {
            delay(300)
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding?.etChat, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogOnairChatSendBinding.inflate(inflater, container)
        dialog?.setCanceledOnTouchOutside(true)

        dialog?.window?.apply {
            // A transparent background with dimming cleared leaves the screen behind visible and
            // undimmed around the sheet.
            this.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog?.window?.clearFlags(FLAG_DIM_BEHIND)
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    /**
     * onStart depends on this being a BottomSheetDialog, since it looks up a BottomSheetBehavior
     * on the content's parent.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.TranslucentDialog)

    override fun onStart() {
        super.onStart()
        // The content view's parent is the sheet container, so its behavior can be set to fully
        // expanded each time the dialog starts.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showSoftKey()

        // API 30 and above hide the status bar through the window's insets controller, while older
        // versions set FLAG_FULLSCREEN on the window.
        if (Build.VERSION.SDK_INT >= 30) {
            dialog?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

    }

    /**
     * Stored until dismissal; if none is set, dismissing simply calls nothing.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        this.onDismissListener = listener
    }

    fun setOnSendMessageListener(listener: (msg: String) -> Unit) {
        this.onSendMessageListener = listener
    }

}
