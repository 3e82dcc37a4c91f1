/*
 * Shows a live chat list inside a dialog and keeps it fresh by polling the view model on a
 * main-thread Handler. The view model's LiveData (read, write and report) drives all screen
 * updates, and user actions only call view model methods. Polling stops while the user drags the
 * list, writes a message or has the report dialog open. It restarts one second after each of those
 * ends. Scrolling to the top loads earlier messages, guarded by a flag so only one such request is
 * in flight. Writing is limited by the encoded byte length of the text, and both writing and
 * reporting require login.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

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
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.IOException
import java.io.UnsupportedEncodingException

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import kr.co.branetor.domain.model.mapper.OnairChatEmoticonAltText
import kr.co.branetor.domain.model.response.chatapi.ChatRead
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.FragmentOnairChatDialogBinding
import kr.co.branetor.kplayer.presentation.activity.LoginWebViewActivity
import kr.co.branetor.kplayer.presentation.adapter.onair.OnairChatAdapter
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.presentation.player.onair.KChatEditText
import kr.co.branetor.kplayer.presentation.widget.watcher.KTextWatcher
import kr.co.branetor.kplayer.viewmodel.OnairChatViewModel
import kr.co.branetor.utility.ConvertUtils

class OnairChatDialogFragment : Hilt_OnairChatDialogFragment<FragmentOnairChatDialogBinding>(R.layout.fragment_onair_chat_dialog) {

    /**
     * Scoped to this fragment, so the chat state outlives view recreation but not the fragment
     * itself; onDestroy and onDestroyView reset it through init().
     */
    private val mViewModel by viewModels<OnairChatViewModel>()

    /**
     * Created on the main looper so the polling runnable and its view model calls run on the UI
     * thread. It is lateinit, so no start or stop of polling may happen before afterViewCreated
     * assigns it.
     */
    private lateinit var mChatHandler: Handler
    /**
     * Loaded once from assets and handed to every adapter built in observeOnairChatRead.
     */
    private lateinit var mOnairChatEmoticonAltTexts: List<OnairChatEmoticonAltText>
    /**
     * Kept as a field only so onDestroyView can detach its listener.
     */
    private lateinit var mTextWatcher: KTextWatcher

    /**
     * Set to true when a previous-chat request starts, and cleared only when a reply with a
     * negative reqCount arrives. Repeated upward scrolls at the top therefore do not stack
     * requests.
     */
    private var mPrevChatListApiCalled = false

    /**
     * The handler must exist before executeApiChatReadRepeat posts to it. With the constants
     * below, the first poll runs after 3000 ms and then every 3000 ms.
     */
    override fun afterViewCreated() {
        mChatHandler = Handler(Looper.getMainLooper())
        mOnairChatEmoticonAltTexts = getOnairChatEmoticonAltTexts()

        // Requests the first list; the result arrives through the onairChatRead observer
        // registered below.
        mViewModel.initChatList()

        executeApiChatReadRepeat(CHAT_READ_REPEAT_START_MILLIS, CHAT_READ_REPEAT_INTERVAL_MILLIS)

        observeViewModel()

        bindListeners()
        setTouch()
    }

    /**
     * Polling and view model reset happen here and again in onDestroyView, so both view teardown
     * and fragment teardown leave no pending runnable.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopHandlerChatReadRepeat()
        mViewModel.init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopHandlerChatReadRepeat()
        mViewModel.init()

        // Clears the listener so the text watcher no longer calls back into this fragment after
        // its view is gone.
        mTextWatcher.setOnTextWatcherListener(null)
    }

    private fun observeViewModel() {
        observeOnairChatRead()
        observeOnairChatWrite()
        observeOnairChatReport()
    }

    private fun observeOnairChatRead() {
        // Every non-empty list replaces the whole adapter with a new OnairChatAdapter over a
        // mutable copy of the list. A null or empty list keeps the adapter already shown.
        mViewModel.onairChatRead.observe(viewLifecycleOwner) { chatRead ->
            chatRead.list?.let { list ->
                if (list.isNotEmpty()) {
                    mBinding.rvChat.adapter = OnairChatAdapter(
                        mOnairChatEmoticonAltTexts,
                        chatRead.list!!.toMutableList()
                    ).apply {
                        setOnClickListener(object : OnairChatAdapter.OnClickListener {
                            override fun onClickItem(chat: ChatRead.Chat) {
                                // Logged-in users get the report dialog with polling paused; its
                                // cancel button or the report result restarts polling. Other users
                                // go to the login page.
                                if (checkLogin()) {
                                    stopHandlerChatReadRepeat()
                                    showUiReportChatDialog(chat)
                                } else {
                                    // 로그인 페이지로 이동
                                    startWebLoginActivity()
                                }
                            }
                        })
                    }
                    mBinding.rvChat.layoutManager = LinearLayoutManager(requireContext())
                }
            }
            // The reqCount sign picks the branch. For example, -1 marks a previous-chat reply,
            // which hides the loader, resumes polling after 1000 ms and clears the guard. A null,
            // 0 or positive value is a normal poll and jumps to the newest message.
            if (isPrevOnairChatRead(chatRead.reqCount)) {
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
        mViewModel.onairChatWrite.observe(viewLifecycleOwner) { chatWrite ->
            chatWrite?.let {
                // Only a result equal to CHAT_WRITE_ONLY_KBS shows the guide; a null emission or
                // any other result changes nothing here.
                if (CHAT_WRITE_ONLY_KBS == it.result) {
                    // 회원 전용 채팅이면 안내 팝업을 보여준다.
                    showUiGuideOnlyKbsMemberChatDialog()
                }
                return@observe
            }
        }
    }

    private fun observeOnairChatReport() {
        mViewModel.onairChatReport.observe(viewLifecycleOwner) { chatReport ->
            chatReport?.let {
                // Result "0" with a positive seq shows the report toast and resumes polling.
                // Result "1" resumes polling without a toast. Any other result leaves polling
                // stopped, as it was when the report dialog opened.
                if ("0" == it.result && it.seq!! > 0) {
                    showUiToastReport()
                    executeApiChatReadRepeat(CHAT_READ_REPEAT_RESTART_MILLIS, CHAT_READ_REPEAT_INTERVAL_MILLIS)
                    return@observe
                }
                if ("1" == it.result) {
                    executeApiChatReadRepeat(CHAT_READ_REPEAT_RESTART_MILLIS, CHAT_READ_REPEAT_INTERVAL_MILLIS)
                    return@observe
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

    private fun scrollToLastPosition() {
        // Before a non-empty list has arrived there is no adapter, so there is nothing to scroll.
        val adapter = mBinding.rvChat.adapter ?: return
        // The index is the last item, so 20 items scroll to position 19.
        mBinding.rvChat.layoutManager?.scrollToPosition(adapter.itemCount - 1)
    }

    private fun listenChatCloseClick() {
        mBinding.ivChatExit.setOnClickListener {
            // The check keeps dismiss from running when the fragment is no longer attached.
            if (isAdded) {
                dismiss()
            }
        }
    }

    private fun listenMoveRecentChatClick() {
        mBinding.ivMoveRecentChat.setOnClickListener {
            hideUiMoveRecentChat()
            scrollToLastPosition()
        }
    }

    /**
     * Enforces a byte limit on the draft by encoding the whole text after each change with the
     * charset named by CHAT_WRITE_CHECK_CHARSET_NAME.
     */
    private fun listenChatWriteTextChanged() {
        mTextWatcher = KTextWatcher()
        mTextWatcher.setOnTextWatcherListener(object : KTextWatcher.OnTextWatcherListener {
            override fun onBeforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Here start is a character offset, not a byte count, so the toast fires when an
                // edit begins at offset 127.
                if (start == 127) {
                    Toast.makeText(requireContext(), "별도 안내없이 더 이상 작성 불가", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    val message = s.toString()
                    val bytes = message.toByteArray(charset(CHAT_WRITE_CHECK_CHARSET_NAME))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) {
                val message = s.toString()
                try {
                    val bytes = message.toByteArray(charset(CHAT_WRITE_CHECK_CHARSET_NAME))
                    // When the text is over 200 bytes, the last character is removed even if the
                    // insertion was elsewhere. That delete fires afterTextChanged again, so
                    // removal repeats until the text fits. If each character takes 2 bytes, 101
                    // characters make 202 bytes and one is dropped, leaving 200.
                    if (bytes.size > 200) {
                        s.delete(s.length - 1, s.length)
                    }
                } catch (e: Exception) {
                    // An unknown charset or other failure is only printed, and the text is left
                    // uncut.
                    e.printStackTrace()
                }
            }
        })
        mBinding.etChat.addTextChangedListener(mTextWatcher)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouch() {
        // Returning true consumes every touch that reaches the root layout, so taps not handled by
        // a child go no further.
        mBinding.layout.setOnTouchListener { _, _ -> true }
    }

    private fun loadPreviousChatList() {
        // The flag blocks a second request until the observer sees the previous-chat reply.
        if (!mPrevChatListApiCalled) {
            mPrevChatListApiCalled = true

            showUiLoadingPreviousChat()
            mViewModel.loadPreviousChatList()
        }
    }

    private fun isPrevOnairChatRead(reqCount: Long?): Boolean {
        return reqCount != null && reqCount < 0L
    }

    private fun executeApiChatReadRepeat(delayMillis: Long, intervalMillis: Long) {
        // Clearing first means only one polling chain exists at a time. Each run posts itself
        // again, so a delay of 1000 and an interval of 3000 poll at 1 s, 4 s, 7 s and so on until
        // stopped.
        stopHandlerChatReadRepeat()
        mChatHandler.postDelayed(object : Runnable {
            override fun run() {
                mViewModel.repeatChatList()
                mChatHandler.postDelayed(this, intervalMillis)
            }
        }, delayMillis)
    }

    private fun listenRvChatScroll() {
        mBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Positions are read when the scroll state changes, before any movement of the
                // drag that is starting.
                val layoutManager = mBinding.rvChat.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val lastPosition = mBinding.rvChat.adapter!!.itemCount - 1

                updateUiRvFadingEdgeEffect(recyclerView, newState)

                // 스크롤 상태가 SCROLL_STATE_IDLE:0 이면 채팅 반복 다시 시작
                // 스크롤 상태가 SCROLL_STATE_DRAGGING:1 이면 채팅 반복 잠시 멈춤
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // SCROLL_STATE_SETTLING matches neither branch, so a fling keeps whatever
                    // state the drag set until the list becomes idle.
                    executeApiChatReadRepeat(CHAT_READ_REPEAT_RESTART_MILLIS, CHAT_READ_REPEAT_INTERVAL_MILLIS)
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    stopHandlerChatReadRepeat()
                }

                if (RecyclerView.SCROLL_STATE_DRAGGING == newState && recyclerView.canScrollVertically(-1)) {
                    // 스크롤 상태가 SCROLL_STATE_DRAGGING:1 이고 스크롤이 가능하면 채팅 로딩중 숨기기
                    hideUiLoadingPreviousChat()
                }

                // The jump-to-recent button is only re-evaluated when a drag begins. If the last
                // item is visible it is hidden, otherwise it is shown.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // 스크롤 상태가 SCROLL_STATE_DRAGGING:1일 때
                    // [최근 대화보기] 노출/숨김 여부 설정
                    if (lastPosition == lastVisiblePosition) {
                        // 마지막 포지션이 현재 포지션과 같음
                        // 최근 대화로 스크롤 불필요 = [최근 대화보기] 숨김
                        hideUiMoveRecentChat()
                    } else if (lastVisiblePosition < lastPosition) {
                        // 현재 포지션이 마지막 포지션보다 작음
                        // 최근 대화로 스크롤 필요 = [최근 대화보기] 노출
                        showUiMoveRecentChat()
                    }
                }

                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 아래에서 위로 (dy 가 음수일 때) 스크롤 되었으면
                if (dy < 0) {
                    // A negative dy together with no room to scroll further up means the top was
                    // reached. loadPreviousChatList itself drops the call if a request is already
                    // pending.
                    if (!recyclerView.canScrollVertically(-1)) {
                        // 스크롤이 false 면 이전 대화(이전 채팅 목록) 불러오기
                        loadPreviousChatList()
                    }
                }
            }
        })
    }

    private fun updateUiRvFadingEdgeEffect(view: RecyclerView, scrollState: Int) {
        // The list fades its edges by 24 dp only while dragging and uses 0 in every other state.
        if (RecyclerView.SCROLL_STATE_DRAGGING == scrollState) {
            val fadingEdgeLength = ConvertUtils.fromDpToPixelAsInt(requireContext(), 24f)
            view.setFadingEdgeLength(fadingEdgeLength)
        } else {
            val fadingEdgeLength = ConvertUtils.fromDpToPixelAsInt(requireContext(), 0f)
            view.setFadingEdgeLength(fadingEdgeLength)
        }
    }

    private fun listenEtChatBackPressed() {
        mBinding.etChat.setOnBackPressedListener(object : KChatEditText.OnBackPressedListener {
            override fun onBackPressed() {
                // Closing the input area through back also restarts polling, because
                // hideUiChatWrite does so.
                hideUiChatWrite()
            }
        })
    }

    private fun listenEtChatEditorAction() {
        mBinding.etChat.setOnEditorActionListener(TextView.OnEditorActionListener listen@{ _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEND == actionId) {
                sendChat()
                return@listen true
            }
            return@listen false
        })
    }

    private fun listenTvSendClick() {
        mBinding.tvSend.setOnClickListener {
            sendChat()
        }
    }

    private fun listenTvChatClick() {
        mBinding.tvChat.setOnClickListener {
            // Logged-in users pause polling while they compose; it resumes when the input area is
            // hidden again.
            if (checkLogin()) {
                stopHandlerChatReadRepeat()
                showUiChatWrite()
            } else {
                showUiGuideGeneralChatDialog()
            }
        }
    }

    // 채팅 쓰기 진행
    private fun sendChat() {
        val message = getEditTextChatMessage()

        // Because the text is trimmed, a whitespace-only draft sends nothing and leaves the input
        // area open.
        if (message.isNotEmpty()) {
            hideUiChatWrite()
            mViewModel.writeChat(message)
        }
    }

    private fun getEditTextChatMessage(): String {
        return mBinding.etChat.text.toString().trim()
    }

    // 채팅 쓰기 영역 노출
    private fun showUiChatWrite() {
        // The input row replaces the notice and enjoy rows, and the send label takes its active
        // color.
        mBinding.containerOnairChattingNotification.visibility = View.GONE
        mBinding.containerChatEnjoy.visibility = View.INVISIBLE
        mBinding.containerChatInput.visibility = View.VISIBLE

        mBinding.tvSend.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_a58dff))

        // 포커스 & 키보드 노출
        mBinding.etChat.requestFocus()

        val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.etChat, 0)
    }

    // 채팅 쓰기 영역 숨김
    private fun hideUiChatWrite() {
        mBinding.containerOnairChattingNotification.visibility = View.VISIBLE
        mBinding.containerChatEnjoy.visibility = View.VISIBLE
        mBinding.containerChatInput.visibility = View.INVISIBLE

        mBinding.tvSend.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_606060))

        // Restarting here covers every path that closes the input area: sending, the back key and
        // the keyboard send action.
        executeApiChatReadRepeat(CHAT_READ_REPEAT_RESTART_MILLIS, CHAT_READ_REPEAT_INTERVAL_MILLIS)

        // 키보드 숨김
        val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.etChat.windowToken, 0)
    }

    // 채팅 로딩중 UI 노출
    private fun showUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.visibility = View.VISIBLE
    }

    // 채팅 로딩중 UI 숨김
    private fun hideUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.visibility = View.INVISIBLE
    }

    // [최근 대화보기] UI 노출
    private fun showUiMoveRecentChat() {
        mBinding.ivMoveRecentChat.visibility = View.VISIBLE
    }

    // [최근 대화보기] UI 숨김
    private fun hideUiMoveRecentChat() {
        mBinding.ivMoveRecentChat.visibility = View.INVISIBLE
    }

    // 채팅 신고 팝업 노출
    private fun showUiReportChatDialog(chat: ChatRead.Chat) {
        // Confirm sends the report and relies on observeOnairChatReport to resume polling. Cancel
        // resumes polling directly.
        CommonAlertDialog(requireContext()).apply {
            titleText.set(getString(R.string.onair_chat_report_dialog_title))
            contentText.set(getString(R.string.onair_chat_report_dialog_content, chat.user_id))
            confirmText.set(getString(R.string.onair_chat_report_dialog_confirm))
            cancelBtnVisible.set(true)
            cancelText.set(getString(R.string.onair_chat_report_dialog_cancel))
            setOnConfirmClick {
                executeApiChatReport(chat)
            }
            setOnCancelClick {
                executeApiChatReadRepeat(CHAT_READ_REPEAT_RESTART_MILLIS, CHAT_READ_REPEAT_INTERVAL_MILLIS)
            }
            show()
        }
    }

    // 채팅 신고
    private fun executeApiChatReport(chat: ChatRead.Chat) {
        // The report comment is a fixed string resource sent with the chosen chat.
        mViewModel.reportChat(
            chat,
            getString(R.string.onair_chat_report_comment)
        )
    }

    // 채팅 신고 완료 토스트 노출
    private fun showUiToastReport() {
        Toast.makeText(requireContext(), getString(R.string.onair_chat_toast_report), Toast.LENGTH_SHORT).apply {
            // Centers the toast with x offset 1 and y offset 16.
            setGravity(Gravity.CENTER, 1, 16)
            show()
        }
    }

    private fun stopHandlerChatReadRepeat() {
        // Passing null removes every pending post on this handler, and in this code that is only
        // the polling runnable.
        mChatHandler.removeCallbacksAndMessages(null)
    }

    // 채팅 참여 안내 팝업 노출
    private fun showUiGuideGeneralChatDialog() {
        // Shown to users who are not logged in; confirm opens the login page, and cancel only
        // closes the dialog.
        CommonAlertDialog(requireContext()).apply {
            titleText.set(getString(R.string.onair_chat_enter_dialog_title))
            contentText.set(getString(R.string.onair_chat_enter_dialog_content_general))
            confirmText.set(getString(R.string.onair_chat_enter_dialog_confirm))
            cancelBtnVisible.set(true)
            cancelText.set(getString(R.string.onair_chat_enter_dialog_cancel))
            setOnConfirmClick {
                // 로그인 페이지 이동
                startWebLoginActivity()
            }
            show()
        }
    }

    // 회원 전용 채팅 안내 팝업 노출
    private fun showUiGuideOnlyKbsMemberChatDialog() {
        // Same layout as the general guide but with the member-only content text, shown from the
        // write observer.
        CommonAlertDialog(requireContext()).apply {
            titleText.set(getString(R.string.onair_chat_enter_dialog_title))
            contentText.set(getString(R.string.onair_chat_enter_dialog_content_kbs_only))
            confirmText.set(getString(R.string.onair_chat_enter_dialog_confirm))
            cancelBtnVisible.set(true)
            cancelText.set(getString(R.string.onair_chat_enter_dialog_cancel))
            setOnConfirmClick {
                // 로그인 페이지 이동
                startWebLoginActivity()
            }
            show()
        }
    }

    private fun getOnairChatEmoticonAltTexts(): List<OnairChatEmoticonAltText> {
        // A missing context, missing asset or IOException leaves the text empty, which yields an
        // empty list.
        var jsonString = ""
        try {
            jsonString = context?.assets?.open(FILE_NAME_CHAT_EMOTICON_ALT_TEXT)?.bufferedReader()?.use { it.readText() } ?: ""
        } catch (e: IOException) { }

        // Only text that starts with "[" and ends with "]" is decoded, so a trailing newline also
        // gives an empty list. Malformed JSON between the brackets makes decodeFromString throw.
        return if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
            Json.decodeFromString<List<OnairChatEmoticonAltText>>(jsonString)
        } else emptyList()
    }

    private fun checkLogin(): Boolean {
        // A new SsoManager is built on each check, so the login state is read fresh every time.
        return SsoManager().isLogin(requireContext())
    }

    private fun startWebLoginActivity() {
        startActivity(Intent(requireContext(), LoginWebViewActivity::class.java))
    }

    private fun isKbsMember(): Boolean {
        // True only when the stored flag string equals "0".
        return ("0" == SsoManager().getSFlag(requireContext()))
    }

    companion object {
        /**
         * Delay used after any pause (drag end, dialog close, report result) before polling
         * resumes.
         */
        private const val CHAT_READ_REPEAT_RESTART_MILLIS = 1000L
        /**
         * First poll after the dialog opens; later polls follow at
         * CHAT_READ_REPEAT_INTERVAL_MILLIS.
         */
        private const val CHAT_READ_REPEAT_START_MILLIS = 3000L
        private const val CHAT_READ_REPEAT_INTERVAL_MILLIS = 3000L

        /**
         * Write result code compared in observeOnairChatWrite to show the member-only guide.
         */
        private const val CHAT_WRITE_ONLY_KBS = "-4"
        private const val CHAT_WRITE_CHECK_CHARSET_NAME = "KSC5601"
        private const val CHAT_WRITE_MAX_BYTE = 200

        /**
         * Asset holding the JSON array read by getOnairChatEmoticonAltTexts.
         */
        private const val FILE_NAME_CHAT_EMOTICON_ALT_TEXT = "chat_emoticon_alt_text.json"
    }
}
