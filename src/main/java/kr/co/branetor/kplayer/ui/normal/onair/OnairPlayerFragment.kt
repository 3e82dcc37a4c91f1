/*
 * Runs the live-broadcast player screen. It turns player events (setup, play, toggle, error,
 * ready, ad start) into playback, mini-player, casting-header and chat view updates. The shared
 * PlaybackSession holds the current OnairItem, the player controller and the isSeeking,
 * isRestored, isLiveSeeked and isFullscreen flags. Several methods read and flip these, and
 * onDestroyView clears the item and player. afterViewCreated adds the player and callback-screen
 * fragments through the parent fragment manager. onPlayerSetup then either plays, asks about
 * mobile data or shows the no-service view, and playCurrentItem hands the start to ScreenHandler
 * as message 3. Portrait and landscape chat views are swapped by orientation and fed by
 * OnairChatViewModel.
 */
package kr.co.branetor.kplayer.ui.normal.onair

import admode.AdState
import player.events.PlayerMode
import admode.PlayerType
import adsource.AdSourceOptions
import adsource.DefaultAdSource
import adstate.AdConfig
import adstate.AdDeviceState
import adstate.AdLogHolder
import adstate.AdSession
import adutil.AdUtil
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import brilatro.BackPressedCallback
import bannerrequest.BannerRequest
import bannerrequest.BannerRequestBuilder
import bannersize.BannerSize
import app.kids.setting.HiltFragmentBase
import breakbuilder.AdBreakBuilder
import breakconfig.AdBreakConfig
import breakitem.AdBreak
import castsession.CastSessionHandle
import chatinput.TextWatcherAdapter
import com.bumptech.glide.c_2
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.internal.ads.bl0
import com.google.android.gms.internal.ads.tj1
import com.google.android.gms.internal.ads.vd0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.player.controls.OnairPlayerControls
import ui.dialog.CommonAlertDialog
import ui.dialog.VodAlertDialog
import dialogcallback.ItemDialogCallback
import app.player.callbacks.PlayerGestureListener
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.CastSessionState
import kr.co.branetor.kplayer.data.newModel.ChatRead
import kr.co.branetor.kplayer.data.newModel.ChatReport
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.data.newModel.PlaybackState
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel
import mediameta.AdMeta
import mediameta.AdMetaBuilder
import app.onair.chat.ChatLandscapeView
import app.onair.chat.ChatPortraitView
import app.onair.chat.OnairChatAdapter
import app.handler.ScreenHandler
import onairplayer.ChatClickListenerImpl
import onairplayer.ChatClickListenerImpl2
import app.onair.MediaQueueCallbacks
import app.onair.OnairCallbackScreenFragment
import app.onair.OnairCastListener
import app.onair.OnairCoverImageView
import app.onair.OnairDialogResultListener
import app.onair.OnairPlayerCastListener
import app.onair.OnairPlayerRunnable
import app.onair.OnairScheduleFragment
import ui.dialog.VodDataAlertListener
import app.playback.CastMediaHelper
import app.playback.ChannelLogoLoader
import app.playback.PlaybackSession
import player.config.ControlsConfig
import player.config.PlaybackConfig
import playconfig.PlaybackConfigBuilder
import ui.NoServiceView
import ui.PlayerFragment
import app.util.PlayerController
import playerevent.AdBeginEvent
import playerevent.PlayerErrorEvent
import playerevent.PlayerPlayEvent
import playerevent.PlayerReadyEvent
import playerevent.PlayerSetupEvent
import playerevent.PlayerToggleEvent
import playerlistener.AdBeginListener
import playerlistener.PlayerErrorListener
import playerlistener.PlayerPlayListener
import playerlistener.PlayerReadyListener
import playerlistener.PlayerSetupListener
import playerlistener.PlayerToggleListener
import playerview.PlayerContainerView
import app.player4.AdSettings
import vastsource.VastAdSource

/**
 *
 * 생방송 플레이어 Fragment
 */
class OnairPlayerFragment : HiltFragmentBase<FragmentOnairPlayerBinding>(4),
    PlayerSetupListener, PlayerErrorListener, PlayerReadyListener, PlayerPlayListener, AdBeginListener,
    PlayerToggleListener {

    /**
     * Container that attachLandscapeChat adds the landscape chat view to and detachLandscapeChat
     * removes it from.
     */
    lateinit var mPlayerView: PlayerContainerView

    var textWatcherAdapter: TextWatcherAdapter? = null

    /**
     * Passed into every OnairChatAdapter built by setLandscapeChatAdapter and
     * setPortraitChatAdapter.
     */
    lateinit var mOnairChatEmoticonAltTexts: List<String>

    /**
     * Portrait chat view; it is attached to mCallbackScreen, not to the player container.
     */
    lateinit var mOnairChatPortrait: ChatPortraitView

    /**
     * Landscape chat view; it is attached to mPlayerView only while the device is in landscape and
     * chat is active.
     */
    lateinit var mOnairChatLandscape: ChatLandscapeView

    /**
     * Read by onConfigurationChanged to decide whether any chat view is attached; resetChatState
     * sets it back to false.
     */
    var isChatActive: Boolean = false

    /**
     * Guard for loadPreviousChat, set to true only once a previous-chat request has actually been
     * launched.
     */
    var previousChatLoaded = false

    /**
     * Its playbackLocation decides local versus remote handling in updateCastingHeader,
     * updateCastButtons and setPlaybackLocation.
     */
    lateinit var mGoogleCastManager: CastMediaHelper

    var castContext: CastContext? = null

    var currentCastSession: CastSessionHandle? = null

    /**
     * Registered with castContext in onResume and unregistered in onDestroyView; while null, both
     * steps are skipped.
     */
    var sessionListener: OnairPlayerCastListener? = null

    /**
     * Same register/unregister pairing as sessionListener, but on the object returned by
     * castContext.b().
     */
    var castStateListener: OnairCastListener? = null

    var mediaQueueCallbacks: MediaQueueCallbacks? = null

    var castSessionState: CastSessionState? = null

    var playbackState: PlaybackState? = null

    /**
     * Written by setPlaybackLocation, which mirrors it into mGoogleCastManager;
     * updateMiniPlayerInfo reads it to decide on the thumbnail.
     */
    var playbackLocation: PlaybackLocation? = null

    lateinit var mPlayerFragment: PlayerFragment

    lateinit var mCallbackScreenFragment: OnairCallbackScreenFragment

    var logoLoader: ChannelLogoLoader? = null

    var onairItem: OnairItem? = null

    lateinit var mPlayerControls: OnairPlayerControls

    lateinit var mPlayerCover: OnairCoverImageView

    lateinit var mCallbackScreen: OnairCallbackScreen

    var scheduleFragment: OnairScheduleFragment? = null

    /**
     * True while playback is waiting for mobile-data consent; handleNetworkState and onPlayerSetup
     * set it.
     */
    var networkRequired = false

    /**
     * Created on the first handleNetworkState call that needs consent; while it exists, later
     * calls take the pause branch instead of showing a dialog again.
     */
    var networkDialog: VodAlertDialog? = null

    /**
     * Registered in onAttach with this fragment as lifecycle owner, so the dispatcher drops it
     * when the fragment is destroyed.
     */
    lateinit var callback: BackPressedCallback

    lateinit var mNoServiceView: NoServiceView

    /**
     * Replaced on every setAdBanner call and destroyed and nulled in onDestroyView.
     */
    var adView: AdManagerAdView? = null

    /**
     * Receives messages 1, 3, 4, 11 and 13 and the delayed runnables posted here; onDestroyView
     * drops everything still pending.
     */
    val handler = ScreenHandler(this)

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this
     * instance; the same holds for callbackViewModel and chatViewModel.
     */
    val controlsViewModel: OnairPlayerControlsViewModel by viewModels({ requireParentFragment() })

    val callbackViewModel: OnairCallbackScreenViewModel by viewModels({ requireParentFragment() })

    val gestureDetector = GestureDetector(context, PlayerGestureListener(this, 2))

    val chatViewModel: OnairChatViewModel by viewModels({ requireParentFragment() })

    /**
     * Activity-scoped, so adCount and watch-history state outlive this fragment's view.
     */
    val watchHistoryViewModel: WatchHistoryViewModel by activityViewModels()

    /**
     * Both the stored login id and the token must be non-empty; TextUtils.isEmpty treats null and
     * "" alike. requireContext() throws IllegalStateException when the fragment is detached, so
     * the check only completes while attached.
     */
    fun isChatLoggedIn(): Boolean {
        requireContext()
        return !TextUtils.isEmpty(AdSettings.instance().getLoginId())
                && !TextUtils.isEmpty(AdSettings.instance().getLoginToken())
    }

    /**
     * Builds the chat room key from the current channel plus the stored channel type and parent
     * code; missing preferences become "". The request is sent only when the chat session key is
     * non-blank.
     */
    fun loadPreviousChat() {
        // The flag is set only when the request is sent, so a call made while the session key is
        // blank can be retried later.
        if (previousChatLoaded) return

        // Both loading labels become visible even when no request follows because the session key
        // is still blank.
        mOnairChatPortrait.mBinding.tvLoadingPreviousChat.visibility = View.VISIBLE
        mOnairChatLandscape.mBinding.tvLoadingPreviousChat.visibility = View.VISIBLE

        val model = chatViewModel
        val roomKey = OnairChatViewModel.makeRoomKey(
            AdSettings.instance().getCurrentChannel(),
            AdSettings.instance().prefs.getString("sp_onair_current_channel_type", "") ?: "",
            AdSettings.instance().prefs.getString("sp_onair_current_channel_parent_code", "") ?: ""
        )
        var seq = 0
        // A user sequence that does not parse as an Int leaves seq at 0 instead of aborting the
        // load.
        try {
            seq = AdSettings.instance().getUserSeq().toInt()
        } catch (e: Exception) {
        }
        val filters = AdSettings.instance().getChatFilters()
        val sessionKey = model.chatSessionKey.value
        if (sessionKey != null && !sessionKey.isBlank()) {
            previousChatLoaded = true
            // Launched in the view model's scope, so the request is tied to the parent-scoped view
            // model rather than to this fragment's view.
            model.viewModelScope.launch {
                model.requestPreviousChat(roomKey, sessionKey, filters, seq)
            }
        }
    }

    /**
     * Confirm is routed to OnairDialogResultListener with code 0; no negative callback is set, so
     * cancel triggers nothing here.
     */
    fun showChatEnterDialog() {
        val context = requireContext()
        val dlg = CommonAlertDialog(context)
        dlg.title.set(getString(R.string.onair_chat_enter_dialog_title))
        dlg.message.set(getString(R.string.onair_chat_enter_dialog_content_general))
        dlg.confirmText.set(getString(R.string.login))
        dlg.twoButtons.set(true)
        dlg.cancelText.set(getString(R.string.cancel))
        dlg.positiveCallback = OnairDialogResultListener(this, 0)
        dlg.show()
    }

    /**
     * casting header visibility.
     */
    fun updateCastingHeader(hideForRemote: Boolean = false, forceShow: Boolean = false) {
        // && binds tighter than ||, so forceShow alone shows the header. Examples: REMOTE with
        // hideForRemote=false shows it; LOCAL with forceShow=true shows it; REMOTE with
        // hideForRemote=true and forceShow=false hides it.
        if (mGoogleCastManager.playbackLocation == PlaybackLocation.REMOTE && !hideForRemote || forceShow) {
            // The anti-touch layer is shown for as long as the casting header is visible and
            // hidden again in the other branch.
            mPlayerControls.binding.clAntiTouch.visibility = View.VISIBLE
            binding().videoMotionLayout.findViewById<ConstraintLayout>(R.id.cl_casting_header_container).visibility =
                View.VISIBLE
            binding().clCastingHeader.visibility = View.VISIBLE
            binding().clCastingHeader.forceLayout()
            binding().clCastingHeaderContainer.isClickable = true
            // The callback screen is switched into casting mode together with the header, and back
            // out in the hide branch below.
            mCallbackScreen.setCastingMode(true)
            return
        }
        mPlayerControls.binding.clAntiTouch.visibility = View.GONE
        binding().videoMotionLayout.q0(R.id.expanded)
            .j(R.id.cl_casting_header_container).c.c = 1
        binding().videoMotionLayout.q0(R.id.collapsed)
            .j(R.id.cl_casting_header_container).c.c = 1
        binding().videoMotionLayout.findViewById<ConstraintLayout>(R.id.cl_casting_header_container).visibility =
            View.GONE
        binding().clCastingHeaderContainer.isClickable = false
        mCallbackScreen.setCastingMode(false)
    }

    /**
     * Every ad start increments adCount in the activity-scoped watch-history model and swaps the
     * mini player to its ad titles; onPlayerPlay swaps them back.
     */
    override fun onAdBegin(event: AdBeginEvent) {
        watchHistoryViewModel.adCount++
        // mini player
        updateMiniPlayerAdTitles(true)
    }

    /**
     * Hides the default ad image and destroys any previous banner before creating a new one, so
     * only one AdManagerAdView is alive. A blank value falls back to the fixed ad unit id in the
     * else branch. Both branches request the same two sizes.
     */
    fun setAdBanner(value: String) {
        mCallbackScreen.getDefaultADImageView().visibility = View.GONE

        adView?.destroy()
        adView = AdManagerAdView(requireContext())
        adView!!.setAdListener(vd0(this, 1))

        if (!value.isBlank()) {
            adView?.apply {
                adUnitId = value
                setAdSizes(BannerSize.DEFAULT, BannerSize(320, 50))
                val requestBuilder = BannerRequestBuilder(7)
                b(BannerRequest(requestBuilder))
            }
        } else {
            adView?.run {
                adUnitId = "/00000000000/banner_ad_unit_placeholder"
                setAdSizes(BannerSize.DEFAULT, BannerSize(320, 50))
                val requestBuilder = BannerRequestBuilder(7)
                b(BannerRequest(requestBuilder))
            }
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        adView?.layoutParams = params
        // The container is emptied before adding, so at most one banner view sits in it.
        mCallbackScreen.getTopGoogleBannerContainer().removeAllViews()
        mCallbackScreen.getTopGoogleBannerContainer().addView(adView)
    }

    /**
     * Schedules message 13 one minute (60000 ms) after the player reports ready.
     */
    override fun onPlayerReady(event: PlayerReadyEvent) {
        handler.sendEmptyMessageDelayed(13, 60000L)
    }

    fun attachLandscapeChat() {
        // The indexOfChild check makes repeated calls harmless; adding a view that already has a
        // parent would throw IllegalStateException.
        if (mPlayerView.indexOfChild(mOnairChatLandscape) != -1) {
            return
        }
        mPlayerView.addView(mOnairChatLandscape)
    }

    /**
     * 채팅 뷰 추가 제거
     */
    fun attachPortraitChat() {
        // Same idempotence guard as attachLandscapeChat, against the callback screen.
        if (mCallbackScreen.indexOfChild(mOnairChatPortrait) != -1) {
            return
        }
        mCallbackScreen.addView(mOnairChatPortrait)
    }

    /**
     * When casting, a remote player state of 2 shows the pause button, and any other state or a
     * missing media client shows play. Locally, states 1–3 show pause and 4–6 show play. Any other
     * value, including 0 when there is no player, leaves both buttons unchanged. The close/cast
     * button pair is updated last in both paths.
     */
    fun updateCastButtons() {
        if (PlaybackLocation.REMOTE == mGoogleCastManager.playbackLocation) {
            val mediaClient = mGoogleCastManager.castSession?.mediaClient()
            if (mediaClient != null && 2 == mediaClient.playerState()) {
                binding().miniPlayerBtnPlay.visibility = View.GONE
                binding().miniPlayerBtnPause.visibility = View.VISIBLE
            } else {
                binding().miniPlayerBtnPlay.visibility = View.VISIBLE
                binding().miniPlayerBtnPause.visibility = View.GONE
            }
            updateMiniPlayerCast(true)
            return
        }
        val player = PlaybackSession.castPlayer as PlayerController?
        val state = if (player != null) player.status.state else 0
        if (state != 3 && state != 1 && state != 2) {
            if (state == 4 || state == 5 || state == 6) {
                binding().miniPlayerBtnPlay.visibility = View.VISIBLE
                binding().miniPlayerBtnPause.visibility = View.GONE
            }
        } else {
            binding().miniPlayerBtnPlay.visibility = View.GONE
            binding().miniPlayerBtnPause.visibility = View.VISIBLE
        }
        updateMiniPlayerCast(false)
    }

    /**
     * Background playback is stopped first and restarted only for channel group R01 when the radio
     * background setting is on (default true) and the media type is not BORA in any letter case. A
     * foreign-blocked item shows the no-service view instead.
     */
    override fun onPlayerPlay(event: PlayerPlayEvent) {
        (activity as? NormalMainActivity)?.stopBackgroundPlayback()
        val onair = PlaybackSession.onairItem
        if (onair != null) {
            // foreign blocking
            if (KBSPlusUtil.isForeignBlockCondition(onair.foreign_blocking_yn)) {
                showNoService()
            } else {
                if (onair.channel_group == "R01"
                    && AdSettings.instance().prefs.getBoolean("sp_setting_app_radio_background_play", true)
                ) {
                    if (onair.media_type.uppercase(Locale.ROOT) != "BORA") {
                        (activity as? NormalMainActivity)?.startBackgroundPlayback()
                    }
                }
                // Message 1 is cancelled, a runnable with code 4 is posted 10 seconds later and
                // message 11 is sent at once.
                handler.run {
                    removeMessages(1)
                    postDelayed(OnairPlayerRunnable(this@OnairPlayerFragment, 4), 10000L)
                    sendEmptyMessage(11)
                }
                PlaybackSession.isPlaybackRequested = true
            }
        }
        // background play
        updateBackgroundPlayback()
        // mini player
        updateMiniPlayerAdTitles(false)
        mPlayerControls.visibility = View.VISIBLE
    }

    /**
     * Plays at once when mobile data is allowed or the network type is 1. Otherwise it marks
     * networkRequired and either shows the consent dialog once or, if the dialog already exists,
     * revokes mobile-data permission and pauses.
     */
    fun handleNetworkState() {
        if (AdSettings.instance().isMobileDataAllowed()) {
            networkRequired = false
            playCurrentItem()
            return
        }

        if (KBSPlusUtil.getConnectNetworkType(requireContext()) == 1) {
            networkRequired = false
            playCurrentItem()
            return
        }

        networkRequired = true

        if (networkDialog == null) {
            // Showing a DialogFragment after state is saved throws IllegalStateException, hence
            // the isAdded/isStateSaved check before creating and again before showing.
            if (isAdded && !isStateSaved) {
                requireContext()
                networkDialog = VodAlertDialog(0)
                networkDialog!!.listener = VodDataAlertListener(this)
                if (isAdded && !isStateSaved) {
                    networkDialog?.show(childFragmentManager, tag)
                }
            }
        } else if (isAdded) {
            AdSettings.instance().setMobileDataAllowed(false)
            (PlaybackSession.castPlayer as PlayerController?)?.pause()
        }
    }

    /**
     * refresh timeout.
     */
    fun resetOnairTimeout() {
        // Removing the pending message 4 first keeps at most one timeout queued; each call pushes
        // the deadline back to 3000 ms from now.
        removeTimeoutMessage()

        val message = Message.obtain()
        message.what = 4
        message.obj = 3000L

        handler.sendMessageDelayed(message, 3000L)
    }

    /**
     * chat clear and reset.
     */
    fun clearChatAndReset() {
        setPortraitChatAdapter(null)
        setLandscapeChatAdapter(null)
        removeTimeoutMessage()
        val report = ChatReport(null, -1L)
        chatViewModel.chatReport.value = report
    }

    /**
     * chat state reset.
     */
    fun resetChatState() {
        chatViewModel.chatIds.clear()
        removeChatPortrait()
        clearChatAndReset()
        controlsViewModel.isChatOpen.value = false
        isChatActive = false
    }

    /**
     * playback 1초 후 복원.
     */
    fun restorePlayback() {
        try {
            if (PlaybackSession.isRestored) {
                PlaybackSession.isRestored = false
                Handler(Looper.getMainLooper()).postDelayed(OnairPlayerRunnable(this, 0), 1000L)
                return
            }
            PlaybackSession.isSeeking = false
            binding().videoMotionLayout.z0()
            mPlayerCover.getDescription().visibility = View.VISIBLE
        } catch (e: Exception) {
            val player = PlaybackSession.castPlayer as PlayerController?
            if (player != null && player.status.isFullscreen) {
                player.setFullscreen(false, false)
            }
            activity?.finish()
        }
    }

    /**
     * Exits at the first matching case: controls locked does nothing; fullscreen leaves
     * fullscreen. If isSeeking is false, it sets isSeeking, refreshes the cast buttons, hides the
     * description and resets chat. An attached portrait chat is reset. Otherwise the host closes
     * the on-air player. restorePlayback clears isSeeking again.
     */
    fun toggleCallbackOrChat() {
        if (controlsViewModel.isControlsLocked.value == true) {
            return
        }
        val player = PlaybackSession.castPlayer as PlayerController?
        if (player != null && player.status.isFullscreen) {
            player.setFullscreen(false, true)
            return
        }
        if (!PlaybackSession.isSeeking) {
            PlaybackSession.isSeeking = true
            binding().videoMotionLayout.A0()
            updateCastButtons()
            mPlayerCover.getDescription().visibility = View.GONE
            resetChatState()
            return
        }
        if (mCallbackScreen.indexOfChild(mOnairChatPortrait) != -1) {
            resetChatState()
            return
        }
        (activity as NormalMainActivity).closeOnairPlayer()
    }

    fun openLoginActivity() {
        val loginIntent = Intent(requireContext(), LoginWebViewActivity::class.java)
            .putExtra("tag", "OnairPlayerFragment")
        startActivity(loginIntent)
    }

    fun detachLandscapeChat() {
        if (mPlayerView.indexOfChild(mOnairChatLandscape) != -1) {
            mPlayerView.removeView(mOnairChatLandscape)
        }
    }

    /**
     * A blocked item shows no service. Without mobile-data permission, network type 0 pauses and
     * stops. With the timeshift toggle unselected, isLiveSeeked flips each call, and a seek to
     * -1.0 happens only on the false-to-true flip. For example, false seeks and becomes true, and
     * the next toggle becomes false without seeking.
     */
    override fun onPlayerToggle(event: PlayerToggleEvent) {
        // foreign blocking
        val onair = PlaybackSession.onairItem
        if (onair != null && KBSPlusUtil.isForeignBlockCondition(onair.foreign_blocking_yn)) {
            showNoService()
            return
        }
        // network state
        if (!AdSettings.instance().isMobileDataAllowed()) {
            if (KBSPlusUtil.getConnectNetworkType(requireContext()) == 0) {
                (PlaybackSession.castPlayer as PlayerController?)?.pause()
                return
            }
        }
        if (!mPlayerControls.binding.timeshiftToggle.isSelected) {
            if (!PlaybackSession.isLiveSeeked) {
                (PlaybackSession.castPlayer as PlayerController?)?.seekTo(-1.0)
            }
            PlaybackSession.isLiveSeeked = !PlaybackSession.isLiveSeeked
        }
    }

    /**
     * 채팅 뷰 추가 제거
     */
    fun removeChatPortrait() {
        if (mCallbackScreen.indexOfChild(mOnairChatPortrait) != -1) {
            mCallbackScreen.removeView(mOnairChatPortrait)
        }
    }

    /**
     * Only error code 274000 is handled, by stopping and then seeking to -1.0 as onPlayerToggle
     * does; any other code or a null event is ignored.
     */
    override fun onPlayerError(event: PlayerErrorEvent?) {
        if (event != null && event.code == 274000) {
            (PlaybackSession.castPlayer as PlayerController?)?.stop()
            (PlaybackSession.castPlayer as PlayerController?)?.seekTo(-1.0)
        }
    }

    /**
     * The normal and ad title pairs are always shown exclusively of each other.
     */
    fun updateMiniPlayerAdTitles(showAd: Boolean) {
        if (showAd) {
            binding().miniPlayerTitle.visibility = View.GONE
            binding().miniPlayerSubTitle.visibility = View.GONE
            binding().miniPlayerAdTitle.visibility = View.VISIBLE
            binding().miniPlayerAdSubTitle.visibility = View.VISIBLE
            return
        }
        binding().miniPlayerTitle.visibility = View.VISIBLE
        binding().miniPlayerSubTitle.visibility = View.VISIBLE
        binding().miniPlayerAdTitle.visibility = View.GONE
        binding().miniPlayerAdSubTitle.visibility = View.GONE
    }

    /**
     * With mobile data allowed or network type 1 it plays. With type 0 and no permission it sets
     * networkRequired and defers to handleNetworkState, which shows the consent dialog. Any other
     * type falls through to toggleCallbackOrChat.
     */
    override fun onPlayerSetup(event: PlayerSetupEvent) {
        val onair = PlaybackSession.onairItem
        if (onair != null) {
            // foreign blocking
            if (KBSPlusUtil.isForeignBlockCondition(onair.foreign_blocking_yn)) {
                showNoService()
            } else {
                // network state
                if (AdSettings.instance().isMobileDataAllowed()) {
                    networkRequired = false
                    playCurrentItem()
                } else if (KBSPlusUtil.getConnectNetworkType(requireContext()) == 1) {
                    networkRequired = false
                    playCurrentItem()
                } else if (KBSPlusUtil.getConnectNetworkType(requireContext()) == 0
                    && !AdSettings.instance().isMobileDataAllowed()
                ) {
                    networkRequired = true
                    handleNetworkState()
                } else {
                    toggleCallbackOrChat()
                }
                updateMiniPlayerInfo(onair)
            }
        }
        // callbackScreen visibility
        callbackViewModel.setScheduleShown(false)
        callbackViewModel.setChatShown(false)
        callbackViewModel.setInfoShown(false)
        callbackViewModel.setDetailShown(false)
        mCallbackScreen.getContentsLayout().setCurrentPage(0)
    }

    override fun afterViewCreated() {
        FirebaseCrashlytics.getInstance().log("afterViewCreated OnairPlayerFragment")

        val bundle: Bundle? = arguments
        // The channel code argument, when present, is stored as the current channel before the
        // child fragments are added.
        if (bundle != null) {
            val channelCode = bundle.getString("channel_code")
            if (channelCode != null) {
                AdSettings.instance().putString("sp_onair_current_channel", channelCode)
            }
        }

        val transaction = parentFragmentManager.beginTransaction()
        // The runnable with code 3 passed to runOnCommit runs only after this transaction has been
        // committed and executed.
        transaction.setReorderingAllowed(true)
        transaction.add(binding().videoFragmentContainer.id, mPlayerFragment)
        transaction.add(binding().contentViewContainer.id, mCallbackScreenFragment)
        transaction.runOnCommit(OnairPlayerRunnable(this, 3))
        transaction.commit()
    }

    /**
     * Close and cast buttons are mutually exclusive: the cast button replaces close while
     * connected.
     */
    fun updateMiniPlayerCast(connected: Boolean) {
        if (connected) {
            binding().miniPlayerBtnClose.visibility = View.GONE
            binding().miniPlayerBtnCast.visibility = View.VISIBLE
            return
        }
        binding().miniPlayerBtnClose.visibility = View.VISIBLE
        binding().miniPlayerBtnCast.visibility = View.GONE
    }

    /**
     * Shows the no-service message, pauses a running ad through the web bridge script when the
     * player is in ad mode, then pauses the player itself.
     */
    fun showNoService() {
        mNoServiceView.showNoServiceMessage("ip")
        mNoServiceView.visibility = View.VISIBLE
        var adMode = PlayerMode.PLAYER_ORIGIN_MODE
        if (c_2.g) {
            adMode = c_2.mainViewModel.playerMode
        }
        if (adMode == PlayerMode.PLAYER_AD_MODE) {
            (PlaybackSession.castPlayer as PlayerController?)?.webBridge?.scriptRunner
                ?.evaluate("playerInstance.pauseAd(true);", true)
        }
        (PlaybackSession.castPlayer as PlayerController?)?.pause()
    }

    fun showChatReportDialog(chat: ChatRead.Chat) {
        val context = requireContext()
        val dlg = CommonAlertDialog(context)
        dlg.title.set(dlg.context.getString(R.string.onair_chat_report_dialog_title))
        // An s_flag of "0" names the reported user by user_id; any other value uses user_name.
        if ("0" == chat.s_flag) {
            dlg.message.set(dlg.context.getString(R.string.onair_chat_report_dialog_content, chat.user_id))
        } else {
            dlg.message.set(dlg.context.getString(R.string.onair_chat_report_dialog_content, chat.user_name))
        }
        dlg.confirmText.set(dlg.context.getString(R.string.onair_chat_report_dialog_confirm))
        dlg.twoButtons.set(true)
        dlg.cancelText.set(dlg.context.getString(R.string.cancel))
        // Confirm passes the chat item to ItemDialogCallback with code 4; cancel goes to
        // OnairDialogResultListener with code 2.
        dlg.positiveCallback = ItemDialogCallback(this, 4, chat)
        dlg.negativeCallback = OnairDialogResultListener(this, 2)
        dlg.show()
    }

    /**
     * play item.
     */
    fun playCurrentItem() {
        val onair = PlaybackSession.onairItem
        // foreign blocking
        if (onair != null && !KBSPlusUtil.isForeignBlockCondition(onair.foreign_blocking_yn)) {
            setPlaybackLocation(mGoogleCastManager.playbackLocation ?: PlaybackLocation.LOCAL)
            handler.run {
                // Removing before sending keeps a single start message 3 in the queue even when
                // this is called repeatedly.
                removeMessages(3)
                sendEmptyMessage(3)
            }
        }
    }

    fun removeTimeoutMessage() {
        handler.removeMessages(4)
    }

    /**
     * REMOTE pauses the local player and moves the controls to remote mode. Any other location
     * clears the cover description, resets the cover unless the media type is RADIO, and plays
     * locally.
     */
    fun setPlaybackLocation(location: PlaybackLocation) {
        playbackLocation = location
        mGoogleCastManager.playbackLocation = playbackLocation
        if (mGoogleCastManager.playbackLocation == PlaybackLocation.REMOTE) {
            // local player
            (PlaybackSession.castPlayer as PlayerController?)?.pause()
            // update controls
            controlsViewModel.onRemotePlayback()
            return
        }
        // player cover
        mPlayerCover.getDescription().text = ""
        val onair = PlaybackSession.onairItem
        if (onair != null) {
            if (onair.media_type.uppercase(Locale.ROOT) != "RADIO") {
                mPlayerCover.resetCover()
            }
        }
        // local player
        (PlaybackSession.castPlayer as PlayerController?)?.play()
    }

    fun updateMiniPlayerInfo(onair: OnairItem) {
        val imgUrl = "https://img.broadcast.example/images/866x487/" + onair.thumbnail_url.replace("https://", "")
        // RADIO always shows the thumbnail. CC, TV, BORA and PREVIEW show it only while casting
        // remotely and hide it otherwise. Any other media type leaves the thumbnail untouched.
        when (onair.media_type.uppercase(Locale.ROOT)) {
            "RADIO" -> mPlayerFragment.thumbnailView().showThumbnail(imgUrl)

            "CC",
            "TV",
            "BORA",
            "PREVIEW" -> if (PlaybackLocation.REMOTE == playbackLocation) {
                mPlayerFragment.thumbnailView().showThumbnail(imgUrl)
            } else {
                mPlayerFragment.thumbnailView().hideThumbnail()
            }
        }
    }

    /**
     * Uses the first channel item whose media type matches the item's media type, ignoring case;
     * with no match the service URL is "". The config wraps a single-entry media list. Titles are
     * written at the end even when no player exists.
     */
    fun updateMiniPlayerChannel(onair: OnairItem) {
        val player = PlaybackSession.castPlayer
        if (player != null) {
            val channelItem = onair.channel_item.firstOrNull {
                onair.media_type.uppercase(Locale.ROOT) == it.mediaType?.uppercase(Locale.ROOT)
            }
            val serviceUrl = if (channelItem != null) channelItem.serviceUrl.toString() else ""
            val imgUrl = "https://img.broadcast.example/images/866x487/" + onair.thumbnail_url.replace("https://", "")
            val metaBuilder = AdMetaBuilder()
            metaBuilder.url = serviceUrl
            metaBuilder.title = onair.title
            metaBuilder.subtitle = onair.subtitle
            metaBuilder.thumbnailUrl = imgUrl
            val meta = AdMeta(metaBuilder)
            val metaList = ArrayList<AdMeta>()
            metaList.add(meta)

            val config: PlaybackConfig
            // Only items with mobile_ad_yn "Y" get an ad source; the else branch builds the config
            // without one.
            if ("Y" == onair.mobile_ad_yn) {
                val adId = KBSPlusApplication.adId
                val sourceOptions = AdSourceOptions(0)
                val startIndex = 0
                sourceOptions.startIndex = startIndex
                var preRollUrl: String? = null
                var adSource: bl0? = null
                if (c_2.g) {
                    if (!AdConfig.isAdBlocked) {
                        val mainViewModel = c_2.mainViewModel
                        // Until the pre-roll is done, each load restarts the ad index at 0.
                        if (!AdSession.isPreRollDone) {
                            mainViewModel.adIndex = 0
                        }
                        val adPlayerViewModel = mainViewModel.adPlayerViewModel
                        if (adPlayerViewModel != null) {
                            val adState = adPlayerViewModel.adState
                            // The ad player is put into PREPARE, reset and given a fresh retry
                            // count before any pre-roll decision.
                            adState.value = AdState.PREPARE
                            adPlayerViewModel.adPlayer?.reset()
                            adPlayerViewModel.retryCount = 0
                            val sessionParams = AdSession.params
                            // Channel "11" is excluded from pre-roll only while the channel
                            // restriction flag is set.
                            val isRestrictedChannel =
                                sessionParams?.get("channel_code") == "11" && AdConfig.isChannelRestricted
                            if (AdConfig.isPreRollEnabled && AdConfig.isEnabled() && !isRestrictedChannel
                                && !AdDeviceState.isRestricted()
                            ) {
                                // A pre-roll URL is built only for the ONAIR player type and only
                                // while no pre-roll has completed in this ad session.
                                if (adPlayerViewModel.playerType == PlayerType.ONAIR && !AdSession.isPreRollDone) {
                                    val params = AdSession.adParams
                                    params.version = "2.5"
                                    params.slot = AdSession.slotCount.toString()
                                    params.zoneCategory!!.contains("nvod")
                                    AdLogHolder.logger.logParams(params)
                                    val requestParams = AdSession.adParams
                                    val slots = "&slots=" + AdSession.slotCount
                                    val version = requestParams.version
                                    val media = requestParams.media
                                    val site = requestParams.site
                                    val requestTime = requestParams.requesttime
                                    val prefs = adPlayerViewModel.prefs!!
                                    // The query is assembled in fixed field order; tid is derived
                                    // from the stored ad uuid, and slots is appended after the
                                    // whole query.
                                    val query = "output=xml&version=" + version + "&media=" + media + "&site=" + site +
                                            "&requesttime=" + requestTime + "&uuid=" + prefs.getString("sp_ad_uuid", "") +
                                            "&tid=" + AdUtil.makeTid(prefs.getString("sp_ad_uuid", "")) +
                                            "&ip=" + requestParams.ip +
                                            "&gender=" + requestParams.gender + "&age=" + requestParams.age +
                                            "&platform=MOBILEAPP&os=" + requestParams.os +
                                            "&devicemodel=&telco=&cpid=" + requestParams.cpid +
                                            "&channelid=" + requestParams.channelid +
                                            "&category=" + requestParams.category + "&section=" + requestParams.section +
                                            "&programid=" + requestParams.programid +
                                            "&clipid=" + requestParams.clipid +
                                            "&contentnumber=&targetnation=KR&isonair=" + requestParams.isonair +
                                            "&ispay=" + requestParams.ispay + "&vodtype=" + requestParams.vodtype +
                                            "&broaddate=" + requestParams.broaddate +
                                            "&playtime=" + requestParams.playtime +
                                            "&starttime=&endtime=&adtype=" + requestParams.adtype +
                                            "&zoneCategory=" + AdUtil.makeZoneCategory("", requestParams.zoneCategory) +
                                            "&playertype=" + requestParams.playertype +
                                            "&sectiontype=" + requestParams.sectiontype + "&adid=" + adId
                                    preRollUrl = "https://mobwithad.com/api/v1/video/kbs?" + query + slots
                                    val msg = "PRE_ROLL - smr:" + preRollUrl
                                    // Frame 1 is this method's caller, so the log line is prefixed
                                    // with the caller's file name and line.
                                    val element = Throwable().stackTrace[1]
                                    Log.i(
                                        "playerlog",
                                        "[" + element.fileName + ":" + element.lineNumber + "] " + msg
                                    )
                                    // Tracking flags and progress are reset so impression, start
                                    // and complete can be reported afresh for this pre-roll.
                                    adState.value = AdState.PRE_ROLL_RELEASE
                                    val tracking = adPlayerViewModel.tracking
                                    tracking.isImpressionSent = false
                                    tracking.isStartSent = false
                                    tracking.isCompleteSent = false
                                    tracking.progress = 0
                                }
                            }
                        }
                        if (preRollUrl != null) {
                            // One break at offset "pre" with index 0 carries the pre-roll tag URL
                            // into a VAST source.
                            val adBreakConfig = AdBreakConfig(1)
                            val adBreaks = ArrayList<AdBreak>()
                            val breakBuilder = AdBreakBuilder()
                            breakBuilder.setTagUrl(preRollUrl)
                            breakBuilder.offset = "pre"
                            breakBuilder.index = startIndex
                            adBreaks.add(AdBreak(breakBuilder))
                            adBreakConfig.adBreaks = adBreaks
                            adSource = VastAdSource(adBreakConfig)
                        }
                    }
                }
                // When any condition above blocked the pre-roll, a DefaultAdSource with start
                // index 0 is used instead.
                if (adSource == null) {
                    adSource = DefaultAdSource(sourceOptions)
                }
                val builder = PlaybackConfigBuilder()
                val defaultControls = tj1.s()
                builder.controlsConfig = ControlsConfig(defaultControls)
                builder.adSource = adSource
                builder.mediaItems = metaList
                config = builder.build()
            } else {
                val builder = PlaybackConfigBuilder()
                val defaultControls = tj1.s()
                builder.controlsConfig = ControlsConfig(defaultControls)
                builder.mediaItems = metaList
                config = builder.build()
            }
            (player as PlayerController).load(config)
        }
        // The mini player and casting header both show the subtitle on the first line and the
        // title on the second.
        binding().miniPlayerTitle.text = onair.subtitle.toString()
        binding().miniPlayerSubTitle.text = onair.title.toString()
        binding().tvCastingTitle.text = onair.subtitle.toString()
        binding().tvCastingBroaddate.text = onair.title.toString()
    }

    /**
     * landscape chat adapter.
     */
    fun setLandscapeChatAdapter(messageList: List<ChatRead.Chat>?) {
        val rvChat = mOnairChatLandscape.mBinding.rvChat
        val adapter = OnairChatAdapter(
            mOnairChatEmoticonAltTexts,
            messageList
        )
        adapter.clickListener = ChatClickListenerImpl(this)
        rvChat.adapter = adapter
        rvChat.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * portrait chat adapter.
     */
    fun setPortraitChatAdapter(messageList: List<ChatRead.Chat>?) {
        val rvChat = mOnairChatPortrait.mBinding.rvChat
        val adapter = OnairChatAdapter(
            mOnairChatEmoticonAltTexts,
            messageList
        )
        adapter.clickListener = ChatClickListenerImpl2(this)
        rvChat.adapter = adapter
        rvChat.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // Lets the screen rotate freely; any failure setting the orientation is ignored.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so it only receives back presses while
        // the fragment is at least started.
        callback = BackPressedCallback(this@OnairPlayerFragment, 9)
        requireActivity().onBackPressedDispatcher
            .addCallback(this@OnairPlayerFragment, callback)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape the portrait view is removed before the landscape one is attached, and in
        // portrait the reverse, so only one chat view is ever attached. Inactive chat or
        // fullscreen detaches both.
        if (isChatActive && !PlaybackSession.isFullscreen) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                removeChatPortrait()
                attachLandscapeChat()
            } else {
                detachLandscapeChat()
                attachPortraitChat()
            }
        } else {
            removeChatPortrait()
            detachLandscapeChat()
        }
    }

    override fun onDestroyView() {
        val onair = PlaybackSession.onairItem
        if (onair != null) {
            val id = onair.channel_code
            val android_id = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            val player = PlaybackSession.castPlayer as PlayerController?
            if ((if (player != null) player.status.state else 0) != 4) {
                watchHistoryViewModel.sendWatchHistory(WatchHistoryType.END)
            }
        }

        // This runs after the history check because it reads PlaybackSession before the session is
        // cleared below.
        handler.removeCallbacksAndMessages(null)
        val sessionListener = sessionListener
        if (sessionListener != null) {
            castContext?.e(sessionListener)
        }
        val castStateListener = castStateListener
        if (castStateListener != null) {
            castContext?.b()?.e(castStateListener)
        }
        callbackViewModel.getScreenState().removeObservers(this)
        removeTimeoutMessage()
        PlaybackSession.onairItem = null
        PlaybackSession.castPlayer = null
        PlaybackSession.isPlaybackRequested = false
        val transaction = parentFragmentManager.beginTransaction()
        transaction.remove(mPlayerFragment)
        transaction.remove(mCallbackScreenFragment)
        // commitAllowingStateLoss keeps the child-fragment removal from throwing when state has
        // already been saved.
        transaction.commitAllowingStateLoss()

        adView?.destroy()
        adView = null
        (activity as? NormalMainActivity)?.stopBackgroundPlayback()
        super.onDestroyView()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // isFullscreen mirrors picture-in-picture mode, which also stops onConfigurationChanged
        // from attaching chat views while in PiP.
        PlaybackSession.isFullscreen = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            (activity as NormalMainActivity).onPipEntered()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
        }
    }

    override fun onResume() {
        super.onResume()

        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
        }

        // Re-registers the cast listeners that onDestroyView removes.
        val sessionListener = sessionListener
        if (sessionListener != null) {
            castContext?.a(sessionListener)
        }
        val castStateListener = castStateListener
        if (castStateListener != null) {
            castContext?.b()?.a(castStateListener)
        }
        // Any exception while resuming the chat views, such as an uninitialized lateinit view, is
        // swallowed so the resume continues.
        try {
            mOnairChatPortrait.resume()
            mOnairChatLandscape.resume()
        } catch (e: Exception) {
        }
        updateBackgroundPlayback()
    }

    override fun onStop() {
        super.onStop()

        // Fullscreen is left whenever the fragment stops, as restorePlayback's error path also
        // does.
        val player = PlaybackSession.castPlayer as PlayerController?
        if (player != null && player.status.isFullscreen) {
            player.setFullscreen(false, false)
        }
    }

    companion object {

        /**
         * The display is disabled first and re-enabled only when the radio background setting is
         * on (default true) and media_type is exactly "radio". The comparison is case-sensitive,
         * so "RADIO" leaves the display disabled.
         */
        @JvmStatic
        fun updateBackgroundPlayback() {
            (PlaybackSession.castPlayer as PlayerController?)?.setDisplayEnabled(false)
            if (AdSettings.instance().prefs.getBoolean("sp_setting_app_radio_background_play", true)) {
                if ("radio" == PlaybackSession.onairItem?.media_type) {
                    (PlaybackSession.castPlayer as PlayerController?)?.setDisplayEnabled(true)
                }
            }
        }
    }
}
