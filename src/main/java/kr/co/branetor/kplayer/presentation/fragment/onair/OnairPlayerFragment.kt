package kr.co.branetor.kplayer.presentation.fragment.onair

import ai.garsato.ad.DCAdManager
import ai.garsato.ad.listener.IAdClickEventListener
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.tasks.Task
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig
import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FirstFrameEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.enumeration.WatchHistoryType
import kr.co.branetor.domain.model.mapper.OnairChatEmoticonAltText
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.PlayerType
import app.playback.PlaybackSession
import kr.co.branetor.kplayer.common.service.NewPlaybackService
import kr.co.branetor.domain.model.response.chatapi.ChatRead
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.CastSessionState
import kr.co.branetor.kplayer.cast.GoogleCastManager
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.cast.PlaybackState
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.presentation.activity.LoginWebViewActivity
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.presentation.adapter.onair.OnairChatAdapter
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment
import kr.co.branetor.kplayer.presentation.player.base.KeepScreenOnHandler
import kr.co.branetor.kplayer.presentation.player.base.NoServicePlayerView
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatLandscape
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatPortrait
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerControls
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerCoverImageView
import kr.co.branetor.kplayer.presentation.widget.dialog.DataProgressDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.OnairChatSendDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectOnairCastingChannelDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectOnairQualityDialog
import kr.co.branetor.kplayer.presentation.widget.watcher.KTextWatcher
import kr.co.branetor.kplayer.s3.ChannelLogoManager
import kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.OnairChatViewModel
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel
import kr.co.branetor.utility.CalendarUtils
import kr.co.branetor.utility.CommonUtils
import kr.co.branetor.utility.ConvertUtils
import kr.co.branetor.utility.PlayerUtils

/**
 * Receives JW Player ready, first-frame, play, pause and ad-break-start events through the
 * listener interfaces below. initPlayer registers this instance for all five, so those overrides
 * only run after setUpAfterViewCreated.
 */
@AndroidEntryPoint
class OnairPlayerFragment : Hilt_OnairPlayerFragment<FragmentOnairPlayerBinding>(R.layout.fragment_onair_player),
    VideoPlayerEvents.OnReadyListener,
    VideoPlayerEvents.OnFirstFrameListener,
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPauseListener,
    AdvertisingEvents.OnAdBreakStartListener {

    companion object {
        const val TAG = "OnairPlayerFragment"
        /**
         * Held by the companion, so every instance passes the same single-thread executor to
         * CastContext.getSharedInstance in initGoogleCast.
         */
        private val CAST_EXECUTOR = Executors.newSingleThreadExecutor()

        /**
         * These share their values with HANDLER_MSG_ID_UPDATE_SCHEDULE through
         * HANDLER_MSG_ID_UPDATE_CHAT below. handleMessage dispatches on the HANDLER_MSG_ID_*
         * names, so a message sent under either name reaches the same handler.
         */
        private const val MESSAGE_UPDATE_CHANNEL = 1
        private const val MESSAGE_UPDATE_NEWS = 2
        private const val MESSAGE_UPDATE_SEEKBAR = 3
        private const val MESSAGE_UPDATE_CHAT = 4

        /**
         * getOnairChatEmoticonAltTexts opens an asset with this same name, written there as a
         * literal.
         */
        private const val FILE_NAME_CHAT_EMOTICON_ALT_TEXT = "chat_emoticon_alt_text.json"

        private const val CHAT_READ_REPEAT_INTERVAL_MILLIS = 3000L
        /**
         * Worked: 3000 / 3 = 1000 ms. The literal pairs passed to executeApiChatReadRepeat match
         * these values: (3000, 3000) when chat opens, and (1000, 3000) when polling restarts after
         * a scroll, a report or a write.
         */
        private const val CHAT_READ_REPEAT_RESTART_MILLIS = CHAT_READ_REPEAT_INTERVAL_MILLIS / 3
        private const val CHAT_READ_REPEAT_START_MILLIS = CHAT_READ_REPEAT_INTERVAL_MILLIS

        // 채팅 글쓰기 최대 바이트 수 (KSC5601 기준)
        const val CHAT_WRITE_MAX_BYTE = 200
        /**
         * In this charset a Hangul syllable takes two bytes and an ASCII character one, so the
         * 200-byte limit allows 100 syllables or 200 ASCII characters. afterTextChanged applies
         * the same name and limit as literals.
         */
        const val CHAT_WRITE_CHECK_CHARSET_NAME = "KSC5601"
        /**
         * observeOnairChatWrite compares the write result with the literal "-4" and, on a match,
         * shows the guide saying chat is for members only.
         */
        private const val CHAT_WRITE_RESULT_CODE_SNS_LOGIN = "-4"

        /**
         * observeOnairChatReport tests results against the same literals. "0" with a positive seq
         * shows the report toast, and "1" only restarts chat polling.
         */
        private const val CHAT_REPORT_RESULT_CODE_SUCCESS = "0"
        private const val CHAT_REPORT_RESULT_CODE_FAILURE = "1"

        private fun newInstance(): OnairPlayerFragment {
            return OnairPlayerFragment()
        }

        /**
         * A blank code leaves arguments null, so afterViewCreated does not overwrite the stored
         * current channel. For example, newInstance("  ") behaves like newInstance().
         */
        fun newInstance(channelCode: String = ""): OnairPlayerFragment {
            return newInstance().apply {
                if (channelCode.isBlank().not()) {
                    val args = Bundle().apply {
                        putString("channel_code", channelCode)
                    }
                    arguments = args
                }
            }
        }

        /**
         * Ids for messages on mHandler, routed by handleMessage. Each of the four update ids
         * removes its own pending message and posts the next one, so one chain per id runs. The
         * watch-history ids 11 to 14 form a chain of START, then ING every 60 s, which PAUSE or
         * END stops.
         */
        internal const val HANDLER_MSG_ID_UPDATE_SCHEDULE = 1
        internal const val HANDLER_MSG_ID_UPDATE_NEWS = 2
        internal const val HANDLER_MSG_ID_UPDATE_SEEKBAR = 3
        internal const val HANDLER_MSG_ID_UPDATE_CHAT = 4

        internal const val HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START = 11
        internal const val HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING = 12
        internal const val HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_PAUSE = 13
        internal const val HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_END = 14


        /**
         * The first schedule check fires 10 s after checkScheduleUpdate. Later schedule checks,
         * news refreshes and live seek-bar updates repeat every 60 s.
         */
        private const val UPDATE_SCHEDULE_DELAY_MILLIS = 10000L
        private const val UPDATE_CHANNEL_DELAY_MILLIS = 60000L
        private const val UPDATE_NEWS_DELAY_MILLIS = 60000L
        private const val UPDATE_SEEKBAR_DELAY_MILLIS = 60000L

        /**
         * Interval between ING watch-history reports, and also the wait between a player pause and
         * its PAUSE report.
         */
        private const val ONAIR_WATCH_HISTORY_SEND_DELAY_MILLIS = 60000L

        /**
         * CastState 변화. Declared as an extension inside the class, so it can reach private
         * members of the fragment.
         */
        private fun OnairPlayerFragment.onCastStateChanged(newState: Int) {
            when (newState) {
                2 -> {
                    showCastingModeHeaderContainer(true)
                    showMiniPlayerCastBtn(false)
                }
                3 -> {
                    showCastingModeHeaderContainer()
                }
                4 -> {
                    showMiniPlayerCastBtn(true)
                    setPlayerFullMode(false)
                }
            }
        }
    }

    /**
     * Created in onAttach and registered with this fragment as lifecycle owner, so the dispatcher
     * drops it when the fragment is destroyed. While enabled, every back press goes to goBack.
     */
    lateinit var callback: OnBackPressedCallback

    lateinit var mChannelLogoManager: ChannelLogoManager

    /**
     * Must be set before afterViewCreated, which adds it and mPlayerFragment to
     * parentFragmentManager; removeFragments removes both in onDestroyView.
     */
    lateinit var mCallbackScreenFragment: OnairCallbackScreenFragment

    /**
     * Taken from mPlayerFragment.mControls in initPlayerControls, which casts it, so the player
     * fragment must supply an OnairPlayerControls.
     */
    lateinit var mPlayerControls: OnairPlayerControls
    lateinit var mPlayerFragment: KJWPlayerSupportFragment
    private lateinit var mPlayerView: JWPlayerView

    /**
     * Assigned only by initPlayerCover, when the player image view is an
     * OnairPlayerCoverImageView. Transitions, cast-state handling and updatePlaybackLocation read
     * it without a check.
     */
    lateinit var mPlayerCover: OnairPlayerCoverImageView

    /**
     * Built in initChatView. The landscape view is a child of mPlayerView, and the portrait view a
     * child of mCallbackScreen, only while chat is open in that orientation; the add and remove
     * helpers check membership first.
     */
    private lateinit var mOnairChatLandscape: OnairChatLandscape
    private lateinit var mOnairChatPortrait: OnairChatPortrait

    private lateinit var mCallbackScreen: OnairCallbackScreen

    private var mDataProgressDialog: DataProgressDialog? = null
    private lateinit var mNoServiceView: NoServicePlayerView

    /**
     * Replaced by a new instance each time the favorite or schedule dialog opens.
     */
    private var mOnairFavoriteChannelDialogFragment: OnairFavoriteChannelDialogFragment? = null
    private var mOnairScheduleDialogFragment: OnairScheduleDialogFragment? = null

    /**
     * Registered in afterViewCreated. The login screen's result is not read, so the launcher only
     * opens LoginWebViewActivity.
     */
    private lateinit var mLoginWebViewIntentResult: ActivityResultLauncher<Intent>

    lateinit var mPlayer: JWPlayer

    /**
     * Set by the current-item observer. updatePlaybackLocation reads its media_type, so a radio
     * item keeps its cover image when playback returns to the device.
     */
    var mCurrentOnairItem: OnairItem? = null

    /**
     * Copied from the view model's previous item each time the current item changes.
     */
    var mPreviousOnairItem: OnairItem? = null

    /**
     * Holds the latest news-break flag from observeNewsBreakCheck, which also forwards it to
     * DCAdManager.
     */
    private var mIsNowNewsBreak: Boolean = false
    /**
     * Assigned in initChatView.
     */
    private var mTextWatcher: KTextWatcher? = null
    /**
     * Loaded once in initChatView and passed to every chat adapter; a null value is replaced there
     * by an empty list.
     */
    private var mOnairChatEmoticonAltTexts: List<OnairChatEmoticonAltText>? = null

    private var mRemoteMediaClientCallback: RemoteMediaClient.Callback? = null

    /**
     * Cast listeners are created in initGoogleCast before the shared CastContext is ready. They
     * are attached in initGoogleCastCallback and again in every onResume, and detached in
     * onDestroyView.
     */
    private var mCastStateListener: CastStateListener? = null

    private var mCastContext: CastContext? = null
    private var mCastSession: CastSession? = null
    private var mSessionManagerListener: SessionManagerListener<CastSession>? = null
    /**
     * Last cast session phase, pushed to mPlayerControlsViewModel; observeCastSessionState turns
     * it into header and cover text.
     */
    private var mCastSessionState: CastSessionState? = null
    /**
     * Set to IDLE on every connect and disconnect. onApplicationConnected only switches to remote
     * playback while this is not PLAYING.
     */
    private var mPlaybackState: PlaybackState? = null
    /**
     * REMOTE after a cast session connects, and LOCAL after it ends or when startContentPlay runs
     * without a cast location. Taps, the cover image and transitions branch on it.
     */
    private var mPlaybackLocation: PlaybackLocation? = null

    private var mOrientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var mChatHandler: Handler? = null
    private lateinit var mConnectivityWatcher: ConnectivityWatcher
    private var mIsInPictureInPictureMode = false
    /**
     * False between onPause and onResume. In the background, the radio prev/next receiver acts
     * only when spRadioBackgroundPlay is also set.
     */
    private var mIsForeground = true
    /**
     * True while the player is the mini player. collapsePlayer and expandPlayer set it at once,
     * and onTransitionCompleted sets it again when a drag ends in either state. goBack and the
     * collapsed touch routing read it.
     */
    var mIsInPlayerCollapseMode = false

    lateinit var mGoogleCastManager: GoogleCastManager
    lateinit var mSsoManager: SsoManager

    // 비 네트워크 확인용
    var mActiveNetworkWifi = false
    // 비 네트워크 확인용
    var mActiveNetworkMobile = false
    /**
     * Non-null from the moment showMobileDataConfirm builds a dialog until an option is clicked.
     * checkMobileDataUseConfirm uses it to choose between opening a new dialog and only pausing.
     */
    private var mActiveNetworkMobileDataAlertDialog: MobileDataAlertDialog? = null

    /**
     * Lets only one previous-page chat request run at a time. loadPreviousChatList sets it, and it
     * is cleared when a response with a negative reqCount arrives.
     */
    private var mPrevChatListApiCalled = false

    /**
     * True while chat is open in either orientation; onConfigurationChanged uses it to move the
     * chat view across on rotation.
     */
    private var mChatClicked = false

    /**
     * While true, taps on the player and the play toggle open the mobile-data confirmation instead
     * of controlling playback.
     */
    var mIsRequiredMobileDataUseConfirm = false
    /**
     * The banner currently in the callback screen. addAdManagerAdView replaces it, and
     * onDestroyView destroys it.
     */
    private var mPlayerBottomGoogleBanner: AdManagerAdView? = null

    /**
     * Runs on the main looper and holds the fragment weakly, so delayed messages still in the
     * queue do not keep it reachable. Once the fragment is collected, arriving messages are
     * dropped.
     */
    class NonLeakHandler(fragment: OnairPlayerFragment) : Handler(Looper.getMainLooper()) {
        private val mFragment = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            mFragment.get()?.handleMessage(msg)
        }

    }

    /**
     * Shared by every timer in this class; onDestroyView clears every message and callback on it.
     */
    val mHandler = NonLeakHandler(this)

    // bottomBanner 생성
    private fun addAdManagerAdView(bannerAdUnitId: String?) {
        // Each call builds a fresh banner. The default image stays hidden until the load result
        // decides: on success the banner container shows and the image hides, and on failure the
        // reverse. A null or blank unit id falls back to a fixed unit.
        mCallbackScreen.defaultADImageView.isVisible = false
        // The previous banner is destroyed before the field is overwritten, so it is released
        // before the new one starts loading.
        mPlayerBottomGoogleBanner?.destroy()
        mPlayerBottomGoogleBanner = AdManagerAdView(requireContext()).apply {
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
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
                // Either LARGE_BANNER (320x100) or 320x50 may be served for the one request.
                setAdSizes(AdSize.LARGE_BANNER, AdSize(320, 50))
                loadAd(AdManagerAdRequest.Builder().build())
            }
        } else {
            mPlayerBottomGoogleBanner?.apply {
                adUnitId = "/0000000000/banner_ad_unit_placeholder"
                setAdSizes(AdSize.LARGE_BANNER, AdSize(320, 50))
                loadAd(AdManagerAdRequest.Builder().build())
            }
        }

        val adLayoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        mPlayerBottomGoogleBanner?.layoutParams = adLayoutParams
        // Clearing first keeps only the newest banner in the container.
        mCallbackScreen.topGoogleBannerContainer.removeAllViews()
        mCallbackScreen.topGoogleBannerContainer.addView(mPlayerBottomGoogleBanner)
    }

    /**
     * Activity scoped, so it is shared with other fragments of the host. Its
     * liveDataCurrentOnairItem is the item the watch-history handlers report on.
     */
    val mWatchHistoryViewModel: WatchHistoryViewModel by activityViewModels()

    /**
     * This view model and the next are scoped to this fragment; setUpAfterViewCreated binds them
     * to the controls and callback screen views.
     */
    val mPlayerControlsViewModel: OnairPlayerControlsViewModel by viewModels()

    val mCallbackScreenViewModel: OnairCallbackScreenViewModel by viewModels()
    private val mOnairChatViewModel: OnairChatViewModel by viewModels()

    private fun addViewChatLandscape() {
        // The membership check prevents adding the view twice; adding a view that already has a
        // parent throws.
        if (mPlayerView.indexOfChild(mOnairChatLandscape) == -1) {
            mPlayerView.addView(mOnairChatLandscape)
        }
    }

    private fun addViewChatPortrait() {
        mCallbackScreen.let {
            if (it.indexOfChild(mOnairChatPortrait) == -1) {
                it.addView(mOnairChatPortrait)
            }
        }
    }

    /**
     * Fed by initTouch's listener on the motion layout and, while the player is collapsed, by the
     * controls' touch listener set in onTransitionCompleted.
     */
    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Any scroll hides the controls, so a drag on the player never leaves them shown.
            mPlayerControls.hideControls()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // Order matters. A tap first expands a collapsed player. Then, if mobile data still needs
        // consent, it opens the confirmation instead of toggling the controls. Otherwise the
        // controls toggle at once during remote playback, and during local playback only when the
        // player is playing or paused and no ad runs.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (mBinding.videoMotionLayout.startState == R.id.collapsed) {
                expandPlayer()
            }

            val isMobileUse = isRequiredMobileDataUseConfirm()
            if (isMobileUse) {
                checkMobileDataUseConfirm()
            } else {
                if (PlaybackLocation.REMOTE == mPlaybackLocation) {
                    mPlayerControls.toggleControls()
                } else {
                    if (PlayerState.PLAYING == mPlayer.state || PlayerState.PAUSED == mPlayer.state) {
                        if (DCAdManager.isAdPlaying.not()) {
                            mPlayerControls.toggleControls()
                        }
                    }
                }
            }
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return super.onSingleTapUp(e)
        }
    })

    // 라디오 채널 이전/다음 전환 요청 처리
    private var mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Handles radio prev/next requests. Worked with items [A, B, C]: prev from A gives index
        // -1, which is out of range, so C is chosen; next from C gives 3, also out of range, so A
        // is chosen. If the current code is not found, the index stays 0 and both actions pick
        // items[0]. With duplicate codes, the last match wins.
        override fun onReceive(context: Context, intent: Intent) {
            intent.action?.let { action ->
                when (action) {
                    "action_kbsplus_br_prev_channel" -> {
                        val currentOnairItems = KBSPlusApplication.currentOnairItems
                        val currentOnairItem = KBSPlusApplication.currentOnairItem
                        // Only a current item of channel group R01 is switched; items of other
                        // groups return unchanged.
                        if (ChannelGroup.R01.value != currentOnairItem?.channel_group) return

                        // In the foreground a switch always happens; in the background only when
                        // spRadioBackgroundPlay is set.
                        if (mPlayerControlsViewModel.spRadioBackgroundPlay || mIsForeground) {
                            currentOnairItems?.takeIf { it.isNotEmpty() }?.let { items ->
                                var currentIndex = 0
                                items.forEachIndexed { index, item ->
                                    if (item.channel_code == currentOnairItem?.channel_code) {
                                        currentIndex = index - 1
                                    }
                                }
                                val nextItem = if (currentIndex in 0..items.lastIndex) items[currentIndex] else items[items.size - 1]
                                // The new item goes through the view model, whose current-item
                                // observer then updates the player, the views and the app state.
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

    /**
     * Sets up the player, its controls, the callback screen, chat and the observers once the view exists.
     */
    private fun setUpAfterViewCreated() {
        // The order follows dependencies. initPlayer sets mPlayer, which KeepScreenOnHandler and
        // the controls need. initPlayerControls comes before initGoogleCast, which binds the
        // controls' cast button. initCallbackScreen precedes initChatView, whose portrait view
        // joins mCallbackScreen. initChatView precedes the chat observers that update those views.
        // initTransition ends with expandPlayer, which reads the cover set by initPlayerCover.
        initPlayer()
        initPlayerCover()
        initPlayerControls()
        initNoServiceView()
        initGoogleCast()
        KeepScreenOnHandler(mPlayer, requireActivity().window)
        initCallbackScreen()
        initCallbackScreenData()
        // Sends the news message at once, so the breaking-news banner loads now and then every 60
        // s.
        checkNewsBreakUpdate()
        observePlayerControlsViewModel()
        observeCallbackScreenViewModel()
        initChatView()
        observeChatViewModel()
        initMiniPlayerControl()
        initTouch()
        initTransition()

        observeChannelMetaCurrentThumbNail()
    }

    private fun handleBackClick(fragment: OnairPlayerFragment, view: View) {
        fragment.goBack()
    }

    /**
     * Builds a one-item playlist for the channel and a config with the built-in JW controls
     * hidden, because OnairPlayerControls provides the controls.
     */
    private fun buildOnairPlayerConfig(item: OnairItem): PlayerConfig {
        val playlistItem = ArrayList<PlaylistItem>()

        // First channel item whose media type matches the item's media type.
        val channelItem = item.channel_item.firstOrNull {
            // Matches case-insensitively: for media_type "tv", an entry whose mediaType is "TV" is
            // chosen. With no match, the file URL is the empty string.
            item.media_type.uppercase() == it.mediaType?.uppercase()
        }

        val serviceUrl = if (channelItem != null) {
            channelItem.serviceUrl.toString()
        } else {
            ""
        }

        val thumbnailUrl =
            "https://img.media.example/media/866x487/" + item.thumbnail_url.replace("https://", "")

        val playlistItemBuilder = PlaylistItem.Builder()
        playlistItemBuilder.file(serviceUrl)
        playlistItemBuilder.title(item.title)
        playlistItemBuilder.description(item.subtitle)
        playlistItemBuilder.image(thumbnailUrl)
        val onairPlaylistItem = playlistItemBuilder.build()

        playlistItem.add(onairPlaylistItem)

        fun buildPlayerConfig(): PlayerConfig {
            val configBuilder = PlayerConfig.Builder()
            configBuilder.uiConfig(UiConfig.Builder().hideAllControls().build())
            configBuilder.playlist(playlistItem)
            return configBuilder.build()
        }

        fun buildPlayerConfig(advertisingConfig: AdvertisingConfig): PlayerConfig {
            val configBuilder = PlayerConfig.Builder()
            configBuilder.uiConfig(UiConfig.Builder().hideAllControls().build())
            configBuilder.advertisingConfig(advertisingConfig)
            configBuilder.playlist(playlistItem)
            return configBuilder.build()
        }

        // Ads are attached only when mobile_ad_yn is exactly "Y" and DCAdManager already holds an
        // advertising config; otherwise the plain config is used.
        return if ("Y" == item.mobile_ad_yn) {
            DCAdManager.advertisingConfig?.let { buildPlayerConfig(it) } ?: buildPlayerConfig()
        } else {
            buildPlayerConfig()
        }
    }

    /**
     * Shows the mini player's play or pause button for the cast or local playback state.
     */
    private fun changeMiniPlayerControl() {
        // During remote playback, the play and pause buttons follow the cast device and the cast
        // button replaces the close button. Locally, they follow the JW player state and the close
        // button shows.
        if (PlaybackLocation.REMOTE == this.mGoogleCastManager.playbackLocation) {
            var isPlaying = false
            this.mGoogleCastManager.castSession?.remoteMediaClient?.let {
                // isPlaying is true only when the remote client's playerState equals 2. Without a
                // session or client it stays false, so the play button shows.
                isPlaying = 2 == it.playerState
            }

            when (isPlaying) {
                false -> {
                    mBinding.miniPlayerBtnPlay.visibility = View.VISIBLE
                    mBinding.miniPlayerBtnPause.visibility = View.GONE
                }
                else -> {
                    mBinding.miniPlayerBtnPause.visibility = View.VISIBLE
                    mBinding.miniPlayerBtnPlay.visibility = View.GONE
                }
            }

            showMiniPlayerCastBtn(true)

            return
        }

        val jwPlayer = mPlayer

        // IDLE and BUFFERING count as playing, so the pause button shows while a stream starts.
        // PAUSED, COMPLETE and ERROR show the play button, and other states leave the buttons as
        // they are.
        when (jwPlayer.state) {
            PlayerState.PLAYING,
            PlayerState.IDLE,
            PlayerState.BUFFERING -> {
                mBinding.miniPlayerBtnPause.visibility = View.VISIBLE
                mBinding.miniPlayerBtnPlay.visibility = View.GONE
            }
            PlayerState.PAUSED,
            PlayerState.COMPLETE,
            PlayerState.ERROR -> {
                mBinding.miniPlayerBtnPlay.visibility = View.VISIBLE
                mBinding.miniPlayerBtnPause.visibility = View.GONE
            }
            else -> Unit
        }

        showMiniPlayerCastBtn(false)
    }

    /**
     * Reads the emoticon alt-text asset. A missing context or an IOException yields an empty
     * string. Any text that does not start with "[" and contain "]" yields an empty list instead
     * of being decoded.
     */
    private fun getOnairChatEmoticonAltTexts(): List<OnairChatEmoticonAltText> {
        var jsonString = ""
        try {
            jsonString = context?.assets?.open("chat_emoticon_alt_text.json")
                ?.bufferedReader()
                ?.use { it.readText() }
                ?: ""
        } catch (e: IOException) {
            // An unreadable asset leaves the list empty.
        }

        return if (jsonString.startsWith("[") && jsonString.contains("]")) {
            Json.decodeFromString<List<OnairChatEmoticonAltText>>(jsonString)
        } else {
            listOf()
        }
    }

    /**
     * Removing before sending means repeated calls leave a single news chain, which
     * handleUpdateNews then keeps rescheduling.
     */
    private fun checkNewsBreakUpdate() {
        mHandler.apply {
            removeMessages(HANDLER_MSG_ID_UPDATE_NEWS)
            sendEmptyMessage(HANDLER_MSG_ID_UPDATE_NEWS)
        }
    }

    /**
     * Each back press peels off one layer. Worked: from fullscreen, the first press leaves
     * fullscreen and the second collapses the player. A third closes the portrait chat if it is
     * still a child of the callback screen; otherwise it asks the host activity to remove this
     * fragment.
     */
    private fun goBack() {
        // With the landscape lock selected, back presses are swallowed entirely.
        if (mPlayerControlsViewModel.isLandscapeLockButtonSelected.value == true) {
            return
        }

        val jwPlayer = mPlayer

        // Leave full screen first.
        if (jwPlayer.fullscreen) {
            setPlayerFullMode(false)

            return
        }

        // Collapse the expanded player.
        if (!mIsInPlayerCollapseMode) {
            collapsePlayer()
            return
        }

        // In collapse mode, close the portrait chat if it is shown, else remove the player.
        if (mCallbackScreen.indexOfChild(mOnairChatPortrait) != -1) {
            exitChatPortrait()
        } else {
            (activity as? NormalMainActivity)?.removeOnairPlayerFragment() ?: (activity as? MainActivity)?.removeOnairPlayerFragment()
        }
    }

    /**
     * Closes the portrait chat and resets the chat state.
     */
    internal fun exitChatPortrait() {
        // Clears the list, detaches the portrait view, stops polling and resets the chat view
        // model, then tells the controls that chat is off. This also runs on every collapse; there
        // the removal finds no child and does nothing.
        mOnairChatViewModel.clearChatList()
        removeViewChatPortrait()
        exitChatCommonProcess()
        mPlayerControlsViewModel.onClickChatLandscape(false)
        mChatClicked = false
    }


    /**
     * Ids not listed here are ignored.
     */
    private fun handleMessage(message: Message) {
        when(message.what) {
            HANDLER_MSG_ID_UPDATE_SCHEDULE -> handleUpdateChannel()
            HANDLER_MSG_ID_UPDATE_NEWS -> handleUpdateNews()
            HANDLER_MSG_ID_UPDATE_SEEKBAR -> handleUpdateSeekBar()
            HANDLER_MSG_ID_UPDATE_CHAT -> handleUpdateChat(message)
            HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START -> handleSendOnairWatchHistoryStart()
            HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING -> handleSendOnairWatchHistoryIng()
            HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_PAUSE -> handleSendOnairWatchHistoryPause()
            HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_END -> handleSendOnairWatchHistoryEnd()
        }
    }

    /**
     * Removing first keeps a single seek-bar chain. The bar is only recomputed when isTimeshift is
     * false; while timeshift is on or unset, the values pinned by observeTimeshift stay. The loop
     * still reschedules every 60 s.
     */
    private fun handleUpdateSeekBar() {
        mHandler.removeMessages(HANDLER_MSG_ID_UPDATE_SEEKBAR)

        if (mPlayerControlsViewModel.isTimeshift.value == false) {

            // A missing item falls back to "00000000" for both bounds before PlayerUtils computes
            // the bar values.
            val itemTimeStart =
                mCallbackScreenViewModel.getCurrentOnairItem().value?.time_start ?: "00000000"
            val itemTimeEnd = mCallbackScreenViewModel.getCurrentOnairItem().value?.time_end
                ?: "00000000"

            val uiValues = PlayerUtils.getOnairContentSeekBarUiValues(itemTimeStart, itemTimeEnd)

            // PlayerUtils must return exactly two values, read as [max, progress]. The same pair
            // moves both the controls' bar and the callback screen's bar.
            if (uiValues.isNotEmpty() && uiValues.size == 2) {
                mPlayerControls.contentSeekBar.apply {
                    max = uiValues[0]
                    progress = uiValues[1]
                }

                mCallbackScreen.updateUiSeekBarPosition(
                    uiValues[0],
                    uiValues[1]
                )
            }

        }

        mHandler.apply {
            sendEmptyMessageDelayed(
                HANDLER_MSG_ID_UPDATE_SEEKBAR,
                UPDATE_SEEKBAR_DELAY_MILLIS
            )
        }
    }

    /**
     * Runs the breaking-news request now and queues the next run 60 s later; removing the message
     * at entry keeps a single chain.
     */
    private fun handleUpdateNews() {
        mHandler.removeMessages(HANDLER_MSG_ID_UPDATE_NEWS)

        mCallbackScreenViewModel.executeBreakingNewsBanner()

        mHandler.sendEmptyMessageDelayed(HANDLER_MSG_ID_UPDATE_NEWS, UPDATE_NEWS_DELAY_MILLIS)
    }

    /**
     * Called from onFirstFrame. The schedule message is sent 10 s later through a posted runnable;
     * removeMessages at entry only clears a schedule message already in the queue.
     */
    private fun checkScheduleUpdate() {
        mHandler.apply {
            removeMessages(HANDLER_MSG_ID_UPDATE_SCHEDULE)

            postDelayed({
                sendEmptyMessage(HANDLER_MSG_ID_UPDATE_SCHEDULE)
            }, UPDATE_SCHEDULE_DELAY_MILLIS)
        }
    }

    /**
     * Finds the earliest end time among the schedule items. If now is past it, a program has
     * ended, so schedules are refreshed after a randomized wait and the 60 s checks resume.
     * Otherwise the next check comes in 60 s.
     */
    private fun handleUpdateChannel() {
        mHandler.removeMessages(HANDLER_MSG_ID_UPDATE_SCHEDULE)

        val now = Calendar.getInstance()

        var minimumTimeInMillis = Long.MAX_VALUE

        val onAirs =
            mCallbackScreenViewModel.getOnairItems().value?.sortedBy { it.time_start }

        // Items whose planned_date is not 8 characters long, or whose start or end time is not 8
        // characters long, are skipped.
        onAirs?.forEach {
            if (it.planned_date.length != "yyyyMMdd".length
                || it.time_start.length != 8
                || it.time_end.length != 8
            ) {
                return@forEach
            }

            // Start and end combine the 8-character planned_date with the first 4 characters of
            // each time. For example, date D and time_start "23000000" give D followed by "2300".
            var startAt = "${it.planned_date.substring(0, "yyyyMMdd".length)}${
                it.time_start.substring(
                    0,
                    "HHmm".length
                )
            }"
            var endAt = "${it.planned_date.substring(0, "yyyyMMdd".length)}${
                it.time_end.substring(
                    0,
                    "HHmm".length
                )
            }"
            // A program that crosses midnight, such as start "2300" and end "0100" on date D, has
            // start > end, so its end moves one day ahead before the comparison.
            if (CalendarUtils.getTimeInMillis(startAt) > CalendarUtils.getTimeInMillis(endAt)) {
                //endAt 하루더하기
                val calendarAt = CalendarUtils.getCalendar(endAt)
                if (calendarAt != null) {
                    calendarAt.add(Calendar.DAY_OF_YEAR, 1)
                    endAt = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(
                        calendarAt.time
                    )
                }

            }

            // Keeps the smallest end time. With no valid items it stays Long.MAX_VALUE and the
            // else branch runs.
            if (minimumTimeInMillis > CalendarUtils.getTimeInMillis(endAt)) {
                minimumTimeInMillis = CalendarUtils.getTimeInMillis(endAt)
            }
        }

        // A program has already ended: refresh the schedules after a randomized delay.
        if (minimumTimeInMillis > 0 && now.timeInMillis > minimumTimeInMillis) {
            // Random offset of 0 to 30 seconds, in milliseconds.
            val randomSecond = Random.nextInt(0..30) * 1000

            // The wait is 60000 ms plus 0 to 30000 ms, 60 to 90 s in total. No schedule message is
            // queued during it, because this method removed it at entry, so the posted runnable
            // restarts the chain after updateSchedules.
            mHandler.apply {
                postDelayed({
                    mCallbackScreenViewModel.updateSchedules()
                    sendEmptyMessageDelayed(HANDLER_MSG_ID_UPDATE_SCHEDULE, UPDATE_CHANNEL_DELAY_MILLIS)
                }, UPDATE_CHANNEL_DELAY_MILLIS + randomSecond)
            }
        } else {
            mHandler.apply {
                sendEmptyMessageDelayed(HANDLER_MSG_ID_UPDATE_SCHEDULE, UPDATE_CHANNEL_DELAY_MILLIS)
            }
        }
    }

    /**
     * Common process to exit chat view in portrait/landscape mode.
     * Common process is following
     * 1. Clear UI list
     * 2. Remove Handler messages
     */
    private fun exitChatCommonProcess() {
        // A null list gives both chat views an empty adapter.
        updateUiRvChatPortrait(null)
        updateUiRvChatLandscape(null)

        stopHandlerChatReadRepeat()

        mOnairChatViewModel.init()
    }

    /**
     * The first argument is the delay before the first read. The second travels in message.obj and
     * becomes the interval for every later read. Worked: (1000, 3000) reads at 1 s, 4 s, 7 s and
     * so on. Stopping first keeps a single polling chain.
     */
    private fun executeApiChatReadRepeat(delayMillis: Long, pushId: Long) {
        stopHandlerChatReadRepeat()

        val message = Message.obtain()

        message.what = HANDLER_MSG_ID_UPDATE_CHAT
        message.obj = pushId

        mHandler.sendMessageDelayed(message, delayMillis)
    }

    private fun handleUpdateChat(message: Message) {
        mHandler.removeMessages(HANDLER_MSG_ID_UPDATE_CHAT)

        // Check pushId
        if (message.obj is Long) {
            // A message whose obj is not a Long ends the chain without reading.
            mOnairChatViewModel.repeatChatList()
            val msg = Message.obtain()
            msg.what = HANDLER_MSG_ID_UPDATE_CHAT
            msg.obj = message.obj
            // The next read is scheduled with the interval carried in the message, so the interval
            // stays fixed until executeApiChatReadRepeat starts a new chain.
            mHandler.sendMessageDelayed(msg, (message.obj as Long))
        }
    }

    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryStart() {
        fun getRegisterWatchHistory(channelItemCode: String, deviceKey: String) {
            mWatchHistoryViewModel.registerOnairWatchHistory(WatchHistoryType.START, channelItemCode, deviceKey)
        }
        // Clears a duplicate START, then reports START for the item held by
        // mWatchHistoryViewModel, with ANDROID_ID as the device key. It queues the first ING
        // report 60 s later, even when no item is set.
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START)

        val isOnair = mWatchHistoryViewModel.liveDataCurrentOnairItem.value as OnairItem?
        isOnair?.let { onairItem ->
            val androidID = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            getRegisterWatchHistory(onairItem.channel_code, androidID)
        }

        mHandler.sendEmptyMessageDelayed(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING, ONAIR_WATCH_HISTORY_SEND_DELAY_MILLIS)
    }


    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryIng() {
        fun getRegisterWatchHistory(channelItemCode: String, deviceKey: String) {
            mWatchHistoryViewModel.registerOnairWatchHistory(WatchHistoryType.ING, channelItemCode, deviceKey)
        }
        // Reports ING and reposts itself every 60 s until a PAUSE or END handler, or
        // onDestroyView, removes it.
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING)

        val isOnair = mWatchHistoryViewModel.liveDataCurrentOnairItem.value as OnairItem?
        isOnair?.let { onairItem ->
            val androidID = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            getRegisterWatchHistory(onairItem.channel_code, androidID)
        }


        mHandler.sendEmptyMessageDelayed(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING, ONAIR_WATCH_HISTORY_SEND_DELAY_MILLIS)
    }


    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryPause() {
        fun getRegisterWatchHistory(channelItemCode: String, deviceKey: String) {
            mWatchHistoryViewModel.registerOnairWatchHistory(WatchHistoryType.PAUSE, channelItemCode, deviceKey)
        }
        // Removing START, ING and PAUSE stops the ING chain before PAUSE is reported once.
        // onPause(PauseEvent) queues this message 60 s after the player pauses.
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START)
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING)
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_PAUSE)

        val isOnair = mWatchHistoryViewModel.liveDataCurrentOnairItem.value as OnairItem?
        isOnair?.let { onairItem ->
            val androidID = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            getRegisterWatchHistory(onairItem.channel_code, androidID)
        }
    }

    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryEnd() {
        fun getRegisterWatchHistory(channelItemCode: String, deviceKey: String) {
            mWatchHistoryViewModel.registerOnairWatchHistory(WatchHistoryType.END, channelItemCode, deviceKey)
        }
        // Stops any pending START, ING and PAUSE messages before reporting END once.
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START)
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING)
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_PAUSE)

        val isOnair = mWatchHistoryViewModel.liveDataCurrentOnairItem.value as OnairItem?
        isOnair?.let { onairItem ->
            val androidID = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            getRegisterWatchHistory(onairItem.channel_code, androidID)
        }
    }

    /**
     * Hides the blocked-service view and sets the player up again with the item.
     */
    internal fun hideNoServiceView(item: OnairItem) {
        mNoServiceView.visibility = View.GONE
        updatePlayerSetup(item = item)
    }

    /**
     * CallbackScreen 을 초기화 한다.
     */
    private fun initCallbackScreen() {
        // Takes the screen view from mCallbackScreenFragment and binds it to both view models with
        // the view lifecycle. Its casting-mode buttons forward to the matching player controls, so
        // both UIs share one click path.
        mCallbackScreen = mCallbackScreenFragment.mCallbackScreen
        mCallbackScreen.bind(
            mCallbackScreenViewModel,
            mPlayerControlsViewModel,
            viewLifecycleOwner
        )

        mCallbackScreen.setOnCallbackScreenClickListener(object :
            OnairCallbackScreen.OnCallbackScreenClickListener {

            override fun onClickCastingBora() {
                mPlayerControls.toggleBora.callOnClick()
            }

            override fun onClickCastingClosedCaption() {
                mPlayerControls.toggleClosedCaption.callOnClick()
            }

            override fun onClickCastingCast() {
                // performClick is used for the cast toggle because the media route button opens
                // its device dialog from performClick, while callOnClick only invokes an attached
                // click listener.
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
                val channels = mCallbackScreenViewModel.getChannels().value
                // With no channels loaded, the channel dialog is not opened.
                if (channels.isNullOrEmpty()) return
                mCallbackScreenViewModel.getCurrentOnairItem().value?.also {
                    SelectOnairCastingChannelDialog(
                        currentChannelCode = it.channel_code,
                        sequenceChannelList = mCallbackScreenViewModel.getChannels().value!!
                    ).apply {
                        setSelectOptionClickListener(CastingChannelOptionListener(this@OnairPlayerFragment))
                    }.show(childFragmentManager, tag)
                }
            }

            override fun onClickFavoriteChannel() {
                showFullScreenFavoriteChannelDialog()
            }

            override fun onClickFavoriteChannelAddAndRemove(isFavorite: Boolean) {
                // Adding or removing a favorite needs login; a logged-out user gets a dialog that
                // offers the login screen.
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
            // Both chat views hold the same LayoutParams instance.
            layoutParams = chatLayoutParams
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
                        // Polling stops while the user writes; observeOnairChatWrite restarts it
                        // when the write result arrives.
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

                // A previous page is requested only when the list scrolls up (dy < 0) and has no
                // room left above.
                override fun onScrolledRecyclerView(rv: RecyclerView, dx: Int, dy: Int) {
                    // 채팅목록 이전 채팅 더보기
                    if (dy < 0 && !rv.canScrollVertically(-1)) {
                        loadPreviousChatList()
                    }
                }

                override fun onScrollStateChangedRecyclerView(rv: RecyclerView, newState: Int) {
                    val layoutManager = mOnairChatPortrait.mBinding.rvChat.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // adapter!! needs updateUiRvChatPortrait to have run. With an empty list,
                    // lastPosition is -1.
                    val lastPosition = mOnairChatPortrait.mBinding.rvChat.adapter!!.itemCount - 1

                    // 채팅목록 SWIPE 효과
                    mOnairChatPortrait.updateUiRvFadingEdgeEffect(
                        recyclerView = rv,
                        state = newState
                    )

                    when (newState) {
                        // Idle restarts reading after 1 s and then every 3 s; dragging stops it so
                        // the list does not change under the finger.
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
                        // At the end of a drag, the jump-to-latest button hides when the last item
                        // is visible and shows when newer items lie below.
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
            // The landscape view is bound without a view model; updateUiRvChatLandscape fills its
            // list from the read observer.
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

                // Tapping the left half closes landscape chat and unselects the chat toggle, so
                // the controls match.
                override fun onClickLeftHalf() {
                    // 채팅뷰 안보이기
                    if (mPlayerView.indexOfChild(mOnairChatLandscape) != -1) mPlayerControls.apply {
                        toggleChat.isSelected = false
                        mPlayerControlsViewModel.onClickChatLandscape(false)
                        toggleOffChatLandscape()
                    }
                }

                override fun onRecyclerViewScrollStateChanged(rv: RecyclerView, newState: Int) {
                    val layoutManager = mOnairChatLandscape.mBinding.rvChat.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // Same scroll handling as the portrait view: polling pauses while dragging and
                    // resumes at idle.
                    val lastPosition = mOnairChatLandscape.mBinding.rvChat.adapter!!.itemCount - 1

                    // 채팅목록 SWIPE 효과
                    mOnairChatLandscape.updateUiRvFadingEdgeEffect(
                        rv,
                        newState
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
            // Only the portrait input gets this watcher; landscape messages are typed in
            // OnairChatSendDialog.
            setOnTextWatcherListener(object : KTextWatcher.OnTextWatcherListener {
                override fun onBeforeTextChanged(
                    string: CharSequence,
                    st: Int,
                    c: Int,
                    after: Int,
                ) {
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

                // Keeps the text within 200 KSC5601 bytes by deleting the last character when it
                // goes over. Worked: 100 Hangul syllables take 200 bytes and are kept; a 101st
                // makes 202, so the last character is removed.
                override fun afterTextChanged(editable: Editable) {
                    val byte = editable.toString()
                    try {
                        val byteCount = byte.toByteArray(Charset.forName("KSC5601")).size
                        if (byteCount > 200) {
                            editable.delete(editable.length - 1, editable.length)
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
        // Cast is set up only above API level 23. The listeners are created before the shared
        // CastContext is requested, so the completion callback can attach them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Listener 들 초기화
            initCastStateListener()
            initSessionManagerListener()
            initRemoteMediaClientCallback()

            // Every call shares one single-thread executor.
            CastContext.getSharedInstance(requireActivity(), CAST_EXECUTOR)
                .addOnCompleteListener {
                    // Runs when the context task finishes, whether it succeeded or failed.
                    initGoogleCastCallback(it)
                }

            // Google Cast 버튼 등록
            CastButtonFactory
                .setUpMediaRouteButton(requireActivity(), mPlayerControls.toggleGooglecast)
            // Both the controls' toggle and the mini player button become media route buttons.
            CastButtonFactory.setUpMediaRouteButton(requireActivity(), mBinding.miniPlayerBtnCast)
        }
    }

    private fun initMiniPlayerControl() {
        // Mini Player Control
        mBinding.miniPlayerBtnPlay.setOnClickListener {
            // The buttons swap before togglePlay, so the mini player shows the new state without
            // waiting for a player event.
            mBinding.miniPlayerBtnPlay.visibility = View.GONE
            mBinding.miniPlayerBtnPause.visibility = View.VISIBLE
            mPlayerControlsViewModel.togglePlay()
        }
        mBinding.miniPlayerBtnPause.setOnClickListener {
            mBinding.miniPlayerBtnPlay.visibility = View.VISIBLE
            mBinding.miniPlayerBtnPause.visibility = View.GONE
            mPlayerControlsViewModel.togglePlay()
        }
        mBinding.miniPlayerBtnClose.setOnClickListener {
            // Close follows the back path, so in collapsed mode it removes the player unless
            // portrait chat is open.
            goBack()
        }
        mBinding.miniPlayerBtnCast.setRemoteIndicatorDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.selector_google_cast
            )
        )
        mBinding.miniPlayerBtnCast.setOnClickListener {
        }
    }

    // ad
    internal fun initPlayerBottomGoogleBanner(item: OnairItem) {
        // The default image opens the event page only when the host is one of the two main
        // activities.
        mCallbackScreen.defaultADImageView.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://event.broadcaster.example/m/")
            // The link opens only when hosted by MainActivity or X's NormalMainActivity; otherwise
            // the click does nothing.
            if (activity as? MainActivity != null || activity is NormalMainActivity) {
                startActivity(intent)
            }
        }

        // Chooses the banner unit by channel: one for K_1TV, one for K_2TV, one shared by the ten
        // event channels K_EVENT_CP03 to K_EVENT_CP12, and a default unit for all others.
        if (Channel.K_1TV.channelCode == item.channel_code) {
            addAdManagerAdView("/AD_NETWORK_CODE/channel1_banner")
        } else if (Channel.K_2TV.channelCode == item.channel_code) {
            addAdManagerAdView("/AD_NETWORK_CODE/channel2_banner")
        } else if (Channel.K_EVENT_CP03.channelCode == item.channel_code ||
            Channel.K_EVENT_CP04.channelCode == item.channel_code ||
            Channel.K_EVENT_CP05.channelCode == item.channel_code ||
            Channel.K_EVENT_CP06.channelCode == item.channel_code ||
            Channel.K_EVENT_CP07.channelCode == item.channel_code ||
            Channel.K_EVENT_CP08.channelCode == item.channel_code ||
            Channel.K_EVENT_CP09.channelCode == item.channel_code ||
            Channel.K_EVENT_CP10.channelCode == item.channel_code ||
            Channel.K_EVENT_CP11.channelCode == item.channel_code ||
            Channel.K_EVENT_CP12.channelCode == item.channel_code
        ) {
            addAdManagerAdView("/AD_NETWORK_CODE/event_banner")
        } else {
            addAdManagerAdView("/AD_NETWORK_CODE/video_under_banner")
        }
    }

    // <editor-fold desc="player">
    private fun initPlayer() {
        // Registers this fragment for the five JW events. onReady, onFirstFrame, onPlay, onPause
        // and onAdBreakStart drive playback gating, watch history and service binding.
        mPlayerView = mPlayerFragment.mPlayerView
        mPlayer = mPlayerFragment.mPlayer
        mPlayer.addListener(EventType.READY, this)
        mPlayer.addListener(EventType.FIRST_FRAME, this)
        mPlayer.addListener(EventType.PLAY, this)
        mPlayer.addListener(EventType.PAUSE, this)
        mPlayer.addListener(EventType.AD_BREAK_START, this)
    }

    private fun initPlayerCover() {
        // If the view is not of this type, the cover stays unassigned, and later reads of
        // mPlayerCover throw.
        if (mPlayerFragment.mPlayerImageView is OnairPlayerCoverImageView) {
            mPlayerCover = mPlayerFragment.mPlayerImageView as OnairPlayerCoverImageView
        }
    }

    private fun initPlayerControls() {
        mPlayerControls = mPlayerFragment.mControls as OnairPlayerControls
        // Binding needs mPlayer, so initPlayer must have run first.
        mPlayerControls.bind(
            mPlayer,
            mPlayerControlsViewModel,
            viewLifecycleOwner
        )
        mPlayerControls.setOnControlsClickListener(object :
            OnairPlayerControls.OnControlsClickListener {
            override fun onClickBora(item: OnairItem?) {
                if (item != null) {
                    updatePlayerCoverImageView(item)
                }
            }

            // Opening the drop-down leaves fullscreen if it is active, and otherwise collapses the
            // player.
            override fun onClickDropDown(isOpen: Boolean) {
                if (isOpen) {
                    if (mPlayer.fullscreen) {
                        setPlayerFullMode(false)
                    } else {
                        collapsePlayer()
                    }
                }
            }

            override fun onClickSetting() {
                mCallbackScreenViewModel.getCurrentOnairItem().value?.let { onair ->
                    SelectOnairQualityDialog(
                        onair.media_type,
                        onair.channel_item
                    ).apply {
                        setOnClickListener(QualityDialogClickListener(this@OnairPlayerFragment))
                    }
                        .show(childFragmentManager, tag)
                }
            }

            override fun onClickLandscapeLock(isLocked: Boolean) {
                try {
                    // Locking forces landscape, and unlocking hands orientation back to the
                    // system; the failure thrown for a detached fragment is ignored.
                    if (isLocked) {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                } catch (e: IllegalStateException) {
                }
            }

            override fun onClickFullscreen(state: Int) {
            }

            override fun onClickChatLandscape(isOn: Boolean) {
                if (isOn) {
                    toggleOnChatLandscape()
                } else {
                    toggleOffChatLandscape()
                }
            }
        })
        // The play toggle is routed through the mobile-data check.
        mPlayerControls.togglePlay.setOnClickListener(::initPlayerControlsToggleClick)
        mPlayerControls.toggleGooglecast.setRemoteIndicatorDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.selector_google_cast
            )
        )
        // A drop-down click inside the ad layout follows the same back path as the system back
        // button.
        DCAdManager.registerEventCallBack(object : IAdClickEventListener {
            override fun onDropDownClick() {
                goBack()
            }
        })
        mPlayerControls.hideControls() // 처음 시작했을때 컨트롤은 감춰둔다.
    }

    /**
     * Resets the controls, then rewrites the item's media_type in place. Worked: channel_type "tv"
     * with media_type "Https" becomes "https", and with "hls" becomes "tv". channel_type "radio"
     * becomes "radio", and other channel types keep their value.
     */
    internal fun initPlayerControlsUi(item: OnairItem) {
        mPlayerControlsViewModel.initControls()
        if ("TV" == item.channel_type.uppercase(Locale.ROOT)) {
            if ("HTTPS" == item.media_type.uppercase(Locale.ROOT)) {
                item.media_type = "https"
            } else {
                item.media_type = "tv"
            }
        } else {
            if ("RADIO" == item.channel_type.uppercase(Locale.ROOT)) {
                item.media_type = "radio"
            }
        }
    }

    private fun initPlayerControlsToggleClick(view: View) {
        if (isRequiredMobileDataUseConfirm()) {
            checkMobileDataUseConfirm()
        } else {
            mPlayerControlsViewModel.togglePlay()
        }
    }

    private fun initNoServiceView() {
        mNoServiceView = mPlayerFragment.mNoServiceView
        mNoServiceView.setOnClickListener(object : NoServicePlayerView.OnClickListener {
            override fun onClickBack() {
                goBack()
            }
        })
    }

    // </editor-fold>

    // <editor-fold desc="transition">
    private fun initTransition() {
        mBinding.videoMotionLayout.setTransitionListener(object : MotionLayout.TransitionListener {

            // Leaving collapsed for expanded or removed disables the to_removed transition.
            // Leaving either collapsed or expanded hides the controls.
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                if (startId == R.id.collapsed) {
                    mPlayerControls.hideControls()
                    if (endId == R.id.expanded) {
                        mBinding.videoMotionLayout.getTransition(R.id.to_removed).setEnabled(false)
                    } else if (endId == R.id.removed) {
                        mBinding.videoMotionLayout.getTransition(R.id.to_removed).setEnabled(false)
                    }
                }

                if (startId == R.id.expanded) {
                    mPlayerControls.hideControls()
                }
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Assumes the host is MainActivity or X's NormalMainActivity; the cast throws if the
                // fragment is attached elsewhere or detached.
                val normalActivity = activity as? NormalMainActivity
                val mainActivity = if (normalActivity == null) activity as MainActivity else null
                if (currentId == R.id.removed) {
                    normalActivity?.removeOnairPlayerFragment() ?: mainActivity!!.removeOnairPlayerFragment()
                }
                // On reaching expanded, the controls toggle if local playback is playing or
                // paused, and the cast header follows the playback location. The cover description
                // and ad layout show. When the host is one of the two main activities, its status
                // bar, bottom navigation and free rotation are restored.
                if (currentId == R.id.expanded) {
                    mIsInPlayerCollapseMode = false
                    if (mPlaybackLocation != PlaybackLocation.REMOTE && (PlayerState.PLAYING == mPlayer.state || PlayerState.PAUSED == mPlayer.state)) {
                        mPlayerControls.toggleControls()
                    }

                    if (mPlaybackLocation == PlaybackLocation.REMOTE) {
                        showCastingModeHeaderContainer()
                    } else {
                        showCastingModeHeaderContainer(true)
                    }
                    mPlayerCover.descriptionShow()
                    DCAdManager.showLayout()

                    // status bar
                    if (activity is MainActivity || normalActivity != null) {
                        normalActivity?.restoreStatusBar() ?: (activity as MainActivity).restoreStatusBar()
                        // bnv
                        normalActivity?.hideBottomNavigation() ?: (activity as MainActivity).hideBottomNavigation()
                        try {
                            requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        } catch (e: IllegalStateException) {
                        }
                    }
                }

                if (currentId == R.id.collapsed) {
                    // On reaching collapsed, the controls and cover description hide, the mini
                    // player buttons are recomputed, chat closes, ads hide and the cast header
                    // stops taking clicks. When hosted by either main activity, the status bar is
                    // set for home, the bottom navigation is updated and the screen is held in
                    // portrait.
                    mIsInPlayerCollapseMode = true
                    // the video's controls take the mini player's touches: while collapsed they go to this fragment's gestures (a tap expands)
                    val general = mPlayerFragment.getGeneralTouchListener()
                    (mPlayerFragment.mControls as View).setOnTouchListener { v, e -> if (mIsInPlayerCollapseMode) mGestureDetector.onTouchEvent(e) else general.onTouch(v, e) }
                    mPlayerControls.hideControls()
                    changeMiniPlayerControl()
                    mPlayerCover.descriptionHide()
                    exitChatPortrait()
                    DCAdManager.hideLayout()
                    mBinding.clCastingHeaderContainer.isClickable = false
                    // status bar
                    if (activity is MainActivity || normalActivity != null) {
                        normalActivity?.setStatusBarHome() ?: (activity as MainActivity).setStatusBarHome()
                        // bnv
                        normalActivity?.handleUiBottomNavigation() ?: (activity as MainActivity).handleUiBottomNavigation()
                        try {
                            requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        } catch (e: IllegalStateException) {
                        }
                    }
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        // The screen opens expanded.
        expandPlayer()
    }

    // </editor-fold>
    private fun initGoogleCastCallback(task: Task<CastContext>) {
        // A failed task leaves the context null, so no listener is attached and the cast manager
        // receives a null session.
        mCastContext = if (task.isSuccessful) task.result else null
        mCastSession = mCastContext?.sessionManager?.currentCastSession

        mCastStateListener?.let {
            mCastContext?.addCastStateListener(it)
        }
        mSessionManagerListener?.let {
            mCastContext?.sessionManager?.addSessionManagerListener(it, CastSession::class.java)
        }

        // The manager gets the current session, or null, together with the media callback.
        mGoogleCastManager.setCastSession(mCastSession)
        mGoogleCastManager.setRemoteMediaClientCallback(mRemoteMediaClientCallback)
    }

    private fun launchLoginWebViewActivity() {
        // The "tag" extra marks this fragment as the caller.
        mLoginWebViewIntentResult.launch(
            Intent(requireContext(), LoginWebViewActivity::class.java)
                .putExtra("tag", "OnairPlayerFragment")
        )
    }
    
    private fun loadPreviousChatList() {
        // A second request while one is pending is ignored.
        if(!mPrevChatListApiCalled) {
            mPrevChatListApiCalled = true
            mOnairChatPortrait.showUiLoadingPreviousChat()
            mOnairChatLandscape.showUiLoadingPreviousChat()
            mOnairChatViewModel.loadPreviousChatList()
        }
    }
    
    /**
     * Registers the four observers of the callback screen view model: current item, schedule
     * items, news break and IP check.
     */
    private fun observeCallbackScreenViewModel() {
        observeCurrentOnairItem()
        observeOnairChannelItems()
        observeNewsBreakCheck()
        observeIpCheck()
    }
    
    /**
     * Maps cast session phases to the UI. CONNECTED and STARTED show the device name and a
     * connected status, STARTING shows connecting text, and DISCONNECTED leaves casting mode and
     * hides the progress dialog. In the connected and starting phases, the cover shows the item's
     * thumbnail.
     */
    private fun observeCastSessionState() {
        mPlayerControlsViewModel.castSessionState.observe(viewLifecycleOwner) { state: CastSessionState ->
            
            when (state) {
                CastSessionState.CONNECTED  -> {
                    
                    mCallbackScreen.showCastingMode(true)
                    
                    mBinding.tvCastingHeaderStatus.text = "[연결됨]"
                    
                    mBinding.tvCastingHeaderDevice.text =
                        mGoogleCastManager.castSession?.castDevice?.friendlyName ?: ""
                    
                    mPlayerCover.description.text = ""
                    
                    // Without a current item in the controls view model, the texts are updated but
                    // the cover image is not.
                    val onairItem = mPlayerControlsViewModel.currentOnairItem.value
                        ?: return@observe
                    
                    mPlayerCover.show("https://img.broadcaster.example/media/866x487/${(onairItem.thumbnail_url?: "").replace(
                        "https://",
                        ""
                    )}")
                }
                CastSessionState.DISCONNECTED -> {
                    
                    mCallbackScreen.showCastingMode(false)
                    
                    mPlayerFragment.setHideProgressDialog()
                }
                CastSessionState.STARTING     -> {
                    
                    mPlayerControls.hideControls()
                    
                    mPlayerCover.description.text = "연결 중"
                    
                    mBinding.tvCastingHeaderStatus.text = "[연결중]"
                    
                    mBinding.tvCastingHeaderDevice.text = "Cast 장비에 연결중 입니다."
                    
                    val onairItem = mPlayerControlsViewModel.currentOnairItem.value
                        ?: return@observe
                    
                    mPlayerCover.show("https://img.broadcaster.example/media/866x487/${(onairItem.thumbnail_url?: "").replace(
                        "https://",
                        ""
                    )}")
                }
                CastSessionState.STARTED      -> {
                    
                    mPlayerControls.hideControls()
                    
                    mBinding.tvCastingHeaderStatus.text = "[연결됨]"
                    
                    mBinding.tvCastingHeaderDevice.text =
                        mGoogleCastManager.castSession?.castDevice?.friendlyName ?: ""
                    
                    mPlayerCover.description.text = "연결됨"
                    
                    val onairItem = mPlayerControlsViewModel.currentOnairItem.value
                        ?: return@observe
                    
                    mPlayerCover.show("https://img.broadcaster.example/media/866x487/${(onairItem.thumbnail_url?: "").replace(
                        "https://",
                        ""
                    )}")
                }
                
                else                          -> {}
            }
        }
    }
    
    private fun observeChatViewModel() {
        observeOnairChatRead()
        observeOnairChatWrite()
        observeOnairChatReport()
    }
    
    private fun observeCurrentOnairItem() {
        
        // observeForever keeps these callbacks running while the view is stopped (a channel changed
        // from the notification in background play); they are removed when the view is destroyed.
        val currentOnairItemObserver = Observer<OnairItem?> {
            it ?: return@Observer
            
            mCurrentOnairItem = it
            mPreviousOnairItem = mCallbackScreenViewModel.getPreviousOnairItem().value
            
            // Publishes the item through KBSPlusApplication.updateCurrentOnairItem; the player
            // callbacks and the radio receiver read KBSPlusApplication's current item.
            KBSPlusApplication.updateCurrentOnairItem(it)
            
            // Each change launches a coroutine in a new Main-dispatcher scope, not tied to the
            // view lifecycle. It runs OnairItemChangeUpdater and then sets the mini player and
            // cast titles.
            CoroutineScope(Dispatchers.Main).launch {
                OnairItemChangeUpdater(this@OnairPlayerFragment, it).update()
                setMiniPlayerTitle(it)
                
                setCastModeTitle(it)
            }
        }
        mCallbackScreenViewModel.getCurrentOnairItem().observeForever(currentOnairItemObserver)
        
        val channelMetaCurrentProgramObserver = Observer<String> {
            it ?: return@Observer
            
            setMiniPlayerSubTitle(it)
            
            setCastModeSubTitle(it)
        }
        mCallbackScreenViewModel.getChannelMetaCurrentProgram().observeForever(channelMetaCurrentProgramObserver)
        // Both forever-observers are removed when the view lifecycle reaches destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                mCallbackScreenViewModel.getCurrentOnairItem().removeObserver(currentOnairItemObserver)
                mCallbackScreenViewModel.getChannelMetaCurrentProgram().removeObserver(channelMetaCurrentProgramObserver)
            }
        })
    }
    
    private fun observePlayerControlsViewModel() {
        // The view model is bound to the player fragment before any of its LiveData is observed.
        mPlayerControlsViewModel.bind(mPlayerFragment)
        observeTimeshift()
        observeTimeshiftToast()
        observeCastSessionState()
    }
    
    private fun removeFragments() {
        // allowStateLoss lets the removal go through even after the host has saved its state, when
        // a normal commit would throw.
        parentFragmentManager.commit(allowStateLoss = true) {
            remove(mPlayerFragment)
            remove(mCallbackScreenFragment)
        }
    }
    
    private fun removeViewChatLandscape() {
        // Removes the view only when it is a child, so repeated calls do nothing.
        if (mPlayerView.indexOfChild(mOnairChatLandscape) != -1)
            mPlayerView.removeView(mOnairChatLandscape)
    }
    
    private fun removeViewChatPortrait() {
        if (mCallbackScreen.indexOfChild(mOnairChatPortrait) != -1)
            mCallbackScreen.removeView(mOnairChatPortrait)
    }
    
    private fun setCastModeTitle(onairItem: OnairItem) {
        mBinding.tvCastingTitle.text = onairItem.subtitle.toString()
        mBinding.tvCastingBroaddate.text = onairItem.title.toString()
    }
    
    /**
     * The item's subtitle goes to the title view and its title to the second line;
     * setCastModeTitle does the same for the cast header.
     */
    private fun setMiniPlayerTitle(onairItem: OnairItem) {
        mBinding.miniPlayerTitle.text = onairItem.subtitle.toString()
        mBinding.miniPlayerSubTitle.text = onairItem.title.toString()
    }
    
    private fun showCastingModeHeaderContainer(
        isExclusiveBroadcast: Boolean = false,
        isChatClicked: Boolean = false
    ) {
        // && binds tighter than ||. Worked: remote with isExclusiveBroadcast true gives false
        // unless isChatClicked; local with isChatClicked true gives true; remote with the defaults
        // gives true.
        val show = (mGoogleCastManager.playbackLocation == PlaybackLocation.REMOTE)
                && !isExclusiveBroadcast || isChatClicked
        
        if (show) {
            // The anti-touch layer over the controls follows the header's visibility.
            mPlayerControls.showCastModeAntiTouch(true)
            
            val castingHeaderContainer =
                mBinding.videoMotionLayout.findViewById<ConstraintLayout>(R.id.cl_casting_header_container)
            castingHeaderContainer?.visibility = View.VISIBLE
            mBinding.clCastingHeader.visibility = View.VISIBLE
            mBinding.clCastingHeader.forceLayout()
            mBinding.clCastingHeaderContainer.isClickable = true
            mCallbackScreen.showCastingMode(true)
        } else {
            mPlayerControls.showCastModeAntiTouch(false)
            
            val castingHeaderContainer =
                mBinding.videoMotionLayout.findViewById<ConstraintLayout>(R.id.cl_casting_header_container)
            
            // visibility mode 1: the constraint sets leave the header's visibility alone
            val expanded = mBinding.videoMotionLayout.getConstraintSet(R.id.expanded)
            val constraintViewExpanded =
                expanded.getConstraint(R.id.cl_casting_header_container)
            // The visibility mode is changed in both constraint sets before hiding, so moving
            // between expanded and collapsed does not show the header again.
            constraintViewExpanded.propertySet.mVisibilityMode = 1
            
            val collapsed = mBinding.videoMotionLayout.getConstraintSet(R.id.collapsed)
            val constraintViewCollapsed =
                collapsed.getConstraint(R.id.cl_casting_header_container)
            constraintViewCollapsed.propertySet.mVisibilityMode = 1
            
            castingHeaderContainer?.visibility = View.GONE
            mBinding.clCastingHeaderContainer.isClickable = false
            mCallbackScreen.showCastingMode(false)
        }
    }
    
    private fun showChatLandDialog() {
        // 다이얼로그가 닫히면 원래 방향으로 되돌린다
        val orientation = requireActivity().requestedOrientation
        val dialog = OnairChatSendDialog()
        dialog.setOnSendMessageListener {
            // An empty message is not sent.
            if (it.isEmpty()) return@setOnSendMessageListener
            mOnairChatViewModel.writeChat(it)
        }
        // On dismiss, the fake send bar returns and the orientation saved before opening is
        // restored.
        dialog.setOnDismissListener {
            mOnairChatLandscape.showUiFakeChatSendContainer()
            
            try {
                requireActivity().requestedOrientation = orientation
            } catch (ignore: IllegalStateException) {
            }
        }
        dialog.show(childFragmentManager, tag)
        
        // The fake send bar hides while the real dialog is open.
        mOnairChatLandscape.hideUiFakeChatSendContainer()
        
        // 다이얼로그가 열려 있는 동안 가로모드로 고정
        try {
            requireActivity().requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } catch (ignore: IllegalStateException) {
        }
    }
    
    private fun showChatPortrait() {
        // Adds the portrait view if absent, starts polling (first read after 3 s, then every 3 s)
        // and sets the chat flag used for rotation handling.
        addViewChatPortrait()
        
        initChatCommonProcess()
        
        // The chat layout consumes every touch, so taps do not reach the callback screen beneath
        // it.
        mOnairChatPortrait.mBinding.layout.setOnTouchListener { _, _ -> true }
        
        // Marks chat as on in the controls view model.
        mPlayerControlsViewModel.onClickChatLandscape(true)
        
        mChatClicked = true
    }
    
    private fun showFullScreenFavoriteChannelDialog() {
        // A new dialog fragment is created and bound to the callback screen view model before it
        // is shown.
        mOnairFavoriteChannelDialogFragment = OnairFavoriteChannelDialogFragment()
        
        if (!mOnairFavoriteChannelDialogFragment!!.isAdded) {
            mOnairFavoriteChannelDialogFragment!!.bind(mCallbackScreenViewModel)
            mOnairFavoriteChannelDialogFragment!!.show(
                childFragmentManager,
                "FavoriteChannelDialog"
            )
        }
    }
    
    private fun showFullScreenScheduleDialog() {
        // Same as the favorite dialog: a fresh instance, bound to the same view model, then shown.
        mOnairScheduleDialogFragment = OnairScheduleDialogFragment()
        
        if (!mOnairScheduleDialogFragment!!.isAdded) {
            mOnairScheduleDialogFragment!!.bind(mCallbackScreenViewModel)
            mOnairScheduleDialogFragment!!.show(
                childFragmentManager,
                "ScheduleDialog"
            )
        }
    }

    private fun showMiniPlayerAdTitle(isAdTitleShown: Boolean) {
        // While an ad plays, the ad title pair replaces the program title pair; onFirstFrame
        // switches back.
        if (isAdTitleShown) {
            mBinding.miniPlayerTitle.visibility = View.GONE
            mBinding.miniPlayerSubTitle.visibility = View.GONE
            mBinding.miniPlayerAdTitle.visibility = View.VISIBLE
            mBinding.miniPlayerAdSubTitle.visibility = View.VISIBLE
        } else {
            mBinding.miniPlayerTitle.visibility = View.VISIBLE
            mBinding.miniPlayerSubTitle.visibility = View.VISIBLE
            mBinding.miniPlayerAdTitle.visibility = View.GONE
            mBinding.miniPlayerAdSubTitle.visibility = View.GONE
        }
    }

    private fun showMiniPlayerCastBtn(isCastShown: Boolean) {
        // The cast button and the close button share the same slot, and exactly one of them is
        // visible.
        if (isCastShown) {
            mBinding.miniPlayerBtnClose.visibility = View.GONE
            mBinding.miniPlayerBtnCast.visibility = View.VISIBLE
        } else {
            mBinding.miniPlayerBtnClose.visibility = View.VISIBLE
            mBinding.miniPlayerBtnCast.visibility = View.GONE
        }
    }

    private fun showMobileDataConfirm() {
        // Builds the confirmation dialog. "confirm" stores consent, clears the flag and sets the
        // player up again with the current item. "cancel" stores refusal, marks confirmation as
        // required, stops the player and removes this fragment. The field is then cleared so the
        // next check can open a new dialog.
        mActiveNetworkMobileDataAlertDialog = MobileDataAlertDialog(requireContext()).apply {
            setOnListener(object : MobileDataAlertDialog.SortOptionClickListener {
                override fun onClickOption(type: String) {
                    when (type) {
                        "confirm" -> {
                            mCallbackScreenViewModel.updateSpMobileDataUse(true)
                            notRequiredMobileDataUseConfirm()
                            // Without a current item, this returns before the field is cleared.
                            val item = mCallbackScreenViewModel.getCurrentOnairItem().value ?: return
                            updatePlayerSetup(item)
                        }
                        "cancel" -> {
                            mCallbackScreenViewModel.updateSpMobileDataUse(false)
                            requiredMobileDataUseConfirm()
                            mPlayer.stop()
                            (this@OnairPlayerFragment.activity as? NormalMainActivity)?.removeOnairPlayerFragment()
                                ?: (this@OnairPlayerFragment.activity as? MainActivity)?.removeOnairPlayerFragment()
                        }
                    }
                    mActiveNetworkMobileDataAlertDialog = null
                }
            })
        }

        // The dialog object is built and stored even when the fragment is detached or its state is
        // saved; in that case it is not shown.
        if (!isAdded || isStateSaved) {
            return
        }
        mActiveNetworkMobileDataAlertDialog?.show(childFragmentManager, tag)
    }

    /**
     * Refreshes the logo, favorite state, channel meta, news-break UI and ad visibility for the
     * item.
     */
    internal fun updateCallbackScreen(item: OnairItem) {
        updateUiChannelLogo(item)
        updateUiFavoriteChannel(item)
        updateUiChannelMeta(item)
        updateUiNewsBreak()
        updateAdView()
    }

    private fun updateUiRvChatPortrait(list: List<ChatRead.Chat>?) {
        // Every call installs a new adapter over a mutable copy of the list, plus a new layout
        // manager. Tapping a message pauses polling and opens the report dialog when logged in;
        // otherwise it opens the login screen.
        with(mOnairChatPortrait.mBinding) {
            with(rvChat) {
                adapter = OnairChatAdapter(mOnairChatEmoticonAltTexts ?: listOf(), list?.toMutableList()).apply {
                    mOnClickListener = object : OnairChatAdapter.OnClickListener {
                        override fun onClickItem(chat: ChatRead.Chat) {
                            if (checkLogin()) {
                                stopHandlerChatReadRepeat()
                                showUiReportChatDialog(chat)
                            } else {
                                launchLoginWebViewActivity()
                            }
                        }
                    }
                }
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    private fun updateUiRvChatLandscape(list: List<ChatRead.Chat>?) {
        // Same as the portrait list, for the landscape view.
        with(mOnairChatLandscape.mBinding) {
            with(rvChat) {
                adapter = OnairChatAdapter(mOnairChatEmoticonAltTexts ?: listOf(), list?.toMutableList()).apply {
                    mOnClickListener = object : OnairChatAdapter.OnClickListener {
                        override fun onClickItem(chat: ChatRead.Chat) {
                            if (checkLogin()) {
                                stopHandlerChatReadRepeat()
                                showUiReportChatDialog(chat)
                            } else {
                                launchLoginWebViewActivity()
                            }
                        }
                    }
                }
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    internal fun showNoServiceView() {
        // Shows the blocked-service view with the "ip" text, pauses a running ad and stops the
        // player. Then MainActivity's doUnbindService is called, or NormalMainActivity stops
        // NewPlaybackService, depending on the host.
        mNoServiceView.updateNoServiceTextByType("ip")
        mNoServiceView.isVisible = true

        if (DCAdManager.isAdPlaying) mPlayer.pauseAd(true)

        mPlayer.stop()

        (activity as? MainActivity)?.doUnbindService()
        (activity as? NormalMainActivity)?.stopService(Intent(activity, NewPlaybackService::class.java))
    }

    // Rebuilds the channel logo view in the callback screen header
    private val updateUiChannelLogoLambda: (OnairItem) -> Unit = { onairItem ->

        val imageView = ImageView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                // The logo is 16 dp tall with a wrapping width; its tag holds the channel code.
                height = ConvertUtils.fromDpToPixelAsInt(requireContext(), 16f)
            }
            tag = onairItem.channel_code
        }
        mCallbackScreen.headerMetaLogoContainer.removeAllViews()

        if (ChannelGroup.G09.value == onairItem.channel_group && Channel.K_DD_INDIA.channelCode != onairItem.channel_code) {
            // Group G09 channels other than K_DD_INDIA load their logo from the item's
            // image_path_channel_logo URL; all others load it by channel code.
            mCallbackScreen.headerMetaLogoContainer.addView(imageView)
            mChannelLogoManager.updateUiChannelLogoByUrl(onairItem.image_path_channel_logo, imageView)
        } else {
            mCallbackScreen.headerMetaLogoContainer.addView(imageView)
            mChannelLogoManager.updateUiChannelLogo(onairItem.channel_code, imageView)
        }
    }

    private fun showUiGuideFavoriteChannelAddAndRemoveDialog() {
        // Confirm opens the login screen; cancel only closes the dialog.
        CommonAlertDialog(requireContext()).apply {
            titleText.set(context.getString(R.string.onair_favorite_channel_enter_dialog_title))
            contentText.set(context.getString(R.string.onair_favorite_channel_enter_dialog_content))
            confirmText.set(context.getString(R.string.onair_favorite_channel_enter_dialog_confirm))
            cancelBtnVisible.set(true)
            cancelText.set(context.getString(R.string.onair_favorite_channel_enter_dialog_cancel))
            setOnConfirmClick {
                launchLoginWebViewActivity()
            }
        }.show()
    }

    private fun showUiGuideGeneralChatDialog() {
        CommonAlertDialog(requireContext()).apply {
            titleText.set(getString(R.string.onair_chat_enter_dialog_title))
            contentText.set(getString(R.string.onair_chat_enter_dialog_content_general))
            confirmText.set(getString(R.string.onair_chat_enter_dialog_confirm))
            cancelBtnVisible.set(true)
            cancelText.set(getString(R.string.onair_chat_enter_dialog_cancel))
            setOnConfirmClick {
                launchLoginWebViewActivity()
            }
        }.show()
    }

    private fun showUiGuideOnlyKbsMemberChatDialog() {
        // Shown when a chat write returns "-4"; confirm opens the login screen.
        CommonAlertDialog(requireContext()).apply {
            titleText.set(context.getString(R.string.onair_chat_enter_dialog_title))
            contentText.set(context.getString(R.string.onair_chat_enter_dialog_content_kbs_only))
            confirmText.set(context.getString(R.string.onair_chat_enter_dialog_confirm))
            cancelBtnVisible.set(true)
            cancelText.set(context.getString(R.string.onair_chat_enter_dialog_cancel))
            setOnConfirmClick {
                launchLoginWebViewActivity()
            }
        }.show()
    }

    private fun startContentPlay() {

        // Starts playback only for a current item that is not foreign-blocked. The cast manager's
        // location, or LOCAL when it has none, decides between playing on the device and loading
        // on the cast device, and the seek-bar loop starts.
        with(KBSPlusApplication.currentOnairItem) {
            if (this != null && !isForeignBlockCondition(this.foreign_blocking_yn)) {
                updatePlaybackLocation(mGoogleCastManager.playbackLocation ?: PlaybackLocation.LOCAL)
                updateSeekBarHandler()
            }
        }
    }

    private fun toggleOnChatLandscape() {
        // Adds the landscape view and starts polling, with the first read after 3 s and then every
        // 3 s.
        addViewChatLandscape()
        initChatCommonProcess()

        mChatClicked = true
    }

    // Shows the default ad image only while the top Google banner is gone
    private fun updateAdView() {
        // Worked: if both the default image and the banner container are visible, the default
        // image hides; if both are gone, the default image shows; other combinations stay as they
        // are.
        if (mCallbackScreen.defaultADImageView.isVisible) {
            if (mCallbackScreen.topGoogleBannerContainer.isVisible) {
                mCallbackScreen.defaultADImageView.visibility = View.GONE
            }
        }

        if (mCallbackScreen.defaultADImageView.visibility == View.GONE) {
            if (mCallbackScreen.topGoogleBannerContainer.visibility == View.GONE) {
                mCallbackScreen.defaultADImageView.visibility = View.VISIBLE
            }
        }
    }

    private fun updateSeekBarHandler() {
        // 3 is HANDLER_MSG_ID_UPDATE_SEEKBAR, so this restarts the seek-bar loop at once.
        mHandler.removeMessages(3)
        mHandler.sendEmptyMessage(3)
    }

    internal fun updatePlayerCoverImageView(item: OnairItem) {
        // Only RADIO always shows the thumbnail. BORA, TV, CC and PREVIEW show it during remote
        // playback and hide it on the device. Other media types leave the cover unchanged.
        val imageUrl = ("https://img.cdn.example/images/866x487/" + item.thumbnail_url.replace("https://", ""))
        when (item.media_type.uppercase()) {
            MediaType.RADIO.name -> {
                mPlayerFragment.mPlayerImageView.show(imageUrl)
            }
            MediaType.BORA.name -> {
                if (PlaybackLocation.REMOTE == mPlaybackLocation) {
                    mPlayerFragment.mPlayerImageView.show(imageUrl)
                } else {
                    mPlayerFragment.mPlayerImageView.hide()
                }
            }
            MediaType.TV.name -> {
                if (PlaybackLocation.REMOTE == mPlaybackLocation) {
                    mPlayerFragment.mPlayerImageView.show(imageUrl)
                } else {
                    mPlayerFragment.mPlayerImageView.hide()
                }
            }
            MediaType.CC.name -> {
                if (PlaybackLocation.REMOTE == mPlaybackLocation) {
                    mPlayerFragment.mPlayerImageView.show(imageUrl)
                } else {
                    mPlayerFragment.mPlayerImageView.hide()
                }
            }
            MediaType.PREVIEW.name -> {
                if (PlaybackLocation.REMOTE == mPlaybackLocation) {
                    mPlayerFragment.mPlayerImageView.show(imageUrl)
                } else {
                    mPlayerFragment.mPlayerImageView.hide()
                }
            }
        }
    }

    internal fun updatePlayerSetup(item: OnairItem) {
        // setup loads the config built for the item, replacing the current playlist; the mini
        // player and cast titles then follow the item.
        mPlayer.setup(buildOnairPlayerConfig(item))

        setMiniPlayerTitle(item)
        setCastModeTitle(item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is enabled from creation, so the system back button reaches goBack while
        // this fragment is at least started.
        callback = object : OnBackPressedCallback(true) {
            // Handle the back button event
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        // Add this callback to the OnBackPressedDispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Runs before any setup of the child fragments. It stores the argument channel, creates
     * helpers, registers the radio receiver, starts network observation and commits the fragments.
     * setUpAfterViewCreated runs only once that commit has executed.
     */
    override fun afterViewCreated() {
        // 끝날때까지 이 프래그먼트에서 사용할 채널 코드
        // Fragment.args? : channel_code 값이 있으면 해당 채널 코드에 대한 sp 값 업데이트
        arguments?.getString("channel_code")?.let {
            if (!it.isBlank()) {
                mCallbackScreenViewModel.updateSpOnairCurrentChannel(it)
            }
        }

        mSsoManager = SsoManager()
        mConnectivityWatcher = ConnectivityWatcher(this)
        // The callback screen fragment is told when the player fragment finishes initializing.
        mPlayerFragment.setPlayerInitListener(mCallbackScreenFragment)
        mDataProgressDialog = DataProgressDialog()
        registerForLoginWebViewActivityResult()

        val br_intent_filter = IntentFilter()
        br_intent_filter.addAction("action_kbsplus_br_prev_channel")
        br_intent_filter.addAction("action_kbsplus_br_next_channel")
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; it is
        // unregistered in onDestroyView.
        ContextCompat.registerReceiver(requireContext(), mReceiver, br_intent_filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // 변동이 있을때마다 진입
        mConnectivityWatcher.observe(viewLifecycleOwner) { isNetwork ->
            if (isNetwork) {
                // IP 변경 체크 API
                mCallbackScreenViewModel.executeIpCheckRemote()
                // On each connected value, the IP is checked again. During local playback, mobile
                // data without consent pauses playback and any ad, then asks for consent. On
                // Wi-Fi, the player is set up again if it is not playing, no ad runs and the item
                // is not blocked. A disconnected value does nothing here.
                if (PlaybackLocation.REMOTE != mPlaybackLocation) {
                    // 모바일 네트워크 체크
                    if (mActiveNetworkMobile) {
                        // 모바일 데이터 - 미사용
                        if (!mPlayerControlsViewModel.spMobileDataUse) {
                            requiredMobileDataUseConfirm()
                            if (DCAdManager.isAdPlaying) {
                                mPlayer.pauseAd(true)
                            }
                            mPlayer.pause()
                            checkMobileDataUseConfirm()
                        }
                    } else if (mActiveNetworkWifi) { // Wifi
                        mCallbackScreenViewModel.getCurrentOnairItem().value?.let { currentOnairItem ->
                            if (!DCAdManager.isAdPlaying) {
                                if (PlayerState.PLAYING != mPlayer.state) {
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
        // Both fragments go into this layout's containers through the parent manager, which
        // removeFragments also uses.
        val transaction = fm.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(mBinding.videoFragmentContainer.id, mPlayerFragment)
        transaction.add(mBinding.contentViewContainer.id, mCallbackScreenFragment)
        // runOnCommit defers setup until the transaction has executed, so setup reads the
        // fragments only after they have been added.
        transaction.runOnCommit {
            setUpAfterViewCreated()
        }
        transaction.commit()

        mBinding.ivCastingHeaderDrop.setOnClickListener(
            View.OnClickListener {
                if (activity != null)
                    // The header's drop button goes through the activity's back press, which
                    // reaches the callback registered in onAttach.
                    requireActivity().onBackPressed()
            }
        )
    }

    /**
     * Plays when consent is stored or Wi-Fi is active. Otherwise it marks confirmation as
     * required. It then opens the dialog when none exists and the fragment can show one; when a
     * dialog already exists and the fragment is attached, it stores refusal and pauses.
     */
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
            if (mActiveNetworkMobileDataAlertDialog == null) {
                if (isAdded && !isStateSaved) {
                    showMobileDataConfirm()
                }
            } else {
                if (isAdded) {
                    mCallbackScreenViewModel.updateSpMobileDataUse(false)
                    mPlayer.pause()
                }
            }
        }
    }

    fun collapsePlayer() {
        // The flag is set before the animation ends, so goBack already treats the player as
        // collapsed; collapsed is the transition's start state.
        mIsInPlayerCollapseMode = true
        mBinding.videoMotionLayout.transitionToStart()
        changeMiniPlayerControl()
        mPlayerCover.descriptionHide()
        exitChatPortrait()
    }

    fun expandPlayer() {
        // expanded is the transition's end state.
        mIsInPlayerCollapseMode = false
        mBinding.videoMotionLayout.transitionToEnd()
        mPlayerCover.descriptionShow()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            // Releases any orientation lock set on the host.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: IllegalStateException) {
            // Not attached to an activity
        }
    }

    /**
     * Each ad break increments the ad count in the shared history view model, and the mini player
     * switches to its ad titles until the next first frame.
     */
    override fun onAdBreakStart(event: AdBreakStartEvent) {
        // 실시간 광고 카운트 증가
        mWatchHistoryViewModel.increaseAdCount()
        showMiniPlayerAdTitle(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // With chat open and not in picture-in-picture, the chat view moves to the layout for the
        // new orientation; otherwise both chat views are removed.
        super.onConfigurationChanged(newConfig)

        mOrientation = newConfig.orientation
        val orientation = mOrientation

        // 채팅이 켜진 상태에서 회전할 경우 채팅창 UI를 변경
        if (mChatClicked && !mIsInPictureInPictureMode) {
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
            removeViewChatPortrait()
            removeViewChatLandscape()
        }
    }

    /**
     * Order matters. The END check reads mHandler before removeCallbacksAndMessages clears it,
     * since afterwards hasMessages would always be false. Then the timers, cast listeners,
     * receiver, observers, banner and app-wide item are cleared, and both fragments are removed
     * before super.
     */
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
            // The END history entry is skipped when the player is paused and its PAUSE entry was
            // already sent; ANDROID_ID above serves as the device key.
            if (mPlayer.state != PlayerState.PAUSED || mHandler.hasMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_PAUSE)) {
                mWatchHistoryViewModel.registerOnairWatchHistory(
                    WatchHistoryType.END,
                    channelCode,
                    deviceKey
                )
            }
        }

        // Drops every pending timer message and posted runnable, ending all chains at once.
        mHandler.removeCallbacksAndMessages(null)

        mCastStateListener?.let { mCastContext?.removeCastStateListener(it) }
        mSessionManagerListener?.let { mCastContext?.sessionManager?.removeSessionManagerListener(it, CastSession::class.java) }

        try {
            // Unregistering a receiver that is not registered throws, so failures are only logged.
            requireContext().unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mCallbackScreenViewModel.getCurrentOnairItem().removeObservers(this@OnairPlayerFragment)
        stopHandlerChatReadRepeat()
        mPlayerBottomGoogleBanner?.destroy()
        mPlayerBottomGoogleBanner = null
        // Clears KBSPlusApplication's current item, which the radio receiver and the player
        // callbacks read.
        KBSPlusApplication.clearCurrentOnairItem()
        removeFragments()
        super.onDestroyView()
    }

    override fun onFirstFrame(event: FirstFrameEvent) {
        // For an unblocked item, MainActivity gets the player through doBindService, while
        // NormalMainActivity receives it through PlaybackSession and starts NewPlaybackService.
        // Then the schedule check starts, and 11, HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START, begins
        // the history chain. A blocked item shows the no-service view instead.
        KBSPlusApplication.getCurrentOnairItem()?.let { currentOnairItem ->
            if (isForeignBlockCondition(currentOnairItem.foreign_blocking_yn)) {
                showNoServiceView()
            } else {
                if (activity is MainActivity) {
                    (activity as MainActivity).doBindService(mPlayer, "OnairPlayerFragment")
                } else if (activity is NormalMainActivity) {
                    // X's host reads the player and item from PlaybackSession (its PiP, once the player plays; its playback service)
                    PlaybackSession.castPlayer = mPlayer
                    PlaybackSession.onairItem = currentOnairItem
                    PlaybackSession.playerType = PlayerType.ONAIR
                    PlaybackSession.isFinished = true
                    activity?.startService(Intent(activity, NewPlaybackService::class.java))
                }
                checkScheduleUpdate()
                mHandler.sendEmptyMessage(11)
            }
        }
        // The program titles return to the mini player after an ad.
        showMiniPlayerAdTitle(false)
    }

    override fun onPause() {
        // Marks the fragment as in the background. Unless
        // KBSPlusApplication.mEnterPictureInPictureMode is set, background audio is allowed only
        // for a "radio" item while the background-play setting is on; the setting defaults to true
        // when missing.
        super.onPause()
        mIsForeground = false

        if (!KBSPlusApplication.mEnterPictureInPictureMode) {
            if (KBSPlusApplication.myPrefs.getBoolean("sp_setting_app_radio_background_play", true)) {
                if ("radio" == KBSPlusApplication.getCurrentOnairItem()?.media_type) {
                    mPlayer.allowBackgroundAudio(true)
                } else {
                    mPlayer.allowBackgroundAudio(false)
                }
            } else {
                mPlayer.allowBackgroundAudio(false)
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        mIsInPictureInPictureMode = isInPictureInPictureMode
        // The bottom navigation hides on entering picture-in-picture. Outside NormalMainActivity,
        // the host must be MainActivity or the cast throws.
        if (mIsInPictureInPictureMode) {
            // 하단탭 숨기기
            (activity as? NormalMainActivity)?.hideBottomNavigation() ?: (activity as MainActivity).hideBottomNavigation()
        }
    }

    override fun onPlay(event: PlayEvent) {
        // A blocked item shows the no-service view. Without mobile-data consent on a cellular
        // network, playback pauses right away.
        KBSPlusApplication.getCurrentOnairItem()?.let { currentOnairItem ->
            if (isForeignBlockCondition(currentOnairItem.foreign_blocking_yn)) {
                showNoServiceView()
            }
        }
        if (!mPlayerControlsViewModel.spMobileDataUse && mActiveNetworkMobile) {
            mPlayer.pause()
        }
    }

    override fun onReady(event: ReadyEvent) {
        // Decides whether to start. Stored consent or Wi-Fi plays, and cellular without consent
        // asks. On API 24 exactly, with neither flag set, the network type from CommonUtils
        // decides the same way. Any other case leaves through goBack, and the cover is updated
        // afterwards.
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
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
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
                    goBack()
                }
                updatePlayerCoverImageView(currentOnairItem)

            }
        }

        // Anchors reset and the content scrolls to the top on every ready event, whether or not an
        // item is set.
        mCallbackScreenViewModel.setOnairAnchorKbs(false)
        mCallbackScreenViewModel.setOnairAnchorNvod(false)
        mCallbackScreenViewModel.setOnairAnchorRadio(false)
        mCallbackScreenViewModel.setOnairAnchorLocal(false)
        mCallbackScreen.contentsLayout.smoothScrollTo(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Listeners are attached again on every resume and detached only in onDestroyView.
        mCastStateListener?.let { mCastContext?.addCastStateListener(it) }
        mSessionManagerListener?.let { mCastContext?.sessionManager?.addSessionManagerListener(it, CastSession::class.java) }
        mIsForeground = true
    }

    fun showUiReportChatDialog(chat: ChatRead.Chat) {
        // Names the author by user_id when s_flag is "0" and by user_name otherwise. Confirm sends
        // the report; cancel resumes polling after 1 s.
        val dialog = CommonAlertDialog(requireContext()).apply {
            titleText.set(context.getString(R.string.onair_chat_report_dialog_title))
            if ("0" == chat.s_flag) {
                contentText.set(context.getString(R.string.onair_chat_report_dialog_content, chat.user_id))
            } else {
                contentText.set(context.getString(R.string.onair_chat_report_dialog_content, chat.user_name))
            }
            confirmText.set(context.getString(R.string.onair_chat_report_dialog_confirm))
            cancelBtnVisible.set(true)
            cancelText.set(context.getString(R.string.onair_chat_report_dialog_cancel))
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

    /**
     * Clears the list, detaches the landscape view, stops polling and resets the chat view model.
     */
    fun toggleOffChatLandscape() {
        // 가로모드에서 채팅 전용화면에 대해
        // 1. UI 제거, 2. 메모리 해제
        mOnairChatViewModel.clearChatList()
        removeViewChatLandscape()
        exitChatCommonProcess()
        mChatClicked = false
    }

    private fun checkLogin(): Boolean {
        // Builds a new SsoManager for each check.
        return SsoManager().isLogin(context = requireContext())
    }

    private fun executeApiChatReport(chat: ChatRead.Chat) {
        // The report carries a fixed comment string from resources.
        mOnairChatViewModel.reportChat(chat, getString(R.string.onair_chat_report_comment))
    }

    // region Initialize
    private fun initCallbackScreenData() {
        mCallbackScreenViewModel.initData()
    }

    private fun initCastStateListener() {
        mCastStateListener = CastStateListener { }
    }

    private fun initRemoteMediaClientCallback() {
        mRemoteMediaClientCallback = object : RemoteMediaClient.Callback() {
            // Returns early when there is no session, remote client or media status. A remote
            // playerState of 2 shows the cast header, which appears only while the cast manager
            // reports remote playback.
            override fun onStatusUpdated() {
                super.onStatusUpdated()

                if (mCastSession == null) {
                    return
                }

                if (mCastSession?.remoteMediaClient == null) {
                    return
                }

                var mediaStatus: MediaStatus? = mCastSession?.remoteMediaClient?.mediaStatus

                if (mediaStatus == null) {
                    return
                }

                if (mediaStatus?.playerState == 2) {
                    showCastingModeHeaderContainer()
                }
            }

            override fun onMetadataUpdated() {
                super.onMetadataUpdated()
            }
        }
    }

    private fun initSessionManagerListener() {
        // STARTING and STARTED are pushed to the controls view model. Started and resumed sessions
        // switch to remote playback, while failed starts, failed resumes and ended sessions switch
        // back to local. Ending, resuming and suspended events do nothing.
        mSessionManagerListener = object : SessionManagerListener<CastSession> {
            override fun onSessionStarting(castSession: CastSession) {
                mCastSessionState = CastSessionState.STARTING
                mPlayerControlsViewModel.updateCastSessionState(mCastSessionState!!)
            }

            override fun onSessionStarted(castSession: CastSession, sessionId: String) {
                mCastSessionState = CastSessionState.STARTED
                mPlayerControlsViewModel.updateCastSessionState(mCastSessionState!!)
                onApplicationConnected(castSession)
            }

            override fun onSessionStartFailed(castSession: CastSession, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionEnding(castSession: CastSession) {
            }

            override fun onSessionEnded(castSession: CastSession, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionResuming(castSession: CastSession, sessionId: String) {
            }

            override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
                onApplicationConnected(castSession)
            }

            override fun onSessionResumeFailed(castSession: CastSession, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionSuspended(castSession: CastSession, reason: Int) {
            }

            private fun onApplicationConnected(castSession: CastSession) {
                mCastSession = castSession
                mGoogleCastManager.setCastSession(mCastSession)
                // Switches to remote only while mPlaybackState is not PLAYING. The location goes
                // to the manager, and updatePlaybackLocation pauses the device player and loads
                // the stream on the cast device.
                if (mPlaybackState != PlaybackState.PLAYING) {
                    mPlaybackState = PlaybackState.IDLE
                    mPlaybackLocation = PlaybackLocation.REMOTE

                    mGoogleCastManager.setPlaybackLocation(mPlaybackLocation)

                    updatePlaybackLocation(mPlaybackLocation!!)
                }
            }

            private fun onApplicationDisconnected() {
                // Returns to local playback: the manager stops casting, the device player resumes
                // and the progress dialog hides. mCastSession keeps the old session.
                mPlaybackState = PlaybackState.IDLE
                mPlaybackLocation = PlaybackLocation.LOCAL

                mGoogleCastManager.setPlaybackLocation(mPlaybackLocation)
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
                    // Returning false lets the MotionLayout still drag between expanded and
                    // collapsed on the same event. A null event returns true and is consumed.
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
        // Stores the location in the manager, then branches on the manager's value. Remote pauses
        // the device player and loads remote media from position 0. Local clears the cover
        // description, hides the cover unless the item is radio, and plays.
        mPlaybackLocation = location
        mGoogleCastManager.setPlaybackLocation(mPlaybackLocation)

        if (mGoogleCastManager.getPlaybackLocation() == PlaybackLocation.REMOTE) {
            mPlayer.pause()

            this@OnairPlayerFragment.mPlayerControlsViewModel.loadRemoteMedia(0)

        } else {
            // 실시간 재생정보 삭제
            mPlayerCover.getDescription().text = ""
            this.mCurrentOnairItem?.let {
                if (it.media_type.uppercase() != MediaType.RADIO.name) {
                    mPlayerCover.hide()
                }
            }

            mPlayer.play()
        }
    }

    override fun onPause(pauseEvent: PauseEvent) {
        // 13 is HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_PAUSE, and 60000 equals
        // ONAIR_WATCH_HISTORY_SEND_DELAY_MILLIS, so the PAUSE report is sent 60 s after the pause.
        mHandler.sendEmptyMessageDelayed(13, 60000L)
    }

    private fun isPrevOnairChatRead(reqCount: Long?): Boolean {
        // Worked: a reqCount of -20 marks a previous-page response, 20 marks a recent one, and
        // null counts as recent.
        return reqCount?.let { it < 0 } ?: false
    }

    private fun isRequiredMobileDataUseConfirm(): Boolean {
        return mIsRequiredMobileDataUseConfirm
    }

    private fun notRequiredMobileDataUseConfirm() {
        mIsRequiredMobileDataUseConfirm = false
    }

    private fun observeChannelMetaCurrentThumbNail() {
        mCallbackScreenViewModel.getChannelMetaCurrentThumbNail().observe(viewLifecycleOwner) {
            // isBora must already hold a value, otherwise !! throws. The cover thumbnail is only
            // replaced when isBora is false and an item is set.
            if (it != null && !mPlayerControlsViewModel.isBora.value!!) {
                updatePlayerCoverImageView(it)
            }
        }
    }

    /** 해외 차단 여부와 체크 데이터 있는지 점검 */
    private fun observeIpCheck() {
        // An "ok" result, in any letter case, stores the domestic flag app-wide and shows the
        // no-service view if the current item is foreign-blocked; other results are ignored.
        mCallbackScreenViewModel.getIpCheck().observe(viewLifecycleOwner) { ipCheck ->
            ipCheck?.let {
                if ("ok" == it.ret.lowercase()){
                    KBSPlusApplication.domesticIp = it.domestic
                    activity?.runOnUiThread {
                        // 지금 시청하고 있는 Onair가 해외차단이면 서비스 불가 화면 출력
                        mCallbackScreenViewModel.getCurrentOnairItem().value?.let { onairItem ->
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
        mCallbackScreenViewModel.getNewsBreakCheck().observe(viewLifecycleOwner) { newsBreakCheck ->
            newsBreakCheck?.let {
                // The flag refreshes the banner UI and is passed to DCAdManager.
                mIsNowNewsBreak = it.is_news_break
                mCallbackScreen.updateUiNewsBreak(mCallbackScreenViewModel)

                DCAdManager.setNewsBreak(mIsNowNewsBreak)
            }
        }
    }

    private fun observeOnairChannelItems() {
        // Radio (R01) items become the application's current items for the prev/next receiver.
        mCallbackScreenViewModel.getOnairItems().observe(viewLifecycleOwner, FunctionObserver(OnairChannelItemsFilter))
    }

    private fun observeOnairChatRead() {
        // A non-empty list replaces both chat adapters; an empty one leaves them as they are. A
        // previous-page response hides the loading text, restarts polling and clears the request
        // guard. A recent one hides the jump button and scrolls both lists to the end.
        mOnairChatViewModel.onairChatRead.observe(viewLifecycleOwner) { chatRead ->
            val isEmptyList = (chatRead.list.isNullOrEmpty())
            if (isEmptyList.not()) {
                updateUiRvChatPortrait(chatRead.list!!)
                updateUiRvChatLandscape(chatRead.list!!)
            }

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

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Onair Chat
     */

    private fun observeOnairChatReport() {
        mOnairChatViewModel.onairChatReport.observe(
            viewLifecycleOwner
        ) { it ->
            it?.let {
                // "0" with a positive seq shows the report toast and restarts polling, and "1"
                // also restarts polling. "0" with seq 0 or less, or any other result, leaves
                // polling stopped. seq must be non-null whenever the result is "0".
                if ("0" == it.result) {
                    if (it.seq!! > 0) {
                        mOnairChatPortrait.showUiToastReport()
                        executeApiChatReadRepeat(1_000L, 3_000L)
                        return@observe
                    }
                }

                if ("1" == it.result) {
                    executeApiChatReadRepeat(1_000L, 3_000L)
                }
            }
        }
    }

    private fun observeOnairChatWrite() {
        mOnairChatViewModel.onairChatWrite.observe(
            viewLifecycleOwner
        ) { it ->
            it?.let {
                // Every write result restarts polling after 1 s, which onClickChatJoin had
                // stopped; "-4" also shows the member-only guide.
                when (it.result) {
                    "-4" -> {
                        showUiGuideOnlyKbsMemberChatDialog()
                    }
                    else -> { }
                }

                executeApiChatReadRepeat(1_000L, 3_000L)
            }
        }
    }

    /**
     * Callback Screen
     */

    private fun observeTimeshift() {
        // Turning timeshift on pins both seek bars to the end: 10000 of 10000 on the controls and
        // 100 of 100 on the callback screen. In either case the time, toggle and bar UIs refresh,
        // the seek-bar loop restarts (it recomputes live positions only while timeshift is off),
        // and DCAdManager receives the flag.
        mPlayerControlsViewModel.isTimeshift.observe(viewLifecycleOwner) { isTimeshift ->

            if (isTimeshift) {
                mPlayerControls.contentSeekBar.max = 10_000
                mPlayerControls.contentSeekBar.progress = 10_000
                mPlayerControls.contentSeekBar.invalidate()
                mCallbackScreen.updateUiSeekBarPosition(100, 100)
            }

            mPlayerControls.updateUiTimeContainer()
            mPlayerControls.updateUiToggleTimeshift()
            mPlayerControls.updateUiSeekBar()
            mCallbackScreen.updateUiTimeContainer()
            mCallbackScreen.updateUiToggleTimeShift()
            mCallbackScreen.updateUiSeekBar()

            // 3 is HANDLER_MSG_ID_UPDATE_SEEKBAR.
            mHandler.removeMessages(3)
            mHandler.sendEmptyMessage(3)
            DCAdManager.setTimeShift(isTimeshift)
        }
    }

    private fun observeTimeshiftToast() {
        // Shows the controls' on or off timeshift toast.
        mPlayerControlsViewModel.isTimeshiftToast.observe(viewLifecycleOwner) { isToastOn ->
            if (isToastOn)    {
                mPlayerControls.showUiTimeshiftToastOn()
            } else {
                mPlayerControls.showUiTimeshiftToastOff()
            }
        }
    }

    /**
     * Custom Helpers
     */

    private fun registerForLoginWebViewActivityResult() {
        mLoginWebViewIntentResult = registerForActivityResult(
            StartActivityForResult()
        ) {
        }
    }

    private fun updateUiNewsBreak() {
        mCallbackScreen.updateUiNewsBreak(mCallbackScreenViewModel)
    }

    private fun requiredMobileDataUseConfirm() {
        mIsRequiredMobileDataUseConfirm = true
    }

    private fun setCastModeSubTitle(subTitle:String?) {
        (mBinding as FragmentOnairPlayerBinding).tvCastingTitle.text = subTitle
    }

    private fun setMiniPlayerSubTitle(subTitle: String?) {
        (mBinding as FragmentOnairPlayerBinding).miniPlayerTitle.text = subTitle
    }


    private fun setPlayerFullMode(isFullMode: Boolean) {
        try {
            // A NullPointerException from the player is ignored.
            mPlayer.setFullscreen(isFullMode, true)
        } catch (e: NullPointerException) {

        }
    }

    private fun stopHandlerChatReadRepeat() {
        // 4 is HANDLER_MSG_ID_UPDATE_CHAT. Because each read reposts itself, removing the queued
        // message ends polling.
        mHandler.removeMessages(4)
    }

    private fun updateUiChannelMeta(item: OnairItem) {
        mCallbackScreenViewModel.updateCurrentOnairChannelMeta(item)
    }

    private fun updateUiFavoriteChannel(item: OnairItem) {
        mCallbackScreenViewModel.updateCurrentOnairFavoriteChannel(item)
    }

    private fun updateUiChannelLogo(item: OnairItem) {
        // Rebuilding the logo touches views, so it runs on the UI thread; with no activity,
        // nothing happens.
        activity?.runOnUiThread(Runnable {
            updateUiChannelLogoLambda(item)
        })
    }

    internal fun updateWatchHistoryViewModelOnairItem(item: OnairItem) {
        // Sets the item the watch-history handlers report on.
        mWatchHistoryViewModel.updateCurrentOnairItem(item)
    }

    internal fun updatePlayerControlsViewModelOnairItem(item: OnairItem) {
        mPlayerControlsViewModel.updateCurrentOnairItem(item)
    }

    /**
     * Reports connectivity as a LiveData Boolean and sets the fragment's Wi-Fi and mobile flags.
     * It registers with the system only while it has an active observer, and it holds the fragment
     * weakly.
     */
    internal class ConnectivityWatcher(fragment: OnairPlayerFragment) : LiveData<Boolean>() {
        private val mFragment: WeakReference<OnairPlayerFragment?> = WeakReference(fragment)
        private lateinit var networkCallback: NetworkCallback
        private lateinit var broadcastReceiver: BroadcastReceiver

        @SuppressLint("MissingPermission")
        override fun onActive() {
            mFragment.get()?.also {
                // From API 24 a default-network callback is used. Older versions listen for the
                // connectivity broadcast, which does not set the Wi-Fi and mobile flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (it.requireContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(
                        createNetworkCallback().also {
                            networkCallback = it
                        })
                } else {
                    val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    broadcastReceiver = createBroadcastReceiver()
                    ContextCompat.registerReceiver(it.requireContext(), broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                }
            }
        }

        override fun onInactive() {
            mFragment.get()?.also {
                // Unregisters whatever onActive registered for this API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (it.requireContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(
                        networkCallback
                    )
                } else {
                    try {
                        // Unregistering a receiver that was never registered throws
                        // IllegalArgumentException, which is ignored here.
                        it.requireContext().unregisterReceiver(broadcastReceiver)
                    } catch (ignore: IllegalArgumentException) {
                    }
                }
            }
        }

        private fun createBroadcastReceiver(): BroadcastReceiver {
            return object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Worked: a missing EXTRA_NO_CONNECTIVITY reads as false and posts true; the
                    // extra set to true posts false; null extras post false.
                    postValue(!(intent?.extras?.getBoolean(
                        ConnectivityManager.EXTRA_NO_CONNECTIVITY
                    ) ?: true))
                }
            }
        }

        private fun createNetworkCallback(): NetworkCallback {
            return object : NetworkCallback() {

                /**
                 * Wi-Fi, checked on the network's current capabilities, wins; otherwise cellular,
                 * checked on the given capabilities, sets the mobile flag. Worked: a network with
                 * both transports counts as Wi-Fi. A network with neither posts nothing and leaves
                 * the flags unchanged.
                 */
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {

                    mFragment.get()?.also {
                        val connectivityManager =
                            it.requireContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val newNetworkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        val hasCellular =
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

                        newNetworkCapabilities?.let { _ ->
                            if (newNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                // postValue because network callbacks and broadcasts can arrive
                                // off the main thread; the flags are set before it.
                                it.mActiveNetworkMobile = false
                                it.mActiveNetworkWifi = true
                                // Values posted before the main thread runs are merged, so
                                // observers see only the last one.
                                postValue(true)
                            } else if (hasCellular) {
                                it.mActiveNetworkMobile = true
                                it.mActiveNetworkWifi = false
                                postValue(true)
                            }
                        } ?: run {
                            // If the manager no longer reports capabilities for the network, both
                            // flags are cleared and false is posted.
                            it.mActiveNetworkMobile = false
                            it.mActiveNetworkWifi = false
                            postValue(false)
                        }
                    }
                }

                override fun onLinkPropertiesChanged(
                    network: Network,
                    linkProperties: LinkProperties
                ) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                }

                override fun onLost(network: Network) {
                    // Loss posts false but leaves the Wi-Fi and mobile flags as they were.
                    postValue(false)
                }
            }
        }
    }
}
