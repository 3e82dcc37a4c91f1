package kr.co.branetor.kplayer.presentation.fragment.onair

import ai.garsato.ad.DCAdManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import com.jwplayer.pub.api.d
import dagger.hilt.android.AndroidEntryPoint
import fd.u0_2
import gd.d1_2
import gd.o0_2
import gd.x0_2
import gd.y0_2
import h7.o_2
import i7.e
import i7.f_2
import i7.j_2
import j7.g_2
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.domain.model.response.chatapi.ChatRead
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.CastSessionState
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.cast.PlaybackState
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatLandscape
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatPortrait
import kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.OnairChatViewModel
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel

@AndroidEntryPoint
class OnairPlayerFragment : Hilt_OnairPlayerFragment<FragmentOnairPlayerBinding>(), d1_2, o0_2,
    y0_2, x0_2, gd.c_2 {

    companion object {
        /**
         * A blank channel code leaves arguments null. Only a non-blank code is stored under
         * "channel_code".
         */
        fun newInstance(channelCode: String = "") : OnairPlayerFragment {
            val fragment = OnairPlayerFragment()
            channelCode
                .takeIf {
                    it.isNotBlank()
                }?.let {
                    val bundle = Bundle()
                    bundle.putString("channel_code", it)
                    fragment.arguments = bundle
                }
            return fragment
        }
    }

    private val mCallbackScreenViewModel: OnairCallbackScreenViewModel by viewModels()
    private val mOnairChatViewModel: OnairChatViewModel by viewModels()
    private val mPlayerControlsViewModel: OnairPlayerControlsViewModel by viewModels()
    val mWatchHistoryViewModel: WatchHistoryViewModel by viewModels()

    private val mGestureDetector: GestureDetector

    private lateinit var mOnairChatPortrait: OnairChatPortrait
    private lateinit var mOnairChatLandscape: OnairChatLandscape

    private var mCurrentOnairItem: OnairItem? = null

    private var mIsRequiredMobileDataUseConfirm: Boolean = false

    // for Google Cast
    private var mCastSession: e? = null
    private var mCastStateListener: f_2? = null
    private var mSessionManagerListener: j_2<e>? = null
    private var mCastSessionState: CastSessionState? = null
    private var mPlaybackLocation: PlaybackLocation? = null
    private var mPlaybackState: PlaybackState? = null
    private var mRemoteMediaClientCallback: g_2.a_2? = null

    private lateinit var mCallbackScreen: OnairCallbackScreen

    // Handler
    val mHandler = NonLeakHandler(this)

    // check 뉴스브레이크 여부
    private var mIsNowNewsBreak: Boolean = false

    private var mPrevChatListApiCalled: Boolean = false

    // 로그인 체크
    private fun checkLogin(): Boolean {
        return SsoManager().isLogin(context = requireContext())
    }

    private fun executeApiChatReport(chat: ChatRead.Chat) {
        mOnairChatViewModel.reportChat(chat, getString(R.string.onair_chat_report_comment))
    }

    // region Initialize
    private fun initCallbackScreenData() {
        mCallbackScreenViewModel.initData()
    }

    private fun initCastStateListener() {
        // This listener ignores cast state changes.
        mCastStateListener = f_2 { }
    }

    private fun initRemoteMediaClientCallback() {
        mRemoteMediaClientCallback = object : g_2.a_2() {
            override fun onStatusUpdated() {
                super.onStatusUpdated()

                if (mCastSession == null) {
                    return
                }

                if (mCastSession?.l() == null) {
                    return
                }

                var mediaStatus: o_2? = mCastSession?.l()?.d()

                if (mediaStatus == null) {
                    return
                }

                // The casting header is shown only when status field h equals 2. Each guard above
                // returns early when the session, client or status is missing.
                if (mediaStatus?.h == 2) {
                    showCastingModeHeaderContainer(isOnAir = true)
                }
            }

            override fun onMetadataUpdated() {
                super.onMetadataUpdated()
            }
        }
    }

    private fun initSessionManagerListener() {
        mSessionManagerListener = object : j_2<e> {
            override fun onSessionStarting(castSession: e) {
                mCastSessionState = CastSessionState.STARTING
                // The !! cannot fail because the state was assigned on the line above.
                mPlayerControlsViewModel.updateCastSessionState(mCastSessionState!!)
            }

            override fun onSessionStarted(castSession: e, sessionId: String) {
                mCastSessionState = CastSessionState.STARTED
                mPlayerControlsViewModel.updateCastSessionState(mCastSessionState!!)
                onApplicationConnected(castSession)
            }

            override fun onSessionStartFailed(castSession: e, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionEnding(castSession: e) {
            }

            override fun onSessionEnded(castSession: e, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionResuming(castSession: e, sessionId: String) {
            }

            override fun onSessionResumed(castSession: e, wasSuspended: Boolean) {
                onApplicationConnected(castSession)
            }

            override fun onSessionResumeFailed(castSession: e, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionSuspended(castSession: e, reason: Int) {
            }

            private fun onApplicationConnected(castSession: e) {
                mCastSession = castSession
                mGoogleCastManager.setCastSession(castSession = mCastSession)
                // If the local player is already PLAYING, state and location stay as they are.
                // Otherwise the session switches to REMOTE with an IDLE state.
                if (mPlaybackState != PlaybackState.PLAYING) {
                    mPlaybackState = PlaybackState.IDLE
                    mPlaybackLocation = PlaybackLocation.REMOTE

                    mGoogleCastManager.setPlaybackLocation(playbackLocation = mPlaybackLocation)

                    updatePlaybackLocation(mPlaybackLocation!!)
                }
            }

            // Any failed start, failed resume or ended session returns playback to LOCAL, stops
            // the cast manager and hides the progress dialog.
            private fun onApplicationDisconnected() {
                mPlaybackState = PlaybackState.IDLE
                mPlaybackLocation = PlaybackLocation.LOCAL

                mGoogleCastManager.setPlaybackLocation(playbackLocation = mPlaybackLocation)
                mGoogleCastManager.stop()

                updatePlaybackLocation(mPlaybackLocation!!)
                mPlayerFragment.setHideProgressDialog()
            }
        }
    }

    // 제스처는 감지하고 터치 이벤트는 계속 전달
    @SuppressLint("ClickableViewAccessibility")
    private fun initTouch() {
        mBinding.videoMotionLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (event != null) {
                    // Return false so the gesture detector only watches the event and the layout's
                    // own touch handling still runs. A null event is consumed instead.
                    mGestureDetector.onTouchEvent(event)
                    return false
                }
                return true
            }
        })
    }
    //endregion


    //region Public Function
    fun updatePlaybackLocation(location: PlaybackLocation) {
        mPlaybackLocation = location
        mGoogleCastManager.setPlaybackLocation(playbackLocation = mPlaybackLocation)

        // Branch on the location read back from the cast manager rather than on the argument.
        if (mGoogleCastManager.getPlaybackLocation() == PlaybackLocation.REMOTE) {
            (mPlayer as nc.c_2).f()

            this@OnairPlayerFragment.mPlayerControlsViewModel.loadRemoteMedia(0)

        } else {
            // 실시간 재생정보 삭제
            mPlayerCover.getDescription().text = ""
            this.mCurrentOnairItem?.let {
                // media_type is upper-cased before comparing with the enum name, so "radio" also
                // matches. Radio items keep the cover visible.
                if (it.media_type.uppercase() != MediaType.RADIO.name) {
                    mPlayerCover.hide()
                }
            }

            (mPlayer as nc.c_2).h()
        }
    }

    override fun onPause(pauseEvent: u0_2) {
        // Posts message 13 to the handler one minute (60000 ms) after the pause event.
        mHandler.sendEmptyMessageDelayed(13, 60000L)
    }

    private fun isPrevOnairChatRead(reqCount: Long?): Boolean {
        // A negative reqCount marks a request for earlier chat. A null, zero or positive count
        // counts as a request for recent chat.
        return reqCount?.let { it < 0 } ?: false
    }

    private fun isRequiredMobileDataUseConfirm(): Boolean {
        return mIsRequiredMobileDataUseConfirm
    }

    private fun notRequiredMobileDataUseConfirm() {
        mIsRequiredMobileDataUseConfirm = false
    }

    private fun observeChannelMetaCurrentThumbNail() {
        mCallbackScreenViewModel.channelMetaCurrentThumbNail.observe(viewLifecycleOwner) {
            // isBora must already hold a value, otherwise !! throws. The cover thumbnail is only
            // replaced when isBora is false.
            if (!mPlayerControlsViewModel.isBora.value!!) {
                updatePlayerCoverImageView(it)
            }
        }
    }

    /** 해외 차단 여부와 체크 데이터 있는지 점검 */
    private fun observeIpCheck() {
        mCallbackScreenViewModel.ipCheck.observe(viewLifecycleOwner) { ipCheck ->
            ipCheck?.let {
                // The "ok" check ignores case. domesticIp is stored before the foreign-block
                // check, which reads the view model's current item on the UI thread.
                if ("ok" == it.ret.lowercase()){
                    KBSPlusApplication.domesticIp = it.domestic
                    activity?.runOnUiThread {
                        // 지금 시청하고 있는 Onair가 해외차단이면 서비스 불가 화면 출력
                        mCallbackScreenViewModel.currentOnairItem.value?.let { onairItem ->
                            if (isForeignBlockCondition(onairItem.foreign_blocking_yn)) {
                                showNoServiceView()
                            }
                        }
                    }
                }
            }
        }
    }

    // 뉴스브레이크 상태 옵저버
    private fun observeNewsBreakCheck() {
        mCallbackScreenViewModel.newsBreakCheck.observe(viewLifecycleOwner) { newsBreakCheck ->
            newsBreakCheck?.let {
                mIsNowNewsBreak = it.is_news_break
                mCallbackScreen.updateUiNewsBreak(vmScreen = mCallbackScreenViewModel)

                // The ad manager's news-break flag is kept in step with the latest check result.
                DCAdManager.isNewsBreak = mIsNowNewsBreak
            }
        }
    }

    private fun observeOnairChannelItems() {
        // Onair item updates are observed but not acted on here.
        mCallbackScreenViewModel.onairItems.observe(viewLifecycleOwner) { }
    }

    private fun observeOnairChatRead() {
        mOnairChatViewModel.onairChatRead.observe(viewLifecycleOwner) { chatRead ->
            val isEmptyList = (chatRead.list.isNullOrEmpty())
            if (isEmptyList.not()) {
                updateUiRvChatPortrait(chatRead.list!!)
                updateUiRvChatLandscape(chatRead.list!!)
            }

            // Once earlier chat has loaded, repeated reads restart and the flag clears so another
            // earlier-chat request can be made.
            if (isPrevOnairChatRead(reqCount = chatRead.reqCount)) { // 이전 채팅 목록 요청시
                mOnairChatPortrait.hideUiLoadingPreviousChat()
                mOnairChatLandscape.hideUiLoadingPreviousChat()
                executeApiChatReadRepeat(1000L, 3000L)
                mPrevChatListApiCalled = false
            } else { // 최근 채팅 목록 요청시
                mOnairChatPortrait.apply {
                    hideUiMoveRecentChat()
                    scrollToLastPosition()
                }

                mOnairChatLandscape.apply {
                    hideUiMoveRecentChat()
                    scrollToLastPosition()
                }
            }
        }
    }
}
