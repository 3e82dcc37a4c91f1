/*
 * Runs the live on-air player screen. On view creation it adds a player child fragment and a
 * callback-screen child fragment. Player events arrive through the listener callbacks below and
 * are turned into playback decisions (foreign-block check, mobile-data consent, local or cast
 * location), mini-player button states and chat panel changes. Much state is shared through the
 * PlayerHolder singleton (current item, player, mini, PiP and started flags) and AppPreferences,
 * which is why onDestroyView clears those fields. Delayed work runs through a
 * DelayedMessageHandler keyed by message codes, and the cast path builds a playlist config,
 * optionally with a pre-roll ad tag, and hands it to the player.
 */
package kr.co.branetor.kplayer.normal.onair

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import ad.AdCapping
import ad.AdConfig
import ad.AdRequestCache
import ad.AdState
import adtype.AdPhase
import adtype.PlayerStatus
import adtype.PlayerType
import adutil.AdUtil
import base.BaseFragment
import castmanager.GoogleCastManager
import casthelper.CastHelper
import castsession.CastSessionManager
import chat.OnairChatAdapter
import chat.OnairChatLandscape
import chat.OnairChatPortrait
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.internal.ads.qh1
import com.google.android.gms.internal.ads.sc0
import com.google.android.gms.internal.ads.tj0
import com.google.android.gms.internal.measurement.l4_2
import controls.OnairPlayerControls
import dialog.NetworkChangeDialog
import dialog.SimpleDialog3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel
import kr.co.branetor.kplayer.data.newModel.CastSessionState
import kr.co.branetor.kplayer.data.newModel.ChatRead
import kr.co.branetor.kplayer.data.newModel.ChatReport
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.data.newModel.PlaybackState
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.intro.login.LoginWebViewActivity
import kr.co.branetor.kplayer.ui.common.service.NewPlaybackService
import kr.co.branetor.kplayer.ui.normal.MainActivity
import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel
import kr.co.branetor.kplayer.utility.KBSPlusUtil
import noservice.NoServiceView
import onair.CallbackScreenFragment
import onair.CastMediaListenerImpl
import onair.CastRemoteListenerImpl
import onair.CastSessionListenerImpl
import onair.PlayerCover
import onair.StatusHolder
import playerhandler.DelayedMessageHandler
import playerview.OnairPlayerView
import prefs.AppPreferences
import state.PlayerHolder
import videoplayer.PlayerFragment
import yc.c_2
import yc.i0_2
import yc.j0_2
import yc.r0_2
import yc.s0_2
import yc.x0_2

/**
 * Implements six event-listener interfaces; their callbacks f, d, c0, J, N and E are overridden
 * further down and are the entry points for player events.
 */
class OnairPlayerFragment : BaseFragment<FragmentOnairPlayerBinding>(3), x0_2, j0_2, s0_2, r0_2, c_2, i0_2 {
    val controlsViewModel: OnairPlayerControlsViewModel by viewModels()
    val callbackViewModel: OnairCallbackScreenViewModel by viewModels()
    val chatViewModel: OnairChatViewModel by viewModels()
    val watchHistoryViewModel: WatchHistoryViewModel by activityViewModels()
    /**
     * Lateinit fields below must be assigned before onAfterViewCreated and the event callbacks
     * run; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mGoogleCastManager: GoogleCastManager
    lateinit var mPlayerFragment: PlayerFragment
    lateinit var mCallbackScreenFragment: CallbackScreenFragment

    /**
     * The handler holds this fragment. onDestroyView drops every pending message and runnable so
     * none runs after the view is gone.
     */
    val handler: DelayedMessageHandler = DelayedMessageHandler(this)
    var onairItem: OnairItem? = null

    lateinit var mPlayerControls: OnairPlayerControls
    lateinit var mPlayerCover: PlayerCover
    lateinit var mCallbackScreen: OnairCallbackScreen
    lateinit var mPlayerView: OnairPlayerView
    var statusHolder: StatusHolder? = null
    /**
     * Set true whenever playback is held back for mobile-data consent, and false whenever a
     * network check reaches startPlayback.
     */
    var isWaitingForNetwork = false
    /**
     * Created at most once by checkNetworkAndPlay. While it exists, a later call takes the
     * else-branch there instead of showing another dialog.
     */
    var mNetworkChangeDialog: NetworkChangeDialog? = null
    lateinit var callback: OnBackPressedCallback
    lateinit var mNoServiceView: NoServiceView
    var adView: AdManagerAdView? = null

    lateinit var mOnairChatPortrait: OnairChatPortrait
    lateinit var mOnairChatLandscape: OnairChatLandscape
    /**
     * Once true, loadPreviousChat does nothing, so earlier chat is requested at most once while
     * this flag stays set.
     */
    var previousChatInitialized = false
    /**
     * Read by onConfigurationChanged to decide whether a chat view is attached after rotation;
     * clearChat sets it false.
     */
    var chatVisible = false
    lateinit var mOnairChatEmoticonAltTexts: List<String>

    var castContext: CastContext? = null
    var castSessionManager: CastSessionManager? = null
    /**
     * The listener objects below are passed to castContext in onResume, and the same objects are
     * passed again in onDestroyView.
     */
    var castSession: CastSession? = null
    var castSessionListener: CastSessionListenerImpl? = null
    var castMediaListener: CastMediaListenerImpl? = null
    var castRemoteListener: CastRemoteListenerImpl? = null
    var castSessionState: CastSessionState? = null

    var playbackState: PlaybackState? = null
    /**
     * Set by changePlaybackLocation and read by loadThumbnail to decide whether TV-type thumbnails
     * stay visible.
     */
    var playbackLocation: PlaybackLocation? = null

    val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {})
    var castHelper: CastHelper? = null

    /**
     * Stores the channel code from the arguments, if present, for later chat and ad lookups, then
     * adds both child fragments in one transaction.
     */
    override fun onAfterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated OnairPlayerFragment")
        arguments?.getString("channel_code")?.let {
            AppPreferences.getInstance().setCurrentChannelCode(it)
        }

        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(binding.videoFragmentContainer.id, mPlayerFragment)
            add(binding.contentViewContainer.id, mCallbackScreenFragment)
            // runOnCommit defers resetChatState until the transaction has been committed and
            // executed, after both child fragments are added.
            runOnCommit {
                resetChatState()
            }
            commit()
        }
    }

    /**
     * Any exception from requireActivity or the orientation setter is swallowed, so a detached
     * fragment simply skips the orientation reset.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled from the start, so every back press reaches handleBackPress. It
        // is registered with this fragment as the lifecycle owner, so the dispatcher drops it when
        // the fragment is destroyed.
        callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        requireActivity().onBackPressedDispatcher.apply {
            addCallback(
                this@OnairPlayerFragment,
                callback
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // In PiP, or while chat is hidden, both chat views are removed. Otherwise rotating to
        // landscape moves chat from the callback screen into the player view, and any other
        // orientation moves it back. The attach and detach helpers check indexOfChild first, so
        // repeated calls are harmless.
        if (chatVisible && !PlayerHolder.isInPip) {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    detachPortraitChat()
                    attachLandscapeChat()
                }
                else -> {
                    detachLandscapeChat()
                    attachPortraitChat()
                }
            }
        } else {
            detachPortraitChat()
            detachLandscapeChat()
        }
    }

    override fun onDestroyView() {
        // END watch history is sent only when a current item exists and the player state code is
        // not 4. A null player counts as 0, so END is still sent in that case.
        watchHistoryViewModel.currentItem.d()?.let { item ->
            val channel_code = item.channel_code
            val uid = Settings.Secure.getString(
                requireContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            if (((PlayerHolder.player as dc.c_2?)?.f?.c ?: 0) != 4) {
                watchHistoryViewModel.sendWatchHistory(WatchHistoryType.END, channel_code, uid!!)
            }
        }
        // Passing null removes every pending message and posted runnable, including the hide timer
        // and the 10-second mini-player update queued by N.
        handler.removeCallbacksAndMessages(null)
        castSessionListener?.let {
            castContext?.e(it)
        }
        castMediaListener?.let { listener ->
            castContext?.b()?.e(listener)
        }
        callbackViewModel.uiState.h(this)
        stopHideTimer()
        // The banner is destroyed and nulled so that a later loadBannerAd starts from no view.
        adView?.destroy()
        adView = null
        // PlayerHolder is shared, so after these lines the companion updateBackgroundPlayback and
        // other readers see no player and no current item.
        PlayerHolder.currentItem = null
        PlayerHolder.player = null
        PlayerHolder.isStarted = false
        // commitAllowingStateLoss is used because a plain commit throws once the host state has
        // been saved, which can already be true during view teardown.
        childFragmentManager.beginTransaction().apply {
            remove(mPlayerFragment)
            remove(mCallbackScreenFragment)
            commitAllowingStateLoss()
        }

        (activity as? MainActivity)?.restoreWindowFlags()

        super.onDestroyView()
    }

    override fun onPictureInPictureModeChanged(isPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isPictureInPictureMode)
        // The PiP flag is stored before anything else because onConfigurationChanged reads it. On
        // entry, control passes to the host activity, which must be MainActivity because the cast
        // is unchecked. On exit, background playback is re-evaluated on the main thread.
        PlayerHolder.isInPip = isPictureInPictureMode
        if (isPictureInPictureMode) {
            (activity as MainActivity).onEnterPictureInPicture()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            updateBackgroundPlayback()
        }
    }

    override fun onResume() {
        super.onResume()
        // Background playback is re-evaluated here on the main dispatcher, and again synchronously
        // at the end of onResume.
        CoroutineScope(Dispatchers.Main).launch {
            updateBackgroundPlayback()
        }
        castSessionListener?.let {
            castContext?.a(it)
        }
        castMediaListener?.let { listener ->
            castContext?.b()?.a(listener)
        }
        // Chat views may not be initialised yet, so the exception from a lateinit access is caught
        // and resume of chat is skipped.
        try {
            mOnairChatPortrait.onResumeChat()
            mOnairChatLandscape.onResumeChat()
        } catch (e: Exception) {
        }
        updateBackgroundPlayback()
    }

    override fun onStop() {
        super.onStop()
        val player = PlayerHolder.player
        // Same guard as handleBackPress and expandPlayer: k(false, false) is called only when the
        // player's f.f is true.
        if (player != null && (player as dc.c_2).f.f) {
            player.k(false, false)
        }
    }

    /**
     * Order of checks: stored mobile-data consent starts playback, then network type 1 starts
     * playback, and otherwise playback waits. For example, with consent off and type 0, the flag
     * becomes true and the dialog is shown once; confirming it calls startPlayback.
     */
    fun checkNetworkAndPlay() {
        if (AppPreferences.getInstance().isMobileDataAllowed()) {
            isWaitingForNetwork = false
            startPlayback()
            return
        }
        if (KBSPlusUtil.getConnectNetworkType(requireContext()) == 1) {
            isWaitingForNetwork = false
            startPlayback()
            return
        }
        isWaitingForNetwork = true
        if (mNetworkChangeDialog == null) {
            // The dialog is built and shown only while the fragment is added and its state is not
            // yet saved. If that fails, the field stays null and a later call tries again.
            if (isAdded && !isStateSaved) {
                requireContext()
                mNetworkChangeDialog = NetworkChangeDialog(0).also {
                    it.onConfirm = { startPlayback() }
                }
                if (isAdded && !isStateSaved) {
                    mNetworkChangeDialog?.show(childFragmentManager, tag)
                }
            }
        } else if (isAdded) {
            // The dialog already exists, so this repeated call clears stored consent and calls d()
            // on the player instead of showing another dialog.
            AppPreferences.getInstance().setMobileDataAllowed(false)
            (PlayerHolder.player as dc.c_2?)?.d()
        }
    }

    fun startPlayback() {
        val item = PlayerHolder.currentItem
        // Nothing happens without a current item or when the item is foreign-blocked. The location
        // falls back to LOCAL when the cast manager has none.
        if (item != null && !KBSPlusUtil.isForeignBlockCondition(item.foreign_blocking_yn)) {
            changePlaybackLocation(mGoogleCastManager.playbackLocation ?: PlaybackLocation.LOCAL)
            // Removing message 3 before sending it leaves exactly one pending message 3, however
            // often startPlayback is called.
            handler.removeMessages(3)
            handler.sendEmptyMessage(3)
        }
    }

    fun changePlaybackLocation(location: PlaybackLocation) {
        // The location is written to both this fragment and the cast manager, because
        // loadThumbnail reads the fragment copy and other methods read the manager.
        playbackLocation = location
        mGoogleCastManager.playbackLocation = playbackLocation
        // For remote playback, the local player gets d() and the controls switch to remote mode.
        // Cover and thumbnail are left as they are.
        if (mGoogleCastManager.playbackLocation == PlaybackLocation.REMOTE) {
            (PlayerHolder.player as dc.c_2?)?.d()
            controlsViewModel.onRemotePlayback()
            return
        }
        mPlayerCover.description.text = ""
        val item = PlayerHolder.currentItem
        if (item != null) {
            // The comparison is on uppercased media_type, so "radio" in any case keeps its
            // thumbnail while every other type hides it.
            if (item.media_type.uppercase() != "RADIO") {
                mPlayerCover.hideThumbnail()
            }
        }
        (PlayerHolder.player as dc.c_2?)?.f()
    }

    /**
     * The cast config is built only when a player exists, but the mini-player and casting header
     * texts below are set in every case.
     */
    fun startCast(item: OnairItem) {
        val player = PlayerHolder.player
        if (player != null) {
            // Picks the first channel entry whose mediaType matches the item's media_type,
            // ignoring case. For example, media_type "tv" with entries RADIO and TV picks TV, and
            // no match gives an empty URL.
            val channelItem: OnairItem.ChannelItem? = item.channel_item.firstOrNull { ci ->
                item.media_type.uppercase() == ci.mediaType?.uppercase()
            }
            val mediaUrl = if (channelItem != null) channelItem.serviceUrl.toString() else ""

            val imagePath = "https://img.example/thumbnail/866x487/" + item.thumbnail_url.replace("https://", "")
            val mediaBuilder = kd.c_2()
            mediaBuilder.c = mediaUrl
            mediaBuilder.a = item.title
            mediaBuilder.b = item.subtitle
            mediaBuilder.d = imagePath
            val playlist = ArrayList<kd.d_2>()
            playlist.add(kd.d_2(mediaBuilder))

            val config: tc.c_2
            // The ad-enabled config is built only when mobile_ad_yn is exactly "Y". adOffset 0 is
            // used both in the default config and as the pre-roll break offset.
            if ("Y" == item.mobile_ad_yn) {
                val adId = KBSPlusApplication.advertisingId
                val defaultAdConfig = uc.c_2(0)
                val adOffset = 0
                defaultAdConfig.f = adOffset
                var vastAdTagUrl: String? = null
                // A VAST URL is built only when l4_2.c is true and ads are not blocked. adSequence
                // resets to 0 only when no ad is running, so a running ad keeps its sequence.
                if (l4_2.c && !AdConfig.isAdBlocked) {
                    val mainViewModel = l4_2.b
                    if (!AdState.isAdRunning) {
                        mainViewModel.adSequence = 0
                    }
                    val controller = mainViewModel.adPlayer
                    if (controller != null) {
                        val adPhase = controller.adPhase
                        // The phase is set to PREPARE for any non-null controller. It advances to
                        // PRE_ROLL_RELEASE only if the URL below is actually built.
                        adPhase.i(AdPhase.PREPARE)
                        controller.adWebView?.reset()
                        controller.retryCount = 0
                        val requestParams = AdState.requestParams
                        // Channel "11" is skipped only while the exclusion flag is on. Pre-roll
                        // must also be enabled, available and not capped, and the controller must
                        // be an ONAIR player with no ad running.
                        val isExcludedChannel =
                            requestParams?.get("channel_code") == "11" && AdConfig.isChannel11Excluded
                        if (AdConfig.isPreRollEnabled && AdConfig.isAdAvailable() && !isExcludedChannel &&
                            !AdCapping.instance.isCapped()
                        ) {
                            if (controller.playerType == PlayerType.ONAIR && !AdState.isAdRunning) {
                                val request = AdState.adRequest
                                // Version and slot count are written into the shared request
                                // before the cache update. The query then reads AdState.adRequest
                                // again, so it sees the updated fields.
                                request.version = "2.5"
                                request.slots = AdState.slotCount.toString()
                                lh.l_2.L(request.zoneCategory!!, "nvod")
                                AdRequestCache.update(request)
                                val adRequest = AdState.adRequest
                                val slots = "&slots=" + AdState.slotCount
                                val adPrefs = controller.prefs!!
                                // Parameters are joined as plain key=value pairs. devicemodel,
                                // telco, contentnumber, starttime and endtime are sent empty,
                                // targetnation is fixed to KR, and the uuid is read twice, once
                                // raw and once through buildTid.
                                val query = "output=xml&version=" + adRequest.version +
                                        "&media=" + adRequest.media +
                                        "&site=" + adRequest.site +
                                        "&requesttime=" + adRequest.requestTime +
                                        "&uuid=" + adPrefs.getString("sp_ad_uuid", "") +
                                        "&tid=" + AdUtil.buildTid(adPrefs.getString("sp_ad_uuid", "")) +
                                        "&ip=" + adRequest.ip +
                                        "&gender=" + adRequest.gender +
                                        "&age=" + adRequest.age +
                                        "&platform=MOBILEAPP&os=" + adRequest.os +
                                        "&devicemodel=&telco=&cpid=" + adRequest.cpId +
                                        "&channelid=" + adRequest.channelId +
                                        "&category=" + adRequest.category +
                                        "&section=" + adRequest.section +
                                        "&programid=" + adRequest.programId +
                                        "&clipid=" + adRequest.clipId +
                                        "&contentnumber=&targetnation=KR&isonair=" + adRequest.isOnair +
                                        "&ispay=" + adRequest.isPay +
                                        "&vodtype=" + adRequest.vodType +
                                        "&broaddate=" + adRequest.broadDate +
                                        "&playtime=" + adRequest.playTime +
                                        "&starttime=&endtime=&adtype=" + adRequest.adType +
                                        "&zoneCategory=" + AdUtil.buildZoneCategory("", adRequest.zoneCategory) +
                                        "&playertype=" + adRequest.playerType +
                                        "&sectiontype=" + adRequest.sectionType +
                                        "&adid=" + adId
                                vastAdTagUrl = "https://mobwithad.com/api/v1/video/kbs?" + query + slots
                                val msg = "PRE_ROLL - smr:" + vastAdTagUrl
                                // Throwable().stackTrace[0] is this method's own frame, so index 1
                                // tags the log with the file and line of startCast's caller.
                                val element = Throwable().stackTrace[1]
                                Log.i("adlog", "[" + element.fileName + ":" + element.lineNumber + "] " + msg)
                                adPhase.i(AdPhase.PRE_ROLL_RELEASE)
                                // Quartile flags and progress are reset so tracking for the new
                                // pre-roll starts from zero.
                                val trackingState = controller.trackingState
                                trackingState.firstQuartileSent = false
                                trackingState.midpointSent = false
                                trackingState.thirdQuartileSent = false
                                trackingState.progress = 0
                            }
                        }
                    }
                }

                // With a URL, the schedule has a single break of type "pre" at adOffset. Otherwise
                // the default ad config built above is used unchanged.
                val advertising: tj0 = if (vastAdTagUrl != null) {
                    // pre-roll ad break pointing at the generated VAST url
                    val adSchedule = ec.d_2(1)
                    val adBreaks = ArrayList<dd.a_2>()
                    val adBreakBuilder = a7.t_2()
                    adBreakBuilder.v(vastAdTagUrl)
                    adBreakBuilder.d = "pre"
                    adBreakBuilder.e = adOffset
                    adBreaks.add(dd.a_2(adBreakBuilder))
                    adSchedule.f = adBreaks
                    vc.a_2(adSchedule)
                } else {
                    uc.d_2(defaultAdConfig)
                }

                // Both branches build the same base config with p and the one-item playlist; only
                // the ad branch also sets o.
                val builder = tc.b_2()
                builder.p = tc.f_2(qh1.s())
                builder.o = advertising
                builder.k = playlist
                config = builder.a()
            } else {
                val builder = tc.b_2()
                builder.p = tc.f_2(qh1.s())
                builder.k = playlist
                config = builder.a()
            }

            (player as dc.c_2).m(config)
        }
        binding.miniPlayerTitle.text = item.subtitle.toString()
        binding.miniPlayerSubTitle.text = item.title.toString()

        binding.tvCastingTitle.text = item.subtitle.toString()
        binding.tvCastingBroaddate.text = item.title.toString()
    }

    /**
     * A new adapter is built on each call, and resetChatState passes null to empty the list. A tap
     * on any chat item opens the report dialog.
     */
    fun setupLandscapeChatList(chatItems: List<ChatRead.Chat>?) {
        mOnairChatLandscape.mBinding.rvChat.let {
            it.adapter = OnairChatAdapter(mOnairChatEmoticonAltTexts, chatItems).also { adapter ->
                // RecyclerView 아이템 클릭시 실행되는 콜백 전달
                adapter.onItemClick = { item ->
                    showChatReportDialog(item)
                }
            }
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Portrait twin of setupLandscapeChatList, bound to the portrait view's RecyclerView.
     */
    fun setupPortraitChatList(chatItems: List<ChatRead.Chat>?) {
        mOnairChatPortrait.mBinding.rvChat.let {
            it.adapter = OnairChatAdapter(mOnairChatEmoticonAltTexts, chatItems).also { adapter ->
                // RecyclerView 아이템 클릭시 실행되는 콜백 전달
                adapter.onItemClick = { item ->
                    showChatReportDialog(item)
                }
            }
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    fun startHideTimer() {
        // 이전 동작 제거
        stopHideTimer()

        // obj carries the same 3000 ms as the send delay; the handler receives it with message 4.
        val message = Message.obtain().apply {
            what = 4
            obj = 3000L
        }
        handler.sendMessageDelayed(message, 3000L)
    }

    fun stopHideTimer() {
        handler.removeMessages(4)
    }

    /**
     * Player status defaults to origin mode unless l4_2.c is true. In ad mode, a pause script is
     * sent to the ad view before the player itself gets d().
     */
    fun showNoService() {
        mNoServiceView.bind()
        mNoServiceView.visibility = View.VISIBLE
        var playerStatus = PlayerStatus.PLAYER_ORIGIN_MODE
        if (l4_2.c) {
            playerStatus = l4_2.b.playerStatus
        }
        if (playerStatus == PlayerStatus.PLAYER_AD_MODE) {
            (PlayerHolder.player as dc.c_2?)?.k?.a?.a("playerInstance.pauseAd(true);", true)
        }
        (PlayerHolder.player as dc.c_2?)?.d()
    }

    override fun f(event: xc.c1) {
        val item = PlayerHolder.currentItem
        if (item != null) {
            // Blocked items show the no-service view and skip the thumbnail. Otherwise the network
            // rules of checkNetworkAndPlay apply, with one extra case: with consent off and a
            // network type other than 0 or 1, the screen is backed out of through handleBackPress.
            if (KBSPlusUtil.isForeignBlockCondition(item.foreign_blocking_yn)) {
                showNoService()
            } else {
                if (AppPreferences.getInstance().isMobileDataAllowed()) {
                    isWaitingForNetwork = false
                    startPlayback()
                } else if (KBSPlusUtil.getConnectNetworkType(requireContext()) == 1) {
                    isWaitingForNetwork = false
                    startPlayback()
                } else if (KBSPlusUtil.getConnectNetworkType(requireContext()) == 0 &&
                    !AppPreferences.getInstance().isMobileDataAllowed()
                ) {
                    isWaitingForNetwork = true
                    checkNetworkAndPlay()
                } else {
                    handleBackPress()
                }
                // The thumbnail is loaded for every non-blocked item, whichever playback branch
                // ran.
                loadThumbnail(item)
            }
        }

        // reset
        callbackViewModel.setChannelListVisible(false)
        // These panel resets run on every event, even without a current item.
        callbackViewModel.setScheduleVisible(false)
        callbackViewModel.setProgramInfoVisible(false)
        callbackViewModel.setSettingsVisible(false)
        mCallbackScreen.contentsLayout.v(0)
    }

    /**
     * RADIO always shows the thumbnail. TV, PREVIEW, CC and BORA show it only during remote
     * playback and hide it otherwise. Any other media type leaves the cover as it is.
     */
    fun loadThumbnail(item: OnairItem) {
        val thumbPath = "https://img.example/thumbnail/866x487/" + item.thumbnail_url.replace("https://", "")
        with(mPlayerFragment) {
            when (item.media_type.uppercase()) {
                "RADIO" -> {
                    cover.showThumbnail(thumbPath)
                }

                "TV", "PREVIEW", "CC", "BORA" -> {
                    if (PlaybackLocation.REMOTE == playbackLocation) {
                        cover.showThumbnail(thumbPath)
                    } else {
                        cover.hideThumbnail()
                    }
                }
            }
        }
    }

    override fun d(event: xc.h0_2?) {
        // Only a non-null event whose c equals 274000 triggers n() and then i(-1.0); everything
        // else is ignored.
        if (event != null && event.c == 274000) {
            (PlayerHolder.player as dc.c_2?)?.n()
            (PlayerHolder.player as dc.c_2?)?.i(-1.0)
        }
    }

    override fun c0(event: xc.w0_2) {
        val item = PlayerHolder.currentItem
        // Blocked items stop here. With consent off and network type 0, the player gets d() and
        // the toggle below is skipped.
        if (item != null && KBSPlusUtil.isForeignBlockCondition(item.foreign_blocking_yn)) {
            showNoService()
            return
        }
        if (!AppPreferences.getInstance().isMobileDataAllowed()) {
            if (KBSPlusUtil.getConnectNetworkType(requireContext()) == 0) {
                (PlayerHolder.player as dc.c_2?)?.d()
                return
            }
        }

        // While the timeshift toggle is unselected, each event flips isLivePaused. i(-1.0) is
        // called only on the false-to-true flip, so two events in a row give one call and restore
        // the flag.
        if (!mPlayerControls.binding.timeshiftToggle.isSelected) {
            if (!PlayerHolder.isLivePaused) {
                (PlayerHolder.player as dc.c_2?)?.i(-1.0)
            }
            PlayerHolder.isLivePaused = !PlayerHolder.isLivePaused
        }
    }

    override fun J(event: xc.t0_2) {
        // Message 13 is sent without removing an earlier one, so several J events within a minute
        // queue several messages.
        handler.sendEmptyMessageDelayed(13, 60000L)
    }

    override fun N(event: xc.k0_2) {
        (activity as? MainActivity)?.restoreWindowFlags()
        val item = PlayerHolder.currentItem
        if (item != null) {
            if (KBSPlusUtil.isForeignBlockCondition(item.foreign_blocking_yn)) {
                showNoService()
            } else {
                // The playback service starts only for channel group R01 with the background
                // setting on (true when unset) and media_type other than BORA.
                if (item.channel_group == "R01") {
                    if (AppPreferences.getInstance().prefs.getBoolean("sp_setting_app_radio_background_play", true)) {
                        // 포어그라운드서비스에 라디오 뷰 설정
                        if (item.media_type.uppercase() != "BORA") {
                            (activity as? MainActivity)?.let {
                                LogManager.kbsPlusLog("startNewNotification 함수 실행")
                                it.startService(Intent(it, NewPlaybackService::class.java))
                            }
                        }
                    }
                }
                // Message 1 is removed, the mini-player buttons refresh after 10 seconds, and
                // message 11 is sent at once before the started flag is set.
                handler.removeMessages(1)
                handler.postDelayed({ updateMiniPlayerButtons() }, 10000L)
                handler.sendEmptyMessage(11)
                PlayerHolder.isStarted = true
            }
        }

        // These three steps run even when there is no current item or it is blocked, leaving the
        // controls visible and the mini player in normal mode.
        updateBackgroundPlayback()
        setMiniPlayerAdMode(false)
        mPlayerControls.visibility = View.VISIBLE
    }

    override fun E(event: xc.c_2) {
        // Switches the mini player to its ad titles; the remaining time is read but not passed on.
        val remainingTime = watchHistoryViewModel.remainingTime.d()
        setMiniPlayerAdMode(true)
    }

    /**
     * The normal and ad title pairs are mutually exclusive: true shows the ad pair, false shows
     * the normal pair.
     */
    fun setMiniPlayerAdMode(shouldSet: Boolean) {
        if (shouldSet) {
            binding.miniPlayerTitle.visibility = View.GONE
            binding.miniPlayerSubTitle.visibility = View.GONE
            binding.miniPlayerAdTitle.visibility = View.VISIBLE
            binding.miniPlayerAdSubTitle.visibility = View.VISIBLE
        } else {
            binding.miniPlayerTitle.visibility = View.VISIBLE
            binding.miniPlayerSubTitle.visibility = View.VISIBLE
            binding.miniPlayerAdTitle.visibility = View.GONE
            binding.miniPlayerAdSubTitle.visibility = View.GONE
        }
    }

    fun updateMiniPlayerButtons() {
        if (PlaybackLocation.REMOTE == mGoogleCastManager.playbackLocation) {
            // In remote mode, the buttons follow the cast session client state, and if there is no
            // session or client the play button is shown. The cast button replaces close.
            val remoteClient = mGoogleCastManager.castSession?.f()
            // 2: the cast receiver is playing
            if (remoteClient != null && 2 == remoteClient.d()) {
                binding.miniPlayerBtnPlay.visibility = View.GONE
                binding.miniPlayerBtnPause.visibility = View.VISIBLE
            } else {
                binding.miniPlayerBtnPlay.visibility = View.VISIBLE
                binding.miniPlayerBtnPause.visibility = View.GONE
            }
            setMiniPlayerCastButtons(true)
            return
        }
        // Locally, state codes 1 to 3 show pause and 4 to 6 show play. Any other code, including 0
        // when there is no player, leaves both buttons unchanged, but the close button is still
        // shown.
        when ((PlayerHolder.player as dc.c_2?)?.f?.c ?: 0) {
            1, 2, 3 -> {
                binding.miniPlayerBtnPlay.visibility = View.GONE
                binding.miniPlayerBtnPause.visibility = View.VISIBLE
            }
            4, 5, 6 -> {
                binding.miniPlayerBtnPlay.visibility = View.VISIBLE
                binding.miniPlayerBtnPause.visibility = View.GONE
            }
        }
        setMiniPlayerCastButtons(false)
    }

    /**
     * Portrait chat lives in the callback screen. The indexOfChild check makes attaching
     * idempotent, and addView throws if the view already has a different parent.
     */
    fun attachPortraitChat() {
        mCallbackScreen.run {
            val chatIndex = indexOfChild(mOnairChatPortrait)
            val isAttached = chatIndex != -1
            if (isAttached) {
                return
            }
            addView(mOnairChatPortrait)
        }
    }

    fun detachPortraitChat() {
        mCallbackScreen.run {
            val chatIndex = indexOfChild(mOnairChatPortrait)
            val isAttached = chatIndex != -1
            if (isAttached) {
                removeView(mOnairChatPortrait)
            }
        }
    }

    /**
     * Landscape chat lives inside the player view, with the same idempotent check as the portrait
     * pair.
     */
    fun attachLandscapeChat() {
        mPlayerView.run {
            val chatIndex = indexOfChild(mOnairChatLandscape)
            val isAttached = chatIndex != -1
            if (isAttached) {
                return
            }
            addView(mOnairChatLandscape)
        }
    }

    fun detachLandscapeChat() {
        mPlayerView.run {
            val chatIndex = indexOfChild(mOnairChatLandscape)
            val isAttached = chatIndex != -1
            if (isAttached) {
                removeView(mOnairChatLandscape)
            }
        }
    }

    fun clearChat() {
        // Empties the stored chat list, removes portrait chat, resets both adapters and the report
        // state, and marks chat as closed for rotation handling. The landscape view is not
        // detached here.
        chatViewModel.chatList.clear()
        detachPortraitChat()
        resetChatState()
        controlsViewModel.chatOpened.i(false)
        chatVisible = false
    }

    fun resetChatState() {
        setupPortraitChatList(null)
        setupLandscapeChatList(null)
        stopHideTimer()
        // The report state resets to ChatReport(null, -1L), which serves as the no-report value
        // here.
        chatViewModel.chatReport.i(ChatReport(null, -1L))
    }

    fun expandPlayer() {
        try {
            // A pending expand clears the flag and retries once after 1 second; the retry proceeds
            // unless the flag has been set again in the meantime.
            if (PlayerHolder.pendingExpand) {
                PlayerHolder.pendingExpand = false
                Handler(Looper.getMainLooper()).postDelayed({ expandPlayer() }, 1000L)
                return
            }
            PlayerHolder.isMiniPlayer = false
            binding.videoMotionLayout.z0()
            mPlayerCover.description.visibility = View.VISIBLE
        } catch (e: Exception) {
            // On any failure while expanding, the player gets k(false, false) if f.f is true, and
            // the host activity is finished.
            val player = PlayerHolder.player
            if (player != null && (player as dc.c_2).f.f) {
                player.k(false, false)
            }
            activity?.finish()
        }
    }

    fun handleBackPress() {
        // Order: a locked screen ignores back, then a player with f.f true gets k(false, true),
        // then the full player collapses to mini, then chat is cleared, and only after that does
        // the activity handle back.
        if (controlsViewModel.isLocked.d() == true) {
            return
        }
        val player = PlayerHolder.player
        if (player != null && (player as dc.c_2).f.f) {
            player.k(false, true)
            return
        }
        // Collapsing also runs clearChat, so the next check can match only when portrait chat has
        // been attached again while in mini mode.
        if (!PlayerHolder.isMiniPlayer) {
            PlayerHolder.isMiniPlayer = true
            binding.videoMotionLayout.A0()
            updateMiniPlayerButtons()
            mPlayerCover.description.visibility = View.INVISIBLE
            clearChat()
            return
        }
        if (mCallbackScreen.indexOfChild(mOnairChatPortrait) != -1) {
            clearChat()
            return
        }
        (activity as MainActivity).onOnairBackPressed()
    }

    fun openLogin() {
        val intent = Intent(requireContext(), LoginWebViewActivity::class.java).putExtra("tag", "OnairPlayerFragment")
        startActivity(intent)
    }

    /**
     * Both the login token and the login name must be non-empty. TextUtils.isEmpty treats null as
     * empty, so a missing value means logged out.
     */
    fun loginCheck(): Boolean {
        requireContext()
        return !TextUtils.isEmpty(AppPreferences.getInstance().getLoginToken()) &&
                !TextUtils.isEmpty(AppPreferences.getInstance().getLoginName())
    }

    fun loadPreviousChat() {
        if (!previousChatInitialized) {
            // The flag is set only once a request is made, so a later call retries when
            // chatServerURL was null or blank.
            mOnairChatPortrait.mBinding.tvLoadingPreviousChat.visibility = View.VISIBLE
            // The loading labels are shown on every call, even when no request is made because the
            // server URL is missing.
            mOnairChatLandscape.mBinding.tvLoadingPreviousChat.visibility = View.VISIBLE

            val model = chatViewModel
            val chnlType = AppPreferences.getInstance().getCurrentChannelCode()
            val channelType = AppPreferences.getInstance().prefs.getString("sp_onair_current_channel_type", "") ?: ""
            val channelParentCode =
                AppPreferences.getInstance().prefs.getString("sp_onair_current_channel_parent_code", "") ?: ""
            // The chat channel code combines the current channel code with the stored channel type
            // and parent code, and missing prefs are read as empty strings.
            val chnlCode = OnairChatViewModel.buildChatChannelCode(chnlType, channelType, channelParentCode)
            val userNo = try {
                // A user number that is missing or not numeric falls back to 0.
                AppPreferences.getInstance().getUserNo().toInt()
            } catch (e: Exception) {
                0
            }
            val chatKeys = AppPreferences.getInstance().getSavedChatKeys()
            val chatServerURL = model.chatServerUrl.d()
            if (chatServerURL != null && !chatServerURL.isBlank()) {
                previousChatInitialized = true
                model.viewModelScope.launch {
                    model.requestPreviousChat(chnlCode, chatServerURL, chatKeys, userNo)
                }
            }
        }
    }

    fun updateCastingHeader(ignoreRemote: Boolean = false, forceShow: Boolean = false) {
        // 플레이어에서 캐스팅 하는 경우
        if (mGoogleCastManager.playbackLocation == PlaybackLocation.REMOTE && !ignoreRemote || forceShow) {
            mPlayerControls.binding.clAntiTouch.visibility = View.VISIBLE

            binding.videoMotionLayout.findViewById<ConstraintLayout>(
                R.id.cl_casting_header_container
            ).visibility = View.VISIBLE
            // The header container is made clickable only while shown, and the anti-touch overlay
            // and casting mode follow the same branch.
            binding.clCastingHeader.visibility = View.VISIBLE
            binding.clCastingHeader.forceLayout()
            binding.clCastingHeaderContainer.isClickable = true
            mCallbackScreen.setCastingMode(true)
        } else {
            mPlayerControls.binding.clAntiTouch.visibility = View.GONE

            // keep the constraint sets from overriding the header's own visibility
            binding.videoMotionLayout.q0(R.id.expanded).j(R.id.cl_casting_header_container).c.c = 1
            binding.videoMotionLayout.q0(R.id.collapsed).j(R.id.cl_casting_header_container).c.c = 1
            binding.videoMotionLayout.findViewById<ConstraintLayout>(
                R.id.cl_casting_header_container
            ).visibility = View.GONE
            binding.clCastingHeaderContainer.isClickable = false
            mCallbackScreen.setCastingMode(false)
        }
    }

    fun showLoginDialog() {
        SimpleDialog3(requireContext()).run {
            title.set(getString(R.string.onair_chat_enter_dialog_title))
            content.set(getString(R.string.onair_chat_enter_dialog_content_general))
            button2.set(getString(R.string.login))
            cancelable.set(true)
            button1.set(getString(R.string.cancel))
            onButton2ClickListener = {
                openLogin()
            }
            show()
        }
    }

    fun showChatReportDialog(chat: ChatRead.Chat) {
        SimpleDialog3(requireContext()).run {
            title.set(context.getString(R.string.onair_chat_report_dialog_title))
            content.set(
                if ("0" == chat.s_flag) {
                    context.getString(R.string.onair_chat_report_dialog_content, chat.user_id)
                } else {
                    context.getString(
                        R.string.onair_chat_report_dialog_content, chat.user_name
                    )
                }
            )
            button2.set(context.getString(R.string.onair_chat_report_dialog_confirm))
            cancelable.set(true)
            button1.set(context.getString(R.string.cancel))
            onButton2ClickListener = {
                chatViewModel.reportChat(chat)
            }
            // Cancelling restarts the hide timer; confirming sends the report through the chat
            // view model.
            onButton1ClickListener = {
                startHideTimer()
            }
            show()
        }
    }

    fun loadBannerAd(adUnitId: String) {
        mCallbackScreen.defaultADImageView.visibility = View.GONE
        // A new ad view is built on each call. The container is emptied first, so only one banner
        // is ever shown. The previous view is destroyed first.
        adView?.destroy()
        adView = AdManagerAdView(requireContext())
        adView?.setAdListener(sc0(this, 1))
        // A blank unit id falls back to the fixed unit below. Both branches set the same two
        // sizes, one of which is 320x50, and make the same load call.
        if (!adUnitId.isBlank()) {
            adView?.let {
                it.adUnitId = adUnitId
                it.setAdSizes(q6.g_2.h, q6.g_2(320, 50))
                it.b(r6.b_2(r6.a_2(7)))
            }
        } else {
            adView?.let {
                it.adUnitId = "/0000000000/your_banner_ad_unit"
                it.setAdSizes(q6.g_2.h, q6.g_2(320, 50))
                it.b(r6.b_2(r6.a_2(7)))
            }
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        adView?.layoutParams = params
        // The container is emptied before the new view is added, so it holds one banner at a time.
        mCallbackScreen.topGoogleBannerContainer.removeAllViews()
        mCallbackScreen.topGoogleBannerContainer.addView(adView)
    }

    /**
     * Close and cast buttons are mutually exclusive: true shows the cast button, false shows
     * close.
     */
    fun setMiniPlayerCastButtons(shouldSet: Boolean) {
        if (shouldSet) {
            binding.miniPlayerBtnClose.visibility = View.GONE
            binding.miniPlayerBtnCast.visibility = View.VISIBLE
        } else {
            binding.miniPlayerBtnClose.visibility = View.VISIBLE
            binding.miniPlayerBtnCast.visibility = View.GONE
        }
    }

    companion object {
        fun updateBackgroundPlayback() {
            (PlayerHolder.player as dc.c_2?)?.c(false)
            if (AppPreferences.getInstance().prefs.getBoolean("sp_setting_app_radio_background_play", true)) {
                // As elsewhere in this class, media_type is uppercased before comparing, so any
                // case of "radio" gets c(true).
                if ("RADIO" == PlayerHolder.currentItem?.media_type?.uppercase()) {
                    (PlayerHolder.player as dc.c_2?)?.c(true)
                }
            }
        }
    }
}
