package kr.co.branetor.kplayer.presentation.fragment.onair

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import gd.ChatEventListener
import gd.CastEventListener
import gd.PlayerEventListener
import gd.ScreenEventListener
import gd.ScheduleEventListener
import i7.CastButtonFactory
import i7.CastContext
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.concurrent.Executors
import kr.co.branetor.domain.model.mapper.OnairChatEmoticonAltText
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatLandscape
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatPortrait
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerControls
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectOnairCastingChannelDialog
import kr.co.branetor.kplayer.presentation.widget.watcher.KTextWatcher
import vd.PlayerView

/**
 * Hosts the live player, its casting overlay, portrait and landscape chat, and Google Cast wiring,
 * and receives their events through the listener interfaces.
 */
@AndroidEntryPoint
class OnairPlayerFragment : Hilt_OnairPlayerFragment<FragmentOnairPlayerBinding>(),
    ChatEventListener,
    CastEventListener,
    PlayerEventListener,
    ScreenEventListener,
    ScheduleEventListener {

    private lateinit var mPlayerView: PlayerView
    private lateinit var mPlayerControls: OnairPlayerControls
    private lateinit var mCallbackScreen: OnairCallbackScreen
    private lateinit var mOnairChatPortrait: OnairChatPortrait
    private lateinit var mOnairChatLandscape: OnairChatLandscape

    /**
     * Assigned in initChatView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mTextWatcher: KTextWatcher
    private var mChatHandler: Handler? = null
    /**
     * Null until initChatView runs.
     */
    private var mOnairChatEmoticonAltTexts: List<OnairChatEmoticonAltText>? = null

    /**
     * CallbackScreen 을 초기화 한다.
     */
    private fun initCallbackScreen() {
        mCallbackScreen = mCallbackScreenFragment.mCallbackScreen
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so this
        // must run between onCreateView and onDestroyView.
        mCallbackScreen.bind(
            mCallbackScreenViewModel,
            mPlayerControlsViewModel,
            viewLifecycleOwner
        )

        // Overlay buttons forward to the player controls, so casting mode and normal mode share
        // one set of handlers.
        mCallbackScreen.setOnCallbackScreenClickListener(object :
            OnairCallbackScreen.OnCallbackScreenClickListener {

            override fun onClickCastingBora() {
                mPlayerControls.toggleBora.callOnClick()
            }

            override fun onClickCastingClosedCaption() {
                mPlayerControls.toggleClosedCaption.callOnClick()
            }

            override fun onClickCastingCast() {
                // performClick, unlike callOnClick, runs the view's own click handling, which the
                // media route button set up by CastButtonFactory relies on.
                mPlayerControls.toggleGooglecast.performClick()
            }

            override fun onClickCastingTimeShift() {
                mPlayerControls.toggleTimeshift.callOnClick()
            }

            override fun onClickCastingPlayOrPause() {
                mPlayerControlsViewModel.togglePlay()
            }

            override fun onClickCastingSetting() {
                mPlayerControls.btnSetting.callOnClick()
            }

            override fun onClickChatPortrait() {
                showChatPortrait()
            }

            override fun onClickCastingOnairChannelList() {
                // CASTING 모드 - ON_AIR채널변경 DIALOG
                val channels = mCallbackScreenViewModel.channels.value
                // With no channel list or no current item, no dialog is shown.
                if (channels.isNullOrEmpty()) return
                mCallbackScreenViewModel.currentOnairItem.value?.also {
                    SelectOnairCastingChannelDialog(
                        channelCode = it.channel_code,
                        channels = mCallbackScreenViewModel.channels.value!!
                    ).apply {
                        setSelectOptionClickListener(SelectOnairCastingChannelListener(this@OnairPlayerFragment))
                    }.show(childFragmentManager, tag)
                }
            }

            override fun onClickFavoriteChannel() {
                showFullScreenFavoriteChannelDialog()
            }

            // Logged-out users get a guide dialog and the favorite state is left unchanged.
            override fun onClickFavoriteChannelAddAndRemove(isFavorite: Boolean) {
                if (checkLogin()) mCallbackScreenViewModel.toggleFavoriteChannel(isFavorite)
                else showUiGuideFavoriteChannelAddAndRemoveDialog()
            }

            override fun onClickSchedule() {
                showFullScreenScheduleDialog()
            }

        })
    }

    /**
     * 채팅 관리에 필요한 ViewModel, API를 초기화 합니다.
     */
    private fun initChatCommonProcess() {
        // viewModel
        mOnairChatViewModel.initChatList()

        // api
        executeApiChatReadRepeat(3000L, 3000L)
    }

    /**
     * 채팅창 관련 초기화
     */
    private fun initChatView() {

        // 세로, 가로 채팅뷰가 같은 LayoutParams 를 사용
        val chatLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        // -----------------------------
        // Portrait
        // -----------------------------
        mOnairChatPortrait = OnairChatPortrait(requireContext()).apply {
            // Both chat views receive this one LayoutParams instance, so changing it through one
            // view changes the other.
            layoutParams = chatLayoutParams
            // Bound to the view lifecycle, so observers stop when the view is destroyed, not the
            // fragment.
            bind(
                mOnairChatViewModel,
                viewLifecycleOwner // Fragment 생명주기를 따름
            )
            setOnChatPortraitListener(object : OnairChatPortrait.OnChatPortraitListener {

                override fun onClickChatExit() {
                    exitChatPortrait()
                }

                override fun onClickChatJoin() {
                    // 채팅가능 여부 확인.
                    if (checkLogin()) {
                        // 로그인 - 채팅글쓰기
                        stopHandlerChatReadRepeat()
                        mOnairChatPortrait.showUiChatWrite()
                    } else {
                        // 로그아웃 - UI안내
                        showUiGuideGeneralChatDialog()
                    }
                }

                override fun onClickChatSend(msg: String) {
                    // 채팅내용 전송
                    mOnairChatViewModel.writeChat(msg)
                }

                override fun onScrolledRecyclerView(rv: RecyclerView, dx: Int, dy: Int) {
                    // 채팅목록 이전 채팅 더보기
                    if (dy < 0 && !rv.canScrollVertically(-1)) {
                        loadPreviousChatList()
                    }
                }

                override fun onScrollStateChangedRecyclerView(rv: RecyclerView, newState: Int) {
                    val layoutManager = mOnairChatPortrait.mBinding.rvChat.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.P0()
                    // Requires an adapter to be set; an empty adapter gives lastPosition -1.
                    val lastPosition = mOnairChatPortrait.mBinding.rvChat.adapter!!.itemCount - 1

                    // 채팅목록 SWIPE 효과
                    mOnairChatPortrait.updateUiRvFadingEdgeEffect(
                        rv = rv,
                        newState = newState
                    )

                    // Idle restarts polling with a first argument of 1000 ms, shorter than the
                    // 3000 ms used at initial start.
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // 주기적 채팅내용 새로고침 API Handler 기동
                            executeApiChatReadRepeat(1000L, 3000L)
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // SWIPE 이동시에는 채팅내용 새로고침 핸들러 잠시 멈춤
                            stopHandlerChatReadRepeat()
                        }
                    }

                    // 이전 채팅내용 Loading Text 숨김
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (rv.canScrollVertically(-1)) {
                            mOnairChatPortrait.hideUiLoadingPreviousChat()
                        }
                    }

                    // 슬라이드중 새로 추가된 채팅위치로 이동 버튼 처리.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Hides the jump-to-latest button when the newest item is the last visible
                        // one and shows it when the view is behind.
                        if (lastPosition == lastVisibleItemPosition) mOnairChatPortrait.apply {
                            hideUiMoveRecentChat()
                        }
                        else if (lastVisibleItemPosition < lastPosition) mOnairChatPortrait.apply {
                            showUiMoveRecentChat()
                        }
                    }
                }
            })
        }

        // -----------------------------
        // Landscape
        // -----------------------------
        mOnairChatLandscape = OnairChatLandscape(requireContext()).apply {

            layoutParams = chatLayoutParams
            bind()
            setOnChatLandscapeListener(object : OnairChatLandscape.OnChatLandscapeListener {

                override fun onClickChatJoin() {
                    // 채팅가능 여부 확인.
                    if (checkLogin()) {
                        // 로그인 - 채팅글쓰기
                        stopHandlerChatReadRepeat()
                        showChatLandDialog() // 채팅글 입력, 보내기 Dialog 보여줌.
                    } else {
                        // 로그아웃 - UI안내
                        showUiGuideGeneralChatDialog()
                    }
                }

                override fun onClickLeftHalf() {
                    // 채팅뷰 안보이기
                    if (mPlayerView.indexOfChild(mOnairChatLandscape) != -1) mPlayerControls.apply {
                        // Deselect the toggle and tell the ViewModel before removing the view, so
                        // the button and the state agree.
                        toggleChat.isSelected = false
                        mPlayerControlsViewModel.onClickChatLandscape(false)
                        toggleOffChatLandscape()
                    }
                }

                override fun onRecyclerViewScrollStateChanged(rv: RecyclerView, newState: Int) {
                    val layoutManager = mOnairChatLandscape.mBinding.rvChat.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.P0()
                    val lastPosition = mOnairChatLandscape.mBinding.rvChat.adapter!!.itemCount - 1

                    // 채팅목록 SWIPE 효과
                    mOnairChatLandscape.updateUiRvFadingEdgeEffect(
                        rv = rv,
                        newState = newState
                    )

                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // 주기적 채팅내용 새로고침 API Handler 기동
                            executeApiChatReadRepeat(1000L, 3000L)
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // SWIPE 이동시에는 채팅내용 새로고침 핸들러 잠시 멈춤
                            stopHandlerChatReadRepeat()
                        }
                    }

                    // 이전 채팅내용 Loading Text 숨김
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (rv.canScrollVertically(-1)) {
                            mOnairChatLandscape.hideUiLoadingPreviousChat()
                        }
                    }

                    // 슬라이드중 새로 추가된 채팅위치로 이동 버튼 처리.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (lastPosition == lastVisibleItemPosition) mOnairChatLandscape.apply {
                            hideUiMoveRecentChat()
                        }
                        else if (lastVisibleItemPosition < lastPosition) mOnairChatLandscape.apply {
                            showUiMoveRecentChat()
                        }
                    }
                }

                override fun onRecyclerViewScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // 채팅목록 이전 채팅 더보기
                    if (dy < 0 && !rv.canScrollVertically(-1)) {
                        loadPreviousChatList()
                    }
                }
            })
        }

        // Chat Handler
        mChatHandler = Handler(Looper.getMainLooper())

        // 채팅 이모티콘 목록
        mOnairChatEmoticonAltTexts = getOnairChatEmoticonAltTexts()

        // TextWatcher
        mTextWatcher = KTextWatcher().apply {
            setOnTextWatcherListener(object : KTextWatcher.OnTextWatcherListener {
                override fun onBeforeTextChanged(
                    string: CharSequence,
                    st: Int,
                    c: Int,
                    after: Int,
                ) {
                    // Fires when an edit starts at offset 127 of the current text.
                    if (st == 127) {
                        Toast.makeText(
                            requireContext(),
                            "\ubcc4\ub3c4 \uc548\ub0b4\uc5c6\uc774 \ub354 \uc774\uc0c1 \uc791\uc131 \ubd88\uac00",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onTextChanged(
                    string: CharSequence,
                    st: Int,
                    c: Int,
                    after: Int,
                ) {
                    try {
                        val str = string.toString()
                        val byte = str.toByteArray(Charset.forName("KSC5601"))
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    val byte = editable.toString()
                    try {
                        // KSC5601 encodes a Hangul syllable as 2 bytes and ASCII as 1; for
                        // example, 101 Hangul syllables give 202 bytes, over the 200 limit.
                        val byteCount = byte.toByteArray(Charset.forName("KSC5601")).size
                        if (byteCount > 200) {
                            // Removes one character per pass; editing the Editable calls this
                            // watcher again, so trimming repeats until the count is 200 or less.
                            editable.delete(editable.length - 2, editable.length - 1)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }.apply {
            // EditText 글자입력 감지
            mOnairChatPortrait.mBinding.etChat.addTextChangedListener(this)
        }
    }

    /**
     * 구글 캐스트 관련 초기화. (캐스트 상태·세션·원격 미디어 콜백)
     */
    private fun initGoogleCast() {
        // VERSION_CODES.M is 23, so Cast is set up on API 24 and above only; older devices get no
        // cast listeners or buttons.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Listener 들 초기화
            initCastStateListener()
            // Listeners are created before the context request, so they exist when
            // onGoogleCastContextReady receives the context.
            initSessionManagerListener()
            initRemoteMediaClientCallback()

            // Each call creates a new single-thread executor.
            CastContext.getSharedInstance(requireActivity(), Executors.newSingleThreadExecutor())
                .c {
                    onGoogleCastContextReady(this, it)
                }

            // Google Cast 버튼 등록
            CastButtonFactory
                .setUpMediaRouteButton(requireActivity(), mPlayerControls.toggleGooglecast)
            // The mini player gets its own route button so casting stays reachable when the full
            // controls are hidden.
            CastButtonFactory.setUpMediaRouteButton(requireActivity(), mBinding.miniPlayerBtnCast)
        }
    }

    /**
     * Declared as an extension inside the class, so it can reach private members of the fragment.
     */
    companion object {

        /**
         * CastState 변화
         */
        private fun OnairPlayerFragment.onCastStateChanged(newState: Int) {
            // Values other than 2, 3 and 4 leave the UI unchanged.
            when (newState) {
                2 -> {
                    showCastingModeHeaderContainer(true)
                    showMiniPlayerCastBtn(false)
                }
                3 -> {
                    showCastingModeHeaderContainer(animate = true)
                }
                4 -> {
                    showMiniPlayerCastBtn(true)
                    setPlayerFullMode(false)
                }
            }
        }
    }

}
