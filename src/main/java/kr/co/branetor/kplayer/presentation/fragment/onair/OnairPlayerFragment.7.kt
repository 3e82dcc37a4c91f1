package kr.co.branetor.kplayer.presentation.fragment.onair

import ai.garsato.ad.DCAdManager

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.d

import dagger.hilt.android.AndroidEntryPoint

import gd.d1_2
import gd.o0_2
import gd.x0_2
import gd.y0_2

import javax.inject.Inject

import kr.co.branetor.domain.enumeration.WatchHistoryType
import kr.co.branetor.domain.model.response.chatapi.ChatRead
import kr.co.branetor.kplayer.ChannelLogoManager
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.GoogleCastManager
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerCoverImageView
import kr.co.branetor.kplayer.presentation.widget.dialog.DataProgressDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.utility.CommonUtils

@AndroidEntryPoint
class OnairPlayerFragment :
    KHiltBaseFragment<FragmentOnairPlayerBinding>(),
    d1_2,
    o0_2,
    y0_2,
    x0_2,
    gd.c_2 {
    // JW Player 참조
    lateinit var mPlayer: d
    @JvmField
    val mHandler = NonLeakHandler(this)

    lateinit var callback: OnBackPressedCallback

    @Inject
    @SuppressLint("StaticFieldLeak")
    lateinit var mSsoManager: SsoManager

    private var mIsInPlayerCollapseMode = false
    // OnAir 통합 플레이어
    lateinit var mPlayerFragment: KJWPlayerSupportFragment

    private var mPlaybackLocation: PlaybackLocation? = null
    private var mIsInPictureInPictureMode = false
    // 화면 회전 값 : 1 - 세로 / 2 - 가로
    private var mOrientation = 0
    private var mIsForeground = false
    private var mChatClicked = false
    // 비 네크워트 알림 다이얼로그
    private var mActiveNetworkMobileDataAlertDialog: MobileDataAlertDialog? = null
    // 비 네트워크 확인용
    var mActiveNetworkWifi = false
        private set
    // 비 네트워크 확인용
    var mActiveNetworkMobile = false
        private set
    private lateinit var mConnectivityWatcher: ConnectivityWatcher
    private var mReceiver: BroadcastReceiver? = null

    private lateinit var mCallbackScreen: OnairCallbackScreen
    lateinit var mCallbackScreenFragment: OnairCallbackScreenFragment

    lateinit var mGoogleCastManager: GoogleCastManager
    private var mCastContext: i7.b_2? = null
    private var mCastStateListener: i7.f_2? = null
    private var mSessionManagerListener: i7.j_2<i7.e>? = null

    lateinit var mChannelLogoManager: ChannelLogoManager

    private var mDataProgressDialog: DataProgressDialog? = null

    lateinit var mPlayerCover: OnairPlayerCoverImageView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        callback = object : OnBackPressedCallback(true) {
            // Handle the back button event
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        // Add this callback to the OnBackPressedDispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun afterViewCreated() {
        // 끝날때까지 이 프래그먼트에서 사용할 채널 코드
        // Fragment.args? : channel_code 값이 있으면 해당 채널 코드에 대한 sp 값 업데이트
        arguments?.getString("channel_code")?.let {
            // A blank channel code is ignored and the stored current channel stays as it was.
            if (!it.isBlank()) {
                mCallbackScreenViewModel.updateSpOnairCurrentChannel(it)
            }
        }

        mSsoManager = SsoManager()
        mConnectivityWatcher = ConnectivityWatcher(this)
        mPlayerFragment.setPlayerInitListener(mCallbackScreenFragment)
        mDataProgressDialog = DataProgressDialog()
        registerForLoginWebViewActivityResult()

        val br_intent_filter = IntentFilter()
        br_intent_filter.addAction("action_kbsplus_br_prev_channel")
        br_intent_filter.addAction("action_kbsplus_br_next_channel")
        l0.a_2.d(requireContext(), mReceiver, br_intent_filter)

        // 변동이 있을때마다 진입
        mConnectivityWatcher.observe(viewLifecycleOwner) { isNetwork ->
            if (isNetwork) {
                // IP 변경 체크 API
                mCallbackScreenViewModel.executeIpCheckRemote()
                // Network changes only steer local playback; while casting to a remote device, the
                // phone's own network type does not matter.
                if (PlaybackLocation.REMOTE != mPlaybackLocation) {
                    // 모바일 네트워크 체크
                    if (mActiveNetworkMobile) {
                        // 모바일 데이터 - 미사용
                        if (!mPlayerControlsViewModel.spMobileDataUse) {
                            // The confirm flag is set before checkMobileDataUseConfirm, which
                            // reads the stored consent and the Wi-Fi flag again and, with neither,
                            // shows the alert at most once.
                            requiredMobileDataUseConfirm()
                            if (DCAdManager.isAdPlaying()) {
                                (mPlayer as nc.c_2).g(true)
                            }
                            (mPlayer as nc.c_2).f()
                            checkMobileDataUseConfirm()
                        }
                    } else if (mActiveNetworkWifi) { // Wifi
                        // On Wi-Fi, playback is set up again only when there is a current item, no
                        // ad is running, the player is not already PLAYING and the item is not
                        // foreign-blocked, so an ad or a running stream is never restarted.
                        mCallbackScreenViewModel.currentOnairItem.value?.let { currentOnairItem ->
                            if (!DCAdManager.isAdPlaying()) {
                                if (PlayerState.PLAYING != (mPlayer as nc.c_2).g.c) {
                                    if (!isForeignBlockCondition(currentOnairItem.foreign_blocking_yn)) {
                                        notRequiredMobileDataUseConfirm()
                                        updatePlayerSetup(currentOnairItem)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // OnAirContent 배치 및 언더레이 배치
        val fm = parentFragmentManager
        val transaction = fm.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.b(mPlayerFragment, mBinding.videoFragmentContainer.id)
        transaction.b(mCallbackScreenFragment, mBinding.contentViewContainer.id)
        transaction.g {
        }
        transaction.j()

        mBinding.ivCastingHeaderDrop.setOnClickListener(
            View.OnClickListener {
                // Clicks that arrive after detach are ignored because there is no activity.
                if (activity != null)
                    requireActivity().onBackPressed()
            }
        )
    }

    fun checkMobileDataUseConfirm() {
        // 모바일 데이터 - 사용
        if (mPlayerControlsViewModel.spMobileDataUse) {
            notRequiredMobileDataUseConfirm()
            startContentPlay()
        } else if (mActiveNetworkWifi) { // Wifi
            notRequiredMobileDataUseConfirm()
            startContentPlay()
        } else {
            requiredMobileDataUseConfirm()
            // A new alert is shown only if none is held and the fragment is attached with its
            // state not yet saved; otherwise the prompt is skipped.
            if (mActiveNetworkMobileDataAlertDialog == null) {
                if (isAdded && !isStateSaved) {
                    showMobileDataConfirm()
                }
            } else {
                // With an alert already held, no second alert opens; the stored mobile data
                // consent is set to false instead.
                if (isAdded) {
                    mCallbackScreenViewModel.updateSpMobileDataUse(false)
                    (mPlayer as nc.c_2).f()
                }
            }
        }
    }

    fun collapsePlayer() {
        // The flag is set before the transition; the description is hidden and portrait chat is
        // closed in collapsed mode.
        mIsInPlayerCollapseMode = true
        mBinding.videoMotionLayout.transitionToStart()
        changeMiniPlayerControl()
        mPlayerCover.descriptionHide()
        exitChatPortrait()
    }

    fun expandPlayer() {
        mIsInPlayerCollapseMode = false
        mBinding.videoMotionLayout.transitionToEnd()
        mPlayerCover.descriptionShow()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            // Orientation is unlocked here; the exception is swallowed when no activity is
            // attached.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: IllegalStateException) {
            // Not attached to an activity
        }
    }

    override fun onAdBreakStart(event: fd.c_2) {
        // 실시간 광고 카운트 증가
        mWatchHistoryViewModel.increaseAdCount()
        showMiniPlayerAdTitle(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        mOrientation = newConfig.orientation
        val orientation = mOrientation

        // 채팅이 켜진 상태에서 회전할 경우 채팅창 UI를 변경
        if (mChatClicked && !mIsInPictureInPictureMode) {
            // The chat view is swapped only while chat is open and not in picture-in-picture.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Portrait -> Landscape
                removeViewChatPortrait()
                addViewChatLandscape()
            } else {
                // Landscape -> Portrait
                removeViewChatLandscape()
                addViewChatPortrait()
            }
        } else {
            // With chat closed or in picture-in-picture, both chat views are removed so none stays
            // over the player.
            removeViewChatPortrait()
            removeViewChatLandscape()
        }
    }

    @SuppressLint("HardwareIds")
    override fun onDestroyView() {
        // 시청 종료 이력 등록
        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let { currentOnairItem ->
            val channelCode = currentOnairItem.channel_code
            val deviceKey =
                Settings.Secure.getString(
                    requireContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            // The END history entry is skipped when the player is paused; ANDROID_ID above serves
            // as the device key.
            if ((mPlayer as nc.c_2).g.c != PlayerState.PAUSED) {
                mWatchHistoryViewModel.registerOnairWatchHistory(
                    WatchHistoryType.END,
                    channelCode,
                    deviceKey
                )
            }
        }

        // Pending handler messages, such as the one posted from onFirstFrame, are dropped so none
        // run after the view is gone.
        mHandler.removeCallbacksAndMessages(null)

        // These removals mirror the listener additions in onResume.
        mCastStateListener?.let { mCastContext?.e(it) }
        mSessionManagerListener?.let { mCastContext?.b()?.e(it) }

        // unregisterReceiver throws when the receiver is not registered; the exception is caught
        // so the rest of the teardown still runs.
        try {
            requireContext().unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mCallbackScreenViewModel.currentOnairItem.removeObservers(this@OnairPlayerFragment)
        stopHandlerChatReadRepeat()
        KBSPlusApplication.clearCurrentOnairItem()
        removeFragments()
        // super runs last because the steps above still use the context and view-bound state.
        super.onDestroyView()
    }

    override fun onFirstFrame(event: fd.l0_2) {
        KBSPlusApplication.getCurrentOnairItem()?.let { currentOnairItem ->
            if (isForeignBlockCondition(currentOnairItem.foreign_blocking_yn)) {
                showNoServiceView()
            } else {
                if (activity is MainActivity) {
                    (activity as MainActivity).doBindService(mPlayer, "OnairPlayerFragment")
                }
                checkScheduleUpdate()
                // Posted only after the first frame of an item that is not foreign-blocked.
                mHandler.sendEmptyMessage(11)
            }
        }
        showMiniPlayerAdTitle(false)
    }

    override fun onPause() {
        super.onPause()
        mIsForeground = false

        // In picture-in-picture the player is left as is; otherwise c receives true only for radio
        // items, and only while the background play setting, on by default, is enabled.
        if (!KBSPlusApplication.mEnterPictureInPictureMode) {
            if (KBSPlusApplication.myPrefs.getBoolean("sp_setting_app_radio_background_play", true)) {
                if ("radio" == KBSPlusApplication.getCurrentOnairItem()?.media_type) {
                    (mPlayer as nc.c_2).c(true)
                } else {
                    (mPlayer as nc.c_2).c(false)
                }
            } else {
                (mPlayer as nc.c_2).c(false)
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        mIsInPictureInPictureMode = isInPictureInPictureMode
        if (mIsInPictureInPictureMode) {
            // 하단탭 숨기기
            (activity as MainActivity).hideBottomNavigation()
        }
    }

    override fun onPlay(event: fd.x0_2) {
        KBSPlusApplication.getCurrentOnairItem()?.let { currentOnairItem ->
            if (isForeignBlockCondition(currentOnairItem.foreign_blocking_yn)) {
                showNoServiceView()
            }
        }
        // Playback that starts on mobile data without stored consent gets f called at once, even
        // after the ready checks.
        if (!mPlayerControlsViewModel.spMobileDataUse && mActiveNetworkMobile) {
            (mPlayer as nc.c_2).f()
        }
    }

    override fun onReady(event: fd.d1_2) {
        KBSPlusApplication.getCurrentOnairItem()?.let { currentOnairItem ->
            if (isForeignBlockCondition(currentOnairItem.foreign_blocking_yn)) {
                showNoServiceView()
            } else {
                // 모바일 데이터 - 사용
                if (mPlayerControlsViewModel.spMobileDataUse) {
                    notRequiredMobileDataUseConfirm()
                    startContentPlay()
                } else if (mActiveNetworkWifi) { // Wifi
                    notRequiredMobileDataUseConfirm()
                    startContentPlay()
                } else if (mActiveNetworkMobile && !mPlayerControlsViewModel.spMobileDataUse) {  // 모바일 데이터 - 미사용
                    requiredMobileDataUseConfirm()
                    checkMobileDataUseConfirm()
                } else if (Build.VERSION.SDK_INT == 24) {
                    val networkType = CommonUtils.getConnectNetworkType(requireContext())
                    if (ConnectivityManager.TYPE_MOBILE == networkType) {  // 모바일 데이터 - 미사용
                        requiredMobileDataUseConfirm()
                        checkMobileDataUseConfirm()
                    } else if (ConnectivityManager.TYPE_WIFI == networkType) {
                        notRequiredMobileDataUseConfirm()
                        startContentPlay()
                    } else {
                        goBack()
                    }
                } else {
                    // No Wi-Fi, no mobile data and not API 24 means there is nothing to play on,
                    // so the screen is left.
                    goBack()
                }
                updatePlayerCoverImageView(currentOnairItem)

            }
        }

        // All four anchor flags are cleared on every ready event, whichever branch ran above.
        mCallbackScreenViewModel.setOnairAnchorKbs(false)
        mCallbackScreenViewModel.setOnairAnchorNvod(false)
        mCallbackScreenViewModel.setOnairAnchorRadio(false)
        mCallbackScreenViewModel.setOnairAnchorLocal(false)
        mCallbackScreen.contentsLayout.o(0)
    }

    override fun onResume() {
        super.onResume()
        mCastStateListener?.let { mCastContext?.a(it) }
        mSessionManagerListener?.let { mCastContext?.b()?.a(it) }
        mIsForeground = true
    }

    fun showUiReportChatDialog(chat: ChatRead.Chat) {
        val dialog = CommonAlertDialog(requireContext()).apply {
            titleText.a(context.getString(R.string.onair_chat_report_dialog_title))
            // An s_flag of "0" names the user by id in the report text; any other value uses the
            // user name.
            if ("0" == chat.s_flag) {
                contentText.a(context.getString(R.string.onair_chat_report_dialog_content, chat.user_id))
            } else {
                contentText.a(context.getString(R.string.onair_chat_report_dialog_content, chat.user_name))
            }
            confirmText.a(context.getString(R.string.onair_chat_report_dialog_confirm))
            cancelBtnVisible.a(true)
            cancelText.a(context.getString(R.string.onair_chat_report_dialog_cancel))
            setOnConfirmClick {
                executeApiChatReport(chat)
            }
            setOnCancelClick {
                // 취소 시 채팅 읽기 반복 재개
                executeApiChatReadRepeat(1000L, 3000L)
            }
            show()
        }
    }

    fun toggleOffChatLandscape() {
        // 가로모드에서 채팅 전용화면에 대해
        // 1. UI 제거, 2. 메모리 해제
        mOnairChatViewModel.clearChatList()
        // The chat list is cleared before the landscape chat view is removed, and mChatClicked is
        // reset last.
        removeViewChatLandscape()
        exitChatCommonProcess()
        mChatClicked = false
    }

    companion object {
        private fun newInstance(): OnairPlayerFragment = OnairPlayerFragment()

        fun newInstance(channelCode: String = ""): OnairPlayerFragment {
            val fragment = newInstance()
            // A blank code attaches no arguments, so afterViewCreated keeps the stored channel.
            if (!channelCode.isBlank()) {
                val args = Bundle()
                args.putString("channel_code", channelCode)
                fragment.arguments = args
            }
            return fragment
        }
    }
}
