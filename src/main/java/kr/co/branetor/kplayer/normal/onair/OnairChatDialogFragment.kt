/*
 * Shows a live chat panel in a dialog: a main-thread Handler loop polls the view model for the
 * chat list, each non-empty result is rendered in a new adapter, and a logged-in user can write or
 * report messages. Polling is a single self-reposting runnable, and every restart cancels the
 * previous one. Writing, reporting or dragging stops polling; closing the input, a report result,
 * a previous-page response or the scroll reaching idle restarts it after one second. Scrolling to
 * the top requests older chat once, and the request stays blocked until a response with a negative
 * reqCount arrives. Input is capped by its KSC5601 byte length, and emoticon alt texts loaded from
 * a JSON asset are passed to every adapter.
 */
package kr.co.branetor.kplayer.normal.onair

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json
import kr.co.branetor.domain.model.mapper.OnairChatEmoticonAltText
import kr.co.branetor.domain.model.response.chatapi.ChatRead
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.SsoManager
import kr.co.branetor.kplayer.common.dialog.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.FragmentOnairChatDialogBinding
import kr.co.branetor.kplayer.intro.login.LoginWebViewActivity
import kr.co.branetor.kplayer.normal.KTextWatcher
import kr.co.branetor.utility.ConvertUtils
import java.io.IOException
import java.io.UnsupportedEncodingException

/**
 * Hilt-injected dialog; mBinding and the afterViewCreated hook come from BaseDialogFragment.
 */
@AndroidEntryPoint
class OnairChatDialogFragment :
    BaseDialogFragment<FragmentOnairChatDialogBinding>(R.layout.fragment_onair_chat_dialog) {
    companion object {
        //채팅 리스트 타 반복 조회 제한 시간
        private const val CHAT_READ_REPEAT_START_MILLIS: Long = 3000
        private const val CHAT_READ_REPEAT_INTERVAL_MILLIS: Long = 3000
        /**
         * Delay used for every restart after polling was paused. For example, once a drag ends the
         * next poll comes 1 s later and then every 3 s.
         */
        private const val CHAT_READ_REPEAT_RESTART_MILLIS: Long = 1000
        /**
         * Write-API result code that opens the members-only guide dialog in observeOnairChatWrite.
         */
        private const val CHAT_WRITE_ONLY_KBS = "-4"
        /**
         * The limit counts bytes in CHAT_WRITE_CHECK_CHARSET_NAME, not characters. Hangul
         * syllables take two bytes there, so 100 of them fill it.
         */
        private const val CHAT_WRITE_MAX_BYTE = 200
        private const val CHAT_WRITE_CHECK_CHARSET_NAME = "KSC5601"
        private const val FILE_NAME_CHAT_EMOTICON_ALT_TEXT = "chat_emoticon_alt_text.json"
    }


    private val mViewModel by viewModels<OnairChatViewModel>()

    /**
     * Order matters here. The handler must exist before executeApiChatReadRepeat posts to it, and
     * the alt texts must be loaded before the first read result builds an adapter with them.
     */
    override fun afterViewCreated() {
        mChatHandler = Handler(Looper.getMainLooper())

        mOnairChatEmoticonAltTexts = getOnairChatEmoticonAltTexts()

        mViewModel.initChatList()
        executeApiChatReadRepeat(
            CHAT_READ_REPEAT_START_MILLIS,
            CHAT_READ_REPEAT_INTERVAL_MILLIS
        )

        observeViewModel()
        bindListeners()
        setTouch()
    }

    /**
     * Polling also stops here, as in onDestroyView, so either lifecycle path ends the repeating
     * runnable.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopHandlerChatReadRepeat()
        mViewModel.init()
    }

    /**
     * Polling must stop once the view is gone, because each result touches mBinding. Clearing the
     * watcher's listener drops its reference to this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopHandlerChatReadRepeat()
        mViewModel.init()
        mTextWatcher.setOnTextWatcherListener(null)
    }

    /**
     * Main-looper handler that owns the repeating read runnable; nothing else in this class posts
     * to it.
     */
    private lateinit var mChatHandler: Handler

    /**
     * Set when a previous-chat request is sent and cleared only when a read result with a negative
     * reqCount arrives. This way repeated top-of-list scroll events send a single request.
     */
    private var mPrevChatListApiCalled: Boolean = false

    private fun observeViewModel() {
        observeOnairChatRead()
        observeOnairChatWrite()
        observeOnairChatReport()
    }

    private lateinit var mOnairChatEmoticonAltTexts: List<OnairChatEmoticonAltText>



    /**
     * Returns an empty list when there is no context, the asset cannot be read, or its text does
     * not both start with [ and end with ]. For example, a file with a trailing newline after ]
     * yields an empty list. Bracketed text that does not match the model makes decodeFromString
     * throw.
     */
    private fun getOnairChatEmoticonAltTexts(): List<OnairChatEmoticonAltText> {
        val fileText = try {
            // use closes the reader even if readText throws; a null anywhere in the call chain
            // becomes an empty string.
            context?.assets?.open(FILE_NAME_CHAT_EMOTICON_ALT_TEXT)?.bufferedReader()?.use {
                it.readText()
            } ?: ""
        } catch (e: IOException) {
            ""
        }

        return if (fileText.startsWith("[") && fileText.endsWith("]")) {
            Json.decodeFromString<List<OnairChatEmoticonAltText>>(fileText)
        } else {
            listOf()
        }
    }

    private fun observeOnairChatRead() {
        // Each non-empty list replaces the adapter and layout manager entirely instead of updating
        // the old list. A null or empty list keeps the current adapter but still runs the scroll
        // branch below.
        mViewModel.onairChatRead.observe(viewLifecycleOwner) { result ->
            val list = result.list
            if (!list.isNullOrEmpty()) {
                mBinding.rvChat.adapter =
                    OnairChatAdapter(mOnairChatEmoticonAltTexts, list).apply {
                        setOnClickListener(object : OnairChatAdapter.OnClickListener {
                            override fun onClickItem(chat: ChatRead.Chat) {
                                // Reporting needs a login. Polling stays stopped while the report
                                // dialog is open, and the dialog's cancel button or the report
                                // result restarts it.
                                if (checkLogin()) {
                                    stopHandlerChatReadRepeat()
                                    showUiReportChatDialog(chat)
                                } else {
                                    startWebLoginActivity()
                                }
                            }
                        })
                    }
                mBinding.rvChat.layoutManager = LinearLayoutManager(requireContext())
            }

            // A negative reqCount marks a previous-chat response: polling resumes after 1 s and
            // the one-request guard is released. Every other result, including each regular poll,
            // hides the jump button and scrolls to the newest message.
            if (isPrevOnairChatRead(result.reqCount)) {
                hideUiLoadingPreviousChat()
                executeApiChatReadRepeat(CHAT_READ_REPEAT_RESTART_MILLIS, CHAT_READ_REPEAT_INTERVAL_MILLIS)
                mPrevChatListApiCalled = false
            } else {
                hideUiMoveRecentChat()
                scrollToLastPosition()
            }
        }
    }

    private fun observeOnairChatWrite() {
        mViewModel.onairChatWrite.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // Only the CHAT_WRITE_ONLY_KBS code is handled; any other result shows nothing.
                if (result.result == CHAT_WRITE_ONLY_KBS) {
                    showUiGuideOnlyKbsMemberChatDialog()
                }
            }
        }
    }

    private fun observeOnairChatReport() {
        mViewModel.onairChatReport.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // The confirmation toast needs both result "0" and a positive seq. Result "1" only
                // restarts polling. Any other result leaves polling stopped, since it was stopped
                // when the item was clicked.
                if ("0" == result.result && result.seq!! > 0) {
                    showUiToastReport()
                    executeApiChatReadRepeat(
                        CHAT_READ_REPEAT_RESTART_MILLIS,
                        CHAT_READ_REPEAT_INTERVAL_MILLIS
                    )
                } else if ("1" == result.result) {
                    executeApiChatReadRepeat(
                        CHAT_READ_REPEAT_RESTART_MILLIS,
                        CHAT_READ_REPEAT_INTERVAL_MILLIS
                    )
                }
            }
        }
    }

    private fun bindListeners() {
        listenRvChatScroll()
        listenTvChatClick()
        listenEtChatBackPressed()
        listenEtChatEditorAction()
        listenTvSendClick()
        listenChatCloseClick()
        listenMoveRecentChatClick()
        listenChatWriteTextChanged()
    }

    private fun listenTvChatClick() {
        mBinding.tvChat.setOnClickListener(::onTvChatClick)
    }

    private fun listenTvSendClick() {
        mBinding.tvSend.setOnClickListener(::onTvSendClick)
    }

    /**
     * The watcher is kept in a field so onDestroyView can detach its listener.
     */
    private fun listenChatWriteTextChanged() {
        mTextWatcher = KTextWatcher()
        mTextWatcher.setOnTextWatcherListener(object : KTextWatcher.OnTextWatcherListener {
            override fun onBeforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                //현재 텍스트 길이 127이면 toast 메시지 표시
                if (start == 127) {
                    // start is the offset where the edit begins, so this fires for any edit
                    // starting at offset 127, such as typing the 128th character at the end. The
                    // edit itself still goes through.
                    Toast.makeText(requireContext(), "별도 안내없이 더 이상 작성 불가", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    s.toString().toByteArray(charset(CHAT_WRITE_CHECK_CHARSET_NAME))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) {
                //KSC5601 기준 최대 바이트 수를 넘으면 마지막 문자를 지운다.
                try {
                    // Deleting from an Editable inside afterTextChanged fires the watcher again,
                    // so characters are removed from the end one at a time until the text fits in
                    // 200 bytes. The removed character is always the last one, not the one at the
                    // cursor. Pasting 150 Hangul syllables (300 bytes) ends with 100.
                    if (s.toString().toByteArray(charset(CHAT_WRITE_CHECK_CHARSET_NAME)).size > CHAT_WRITE_MAX_BYTE) {
                        s.delete(s.length - 1, s.length)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
        mBinding.etChat.addTextChangedListener(mTextWatcher)
    }

    private fun listenMoveRecentChatClick() {
        mBinding.ivMoveRecentChat.setOnClickListener(::onMoveRecentChatClick)
    }

    private fun listenChatCloseClick() {
        mBinding.ivChatExit.setOnClickListener(::onChatExitClick)
    }

    private fun listenEtChatEditorAction() {
        // Returning true consumes the send action; any other action returns false so the default
        // IME handling runs.
        mBinding.etChat.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendChat()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun listenEtChatBackPressed() {
        mBinding.etChat.setOnBackPressedListener(object : KChatEditText.OnBackPressedListener {
            // Back from the input closes the write area, which also hides the keyboard and
            // restarts polling.
            override fun onBackPressed() {
                hideUiChatWrite()
            }
        })
    }

    private fun listenRvChatScroll() {
        mBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // dy < 0 means an upward scroll; combined with being unable to scroll further up,
                // it means the list has reached its top. Older chat is then requested once per
                // guard cycle.
                if ((dy < 0 && !rv.canScrollVertically(-1))) {
                    //Top reached
                    loadPreviousChatList()
                }
            }

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                val mLayoutManager: LinearLayoutManager = mBinding.rvChat.layoutManager as LinearLayoutManager
                // Holds the last visible position. The jump button hides only when that equals
                // the last index, which is itemTotalCount.
                val lastItem = mLayoutManager.findLastVisibleItemPosition()
                // Index of the last item. With 50 items this is 49: a lastItem of 49 hides the
                // jump button, while 45 shows it.
                val itemTotalCount = mBinding.rvChat.adapter!!.itemCount - 1
                updateUiRvFadingEdgeEffect(rv, newState)

                // Polling stops as soon as a drag starts and stays stopped while the list settles.
                // It restarts 1 s after the idle state, so no adapter replacement happens during
                // the gesture.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        executeApiChatReadRepeat(CHAT_READ_REPEAT_RESTART_MILLIS, CHAT_READ_REPEAT_INTERVAL_MILLIS)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        stopHandlerChatReadRepeat()
                    }
                }

                //위로 더 스크롤할 수 있으면 이전 채팅 로딩 표시를 숨긴다.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && rv.canScrollVertically(-1)) {
                    hideUiLoadingPreviousChat()
                }
                // The jump button is updated only when a drag starts, based on the position before
                // the list moves.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (itemTotalCount == lastItem) {
                        hideUiMoveRecentChat()
                    } else if (lastItem < itemTotalCount) {
                        showUiMoveRecentChat()
                    }
                }
                super.onScrollStateChanged(rv, newState)
            }
        })
    }

    internal fun checkLogin(): Boolean {
        // The login state is not cached; each check asks a new SsoManager.
        return SsoManager().isLogin(requireContext())
    }

    private fun onChatExitClick(v: View) {
        if (isAdded) dismiss()
    }

    private fun onTvChatClick(v: View) {
        // Logged-in users get the input area with polling stopped; others get a guide dialog whose
        // confirm button opens web login.
        if (checkLogin()) {
            stopHandlerChatReadRepeat()
            showUiChatWrite()
        } else {
            showUiGuideGeneralChatDialog()
        }
    }

    private fun onTvSendClick(v: View) {
        sendChat()
    }

    private fun onMoveRecentChatClick(v: View) {
        hideUiMoveRecentChat()
        scrollToLastPosition()
    }

    /**
     * A null reqCount or one of zero and above means a regular poll. For example, -1 returns true,
     * while 0 and null return false.
     */
    private fun isPrevOnairChatRead(reqCount: Long?): Boolean {
        var result = false
        if (reqCount != null) {
            if (reqCount < 0) {
                result = true
            }
        }
        return result
    }

    /**
     * The fading edge is 24 dp while dragging and 0 in the idle and settling states.
     */
    private fun updateUiRvFadingEdgeEffect(rv: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            rv.setFadingEdgeLength(ConvertUtils.fromDpToPixelAsInt(requireContext(), 24f))
        } else {
            rv.setFadingEdgeLength(ConvertUtils.fromDpToPixelAsInt(requireContext(), 0f))
        }
    }

    internal fun stopHandlerChatReadRepeat() {
        // Passing null removes every callback and message on this handler, which here is only the
        // read runnable.
        mChatHandler.removeCallbacksAndMessages(null)
    }

    private fun loadPreviousChatList() {
        // Only observeOnairChatRead clears the flag; until that happens, further top-of-list
        // scrolls send no request.
        if (!mPrevChatListApiCalled) {
            mPrevChatListApiCalled = true
            showUiLoadingPreviousChat()
            mViewModel.loadPreviousChatList()
        }
    }

    private fun sendChat() {
        val chatMsg = getEditTextChatMessage()
        // An empty or whitespace-only message keeps the input open and sends nothing. Otherwise
        // the input closes, which restarts polling, before the write call.
        if (chatMsg.isNotEmpty()) {
            hideUiChatWrite()
            mViewModel.writeChat(chatMsg)
        }
    }

    private fun executeApiChatReport(chat: ChatRead.Chat) {
        // The report reason is a fixed string resource, not chosen by the user.
        val reportReason = getString(R.string.onair_chat_report_comment)
        mViewModel.reportChat(chat, reportReason)
    }

    private fun executeApiChatReadRepeat(start: Long, interval: Long) {
        // Cancelling first means at most one runnable is ever queued. Trace with 1000 and 3000:
        // polls at 1 s, 4 s, 7 s and so on. The runnable reposts itself as this, so one
        // removeCallbacksAndMessages(null) ends the chain.
        stopHandlerChatReadRepeat()
        mChatHandler.postDelayed(object : Runnable {
            override fun run() {
                mViewModel.repeatChatList()
                mChatHandler.postDelayed(this, interval)
            }
        }, start)
    }

    private fun scrollToLastPosition() {
        // An adapter is only assigned together with a non-empty list, so itemCount - 1 is at least
        // 0; with no adapter, nothing happens.
        val adapter = mBinding.rvChat.adapter ?: return
        mBinding.rvChat.layoutManager?.scrollToPosition(adapter.itemCount - 1)
    }

    private fun showUiChatWrite() {
        mBinding.containerOnairChattingNotification.visibility = View.GONE
        mBinding.containerChatEnjoy.visibility = View.INVISIBLE
        mBinding.containerChatInput.visibility = View.VISIBLE
        mBinding.tvSend.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_a58dff
            )
        )
        // The send text is switched to the active colour and the keyboard is requested for the
        // focused field. Callers have already stopped polling.
        mBinding.etChat.requestFocus()
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.etChat, 0)
    }

    private fun hideUiChatWrite() {
        mBinding.containerOnairChattingNotification.visibility = View.VISIBLE
        mBinding.containerChatEnjoy.visibility = View.VISIBLE
        mBinding.containerChatInput.visibility = View.INVISIBLE
        mBinding.tvSend.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_606060
            )
        )
        // Because this restarts polling, every way of closing the input (send, back) resumes
        // updates after 1 s.
        executeApiChatReadRepeat(CHAT_READ_REPEAT_RESTART_MILLIS, CHAT_READ_REPEAT_INTERVAL_MILLIS)
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.etChat.windowToken, 0)
    }

    /**
     * The two guide dialogs share the same title, buttons and login-on-confirm behaviour; only the
     * content string differs.
     */
    private fun showUiGuideGeneralChatDialog() {
        val dialog = CommonAlertDialog(requireContext()).apply {
            titleText.set = getString(R.string.onair_chat_enter_dialog_title)
            contentText.set = getString(R.string.onair_chat_enter_dialog_content_general)
            confirmText.set = getString(R.string.onair_chat_enter_dialog_confirm)
            cancelBtnVisible.set = true
            cancelText.set = getString(R.string.onair_chat_enter_dialog_cancel)
            setOnConfirmClick {
                startWebLoginActivity()
            }
        }
        dialog.show()
    }

    private fun showUiGuideOnlyKbsMemberChatDialog() {
        val dialog = CommonAlertDialog(requireContext()).apply {
            titleText.set = getString(R.string.onair_chat_enter_dialog_title)
            contentText.set = getString(R.string.onair_chat_enter_dialog_content_kbs_only)
            confirmText.set = getString(R.string.onair_chat_enter_dialog_confirm)
            cancelBtnVisible.set = true
            cancelText.set = getString(R.string.onair_chat_enter_dialog_cancel)
            setOnConfirmClick {
                startWebLoginActivity()
            }
        }
        dialog.show()
    }

    internal fun showUiReportChatDialog(chat: ChatRead.Chat) {
        val dialog = CommonAlertDialog(requireContext()).apply {
            titleText.set = getString(R.string.onair_chat_report_dialog_title)
            // chat.user_id is formatted into the content. Confirm leaves restarting polling to
            // observeOnairChatReport, while cancel restarts it directly.
            contentText.set = getString(R.string.onair_chat_report_dialog_content, chat.user_id)
            confirmText.set = getString(R.string.onair_chat_report_dialog_confirm)
            cancelBtnVisible.set = true
            cancelText.set = getString(R.string.onair_chat_report_dialog_cancel)
            setOnConfirmClick {
                executeApiChatReport(chat)
            }
            setOnCancelClick {
                executeApiChatReadRepeat(
                    CHAT_READ_REPEAT_RESTART_MILLIS,
                    CHAT_READ_REPEAT_INTERVAL_MILLIS
                )
            }
        }
        dialog.show()
    }

    private fun showUiToastReport() {
        val toast = Toast.makeText(
            requireContext(),
            getString(R.string.onair_chat_toast_report),
            Toast.LENGTH_SHORT
        )
        // Offsets of 1 and 16 are pixels from the centre.
        toast.setGravity(Gravity.CENTER, 1, 16)
        toast.show()
    }

    private fun showUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.visibility = View.VISIBLE
    }

    private fun showUiMoveRecentChat() {
        mBinding.ivMoveRecentChat.visibility = View.VISIBLE
    }

    private fun hideUiMoveRecentChat() {
        mBinding.ivMoveRecentChat.visibility = View.INVISIBLE
    }

    private fun hideUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.visibility = View.INVISIBLE
    }

    private fun startWebLoginActivity() {
        startActivity(Intent(requireContext(), LoginWebViewActivity::class.java))
    }

    private fun getEditTextChatMessage(): String {
        return mBinding.etChat.text.toString().trim()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouch() {
        // Returning true marks every touch that reaches the root layout as consumed, so it goes no
        // further up the view tree.
        mBinding.layout.setOnTouchListener { v, event -> true }
    }

    /**
     * Created in listenChatWriteTextChanged. onDestroyView relies on it being initialized, which
     * holds once bindListeners has run.
     */
    private lateinit var mTextWatcher: KTextWatcher

}
