package kr.co.branetor.kplayer.presentation.fragment.onair

import ai.garsato.ad.DCAdManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import dagger.hilt.android.AndroidEntryPoint
import gd.d1_2
import gd.o0_2
import gd.x0_2
import gd.y0_2
import i7.CastContext
import i7.CastSession
import i7.CastStateListener
import i7.SessionManagerListener
import j7.RemoteMediaClient
import java.lang.ref.WeakReference
import k6.AdListener
import k6.AdSize
import k6.LoadAdError
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.model.mapper.OnairChatEmoticonAltText
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.ChannelLogoManager
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.CastSessionState
import kr.co.branetor.kplayer.cast.GoogleCastManager
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.cast.PlaybackState
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment
import kr.co.branetor.kplayer.presentation.player.base.NoServicePlayerView
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatLandscape
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatPortrait
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerControls
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerCoverImageView
import kr.co.branetor.kplayer.presentation.widget.dialog.DataProgressDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.kplayer.presentation.widget.watcher.KTextWatcher
import kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.OnairChatViewModel
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel
import l6.AdManagerAdRequest

@AndroidEntryPoint
class OnairPlayerFragment : Hilt_OnairPlayerFragment<FragmentOnairPlayerBinding>(R.layout.fragment_onair_player),
    d1_2,
    o0_2,
    y0_2,
    x0_2,
    gd.c_2 {

    companion object {
        const val TAG = "OnairPlayerFragment"

        private const val MESSAGE_UPDATE_CHANNEL = 1
        private const val MESSAGE_UPDATE_NEWS = 2
        private const val MESSAGE_UPDATE_SEEKBAR = 3
        private const val MESSAGE_UPDATE_CHAT = 4

        private const val FILE_NAME_CHAT_EMOTICON_ALT_TEXT = "chat_emoticon_alt_text.json"

        private const val CHAT_READ_REPEAT_INTERVAL_MILLIS = 3000L
        /**
         * Restart delay is a third of the interval: 3000 / 3 = 1000 ms. The first read waits the
         * full 3000 ms.
         */
        private const val CHAT_READ_REPEAT_RESTART_MILLIS = CHAT_READ_REPEAT_INTERVAL_MILLIS / 3
        private const val CHAT_READ_REPEAT_START_MILLIS = CHAT_READ_REPEAT_INTERVAL_MILLIS

        // 채팅 글쓰기 최대 바이트 수 (KSC5601 기준)
        const val CHAT_WRITE_MAX_BYTE = 200
        /**
         * The chat write limit above is counted in bytes of this charset, not in characters.
         */
        const val CHAT_WRITE_CHECK_CHARSET_NAME = "KSC5601"
        private const val CHAT_WRITE_RESULT_CODE_SNS_LOGIN = "-4"

        private const val CHAT_REPORT_RESULT_CODE_SUCCESS = "0"
        private const val CHAT_REPORT_RESULT_CODE_FAILURE = "1"

        private fun newInstance(): OnairPlayerFragment {
            return OnairPlayerFragment()
        }

        fun newInstance(channelCode: String = ""): OnairPlayerFragment {
            return newInstance().apply {
                // A blank code leaves arguments unset, so the fragment gets no "channel_code"
                // entry.
                if (channelCode.isBlank().not()) {
                    val args = Bundle().apply {
                        putString("channel_code", channelCode)
                    }
                    arguments = args
                }
            }
        }
    }

    lateinit var callback: OnBackPressedCallback

    lateinit var mChannelLogoManager: ChannelLogoManager

    lateinit var mCallbackScreenFragment: OnairCallbackScreenFragment

    lateinit var mPlayerControls: OnairPlayerControls
    lateinit var mPlayerFragment: KJWPlayerSupportFragment
    private lateinit var mPlayerView: vd.e

    lateinit var mPlayerCover: OnairPlayerCoverImageView

    private lateinit var mOnairChatLandscape: OnairChatLandscape
    private lateinit var mOnairChatPortrait: OnairChatPortrait

    private lateinit var mCallbackScreen: OnairCallbackScreen

    private var mDataProgressDialog: DataProgressDialog? = null
    private var mNoServiceView: NoServicePlayerView? = null

    private var mOnairFavoriteChannelDialogFragment: OnairFavoriteChannelDialogFragment? = null
    private var mOnairScheduleDialogFragment: OnairScheduleDialogFragment? = null

    private var mLoginWebViewIntentResult: ActivityResultLauncher<Intent>? = null

    lateinit var mPlayer: JWPlayer

    private var mCurrentOnairItem: OnairItem? = null

    var mPreviousOnairItem: OnairItem? = null

    private var mIsNowNewsBreak: Boolean = false
    private var mTextWatcher: KTextWatcher? = null
    private var mOnairChatEmoticonAltTexts: List<OnairChatEmoticonAltText>? = null

    private var mRemoteMediaClientCallback: RemoteMediaClient.Callback? = null

    private var mCastStateListener: CastStateListener? = null

    private var mCastContext: CastContext? = null
    private var mCastSession: CastSession? = null
    private var mSessionManagerListener: SessionManagerListener<CastSession>? = null
    private var mCastSessionState: CastSessionState? = null
    private var mPlaybackState: PlaybackState? = null
    private var mPlaybackLocation: PlaybackLocation? = null

    private var mOrientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var mChatHandler: Handler? = null
    private var mConnectivityWatcher: ConnectivityWatcher? = null
    private var mIsInPictureInPictureMode = false
    private var mIsForeground = true
    private var mIsInPlayerCollapseMode = false

    lateinit var mGoogleCastManager: GoogleCastManager
    lateinit var mSsoManager: SsoManager

    private var mActiveNetworkWifi = false
    private var mActiveNetworkMobile = false
    private var mActiveNetworkMobileDataAlertDialog: MobileDataAlertDialog? = null

    private var mPrevChatListApiCalled = false

    private var mChatClicked = false

    private var mIsRequiredMobileDataUseConfirm = false
    private var mPlayerBottomGoogleBanner: AdManagerAdView? = null

    /**
     * Messages run on the main looper. The fragment is held weakly, so a pending message does not
     * keep it alive. Once it is collected, messages are dropped.
     */
    class NonLeakHandler(fragment: OnairPlayerFragment) : Handler(Looper.getMainLooper()) {
        private val mFragment = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            mFragment.get()?.handleMessage(msg)
        }

    }

    val mHandler = NonLeakHandler(this)

    // bottomBanner 생성
    private fun addAdManagerAdView(bannerAdUnitId: String?) {
        // The default ad image stays hidden until the banner reports a result. Failure shows it
        // again and hides the banner container.
        mCallbackScreen.defaultADImageView.isVisible = false
        mPlayerBottomGoogleBanner = AdManagerAdView(requireContext()).apply {
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    mCallbackScreen.topGoogleBannerContainer.isVisible = false
                    mCallbackScreen.defaultADImageView.isVisible = true
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mCallbackScreen.topGoogleBannerContainer.isVisible = true
                    mCallbackScreen.defaultADImageView.isVisible = false
                }
            }
        }
        if (bannerAdUnitId != null && !bannerAdUnitId.isBlank()) {
            mPlayerBottomGoogleBanner?.apply {
                adUnitId = bannerAdUnitId
                // Both sizes are offered, so the ad server may fill either.
                setAdSizes(AdSize.h, AdSize(320, 50))
                loadAd(AdManagerAdRequest.Builder().build())
            }
        } else {
            mPlayerBottomGoogleBanner?.apply {
                adUnitId = "/0000000000/banner_ad_unit_placeholder"
                setAdSizes(AdSize.h, AdSize(320, 50))
                loadAd(AdManagerAdRequest.Builder().build())
            }
        }

        val adLayoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        mPlayerBottomGoogleBanner?.layoutParams = adLayoutParams
        // The container is cleared first, so repeated calls leave exactly one banner in it.
        mCallbackScreen.topGoogleBannerContainer.removeAllViews()
        mCallbackScreen.topGoogleBannerContainer.addView(mPlayerBottomGoogleBanner)
    }

    private val mWatchHistoryViewModel: WatchHistoryViewModel by activityViewModels()

    val mPlayerControlsViewModel: OnairPlayerControlsViewModel by viewModels()

    val mCallbackScreenViewModel: OnairCallbackScreenViewModel by viewModels()
    private val mOnairChatViewModel: OnairChatViewModel by viewModels()

    private fun addViewChatLandscape() {
        // addView throws if the view already has a parent, so the chat view is added only when
        // absent.
        if (mPlayerView.indexOfChild(mOnairChatLandscape) == -1) {
            mPlayerView.addView(mOnairChatLandscape)
        }
    }

    private fun addViewChatPortrait() {
        mCallbackScreen.let {
            // Same guard as the landscape chat: add only if not already a child.
            if (it.indexOfChild(mOnairChatPortrait) == -1) {
                it.addView(mOnairChatPortrait)
            }
        }
    }

    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Any drag hides the controls rather than moving content.
            mPlayerControls.hideControls()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

        // Returning true here is what lets GestureDetector deliver the later scroll and tap
        // callbacks for this gesture.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // A tap on the collapsed player expands it first. It then goes through the same
            // control handling as an expanded tap.
            if (mBinding.videoMotionLayout.startState == R.id.collapsed) {
                expandPlayer()
            }

            // While mobile-data use still needs confirmation, a tap asks for it instead of
            // toggling controls.
            val isMobileUse = isRequiredMobileDataUseConfirm()
            if (isMobileUse) {
                checkMobileDataUseConfirm()
            } else {
                // During casting, controls toggle regardless of local player state.
                if (PlaybackLocation.REMOTE == mPlaybackLocation) {
                    mPlayerControls.toggleControls()
                } else {
                    // Locally, controls toggle only when playing or paused and no ad is playing.
                    // This keeps them hidden during buffering, idle and ads.
                    if (PlayerState.PLAYING == (mPlayer as nc.c_2).g.c || PlayerState.PAUSED == (mPlayer as nc.c_2).g.c) {
                        if (DCAdManager.isAdPlaying().not()) {
                            mPlayerControls.toggleControls()
                        }
                    }
                }
            }
            // The tap is reported as not consumed, even when it expanded the player or toggled
            // controls.
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return super.onSingleTapUp(e)
        }
    })

    // 라디오 채널 이전/다음 전환 요청 처리
    private var mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Actions other than the two channel actions are ignored, as is an intent with no action.
        override fun onReceive(context: Context, intent: Intent) {
            intent.action?.let { action ->
                when (action) {
                    "action_kbsplus_br_prev_channel" -> {
                        val currentOnairItems = KBSPlusApplication.currentOnairItems
                        val currentOnairItem = KBSPlusApplication.currentOnairItem
                        // Only radio channels in the R01 group respond to prev/next. Any other
                        // current item, or none, leaves the channel unchanged.
                        if (ChannelGroup.R01.value != currentOnairItem?.channel_group) return

                        // Switching happens only while the fragment is in the foreground, or when
                        // the radio background-play setting is on.
                        if (mPlayerControlsViewModel.spRadioBackgroundPlay || mIsForeground) {
                            currentOnairItems?.takeIf { it.isNotEmpty() }?.let { items ->
                                var currentIndex = 0
                                // With duplicate channel codes, the last matching entry decides
                                // the index, because the loop never stops early.
                                items.forEachIndexed { index, item ->
                                    if (item.channel_code == currentOnairItem?.channel_code) {
                                        currentIndex = index - 1
                                    }
                                }
                                // Stepping back from the first channel gives index -1, which wraps
                                // to the last item. With three items and the current one at 0,
                                // this picks items[2]. If the current code is not in the list, the
                                // index stays 0 and items[0] is chosen.
                                val nextItem = if (currentIndex in 0..items.lastIndex) items[currentIndex] else items[items.size - 1]
                                mCallbackScreenViewModel.updateCurrentOnairItem(nextItem)
                            }
                        }
                    }
                    "action_kbsplus_br_next_channel" -> {
                        val currentOnairItems = KBSPlusApplication.currentOnairItems
                        val currentOnairItem = KBSPlusApplication.currentOnairItem
                        if (ChannelGroup.R01.value != currentOnairItem?.channel_group) return

                        if (mPlayerControlsViewModel.spRadioBackgroundPlay || mIsForeground) {
                            currentOnairItems?.takeIf { it.isNotEmpty() }?.let { items ->
                                var currentIndex = 0
                                items.forEachIndexed { index, item ->
                                    if (item.channel_code == currentOnairItem?.channel_code) {
                                        currentIndex = index + 1
                                    }
                                }

                                // Stepping past the last channel goes out of range and wraps to
                                // items[0]. With three items and the current one at 2, the index
                                // is 3, so this picks items[0]. A code not found in the list also
                                // lands on items[0].
                                val nextItem = if (currentIndex in 0..items.lastIndex) items[currentIndex] else items[0]
                                mCallbackScreenViewModel.updateCurrentOnairItem(nextItem)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

}
