/*
 * Hosts a live-channel player screen. It adds a player fragment, a callback-screen fragment and a
 * progress dialog, then connects the JW Player instance, custom controls and a no-service overlay
 * to a view model that supplies the current on-air item and channel metadata. Each new current
 * item resets the controls, logo, cover image and program texts. It then either shows the
 * no-service overlay or sets up and starts the stream, unless playback on mobile data still needs
 * the user's consent. A main-looper handler runs the one-minute schedule check, the seek-bar
 * refresh and the watch-history reports, and a LiveData connectivity watcher tracks Wi-Fi versus
 * cellular.
 */
package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import androidx.core.content.ContextCompat
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FirstFrameEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.enumeration.WatchHistoryType
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck
import kr.co.branetor.kplayer.s3.ChannelLogoManager
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.FragmentSimpleOnairPlayerBinding
import kr.co.branetor.kplayer.di.player.qualifier.EasyOnairPlayer
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment
import kr.co.branetor.kplayer.presentation.player.base.KeepScreenOnHandler
import kr.co.branetor.kplayer.presentation.player.base.NoServicePlayerView
import kr.co.branetor.kplayer.presentation.player.onair.SimpleOnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.SimpleOnairPlayerControls
import kr.co.branetor.kplayer.presentation.widget.dialog.DataProgressDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel
import kr.co.branetor.utility.CalendarUtils
import kr.co.branetor.utility.PlayerUtils
import com.jwplayer.pub.view.JWPlayerView

/**
 * Listens to the player's ready, first-frame, play, pause and ad-break-start events itself. Those
 * listeners are attached in initPlayer, so no event reaches this class before the fragment commit
 * in afterViewCreated has run.
 */
class SimpleOnairPlayerFragment : Hilt_SimpleOnairPlayerFragment<FragmentSimpleOnairPlayerBinding>(R.layout.fragment_simple_onair_player),
    VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnFirstFrameListener,
    VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, AdvertisingEvents.OnAdBreakStartListener {

    /**
     * Created in onAttach and removed in onDetach. While it is enabled, back presses go to goBack,
     * so leaving fullscreen takes priority over navigating up.
     */
    lateinit var callback: OnBackPressedCallback

    /**
     * Created in afterViewCreated and observed with the view lifecycle, so its network
     * registration exists only while that lifecycle keeps the observer active.
     */
    private var mConnectivityWatcher: ConnectivityWatcher? = null

    private var mControlsHandler: Handler? = null
    /**
     * Taken from the player fragment in initNoServiceView. It must be set before observeViewModel,
     * because the current-item and IP-check observers show or hide it.
     */
    private lateinit var mNoServiceView: NoServicePlayerView

    /**
     * Taken from the injected player fragment in initPlayer. Every other method that touches it
     * assumes initPlayer has already run inside the commit callback.
     */
    private lateinit var mPlayer: JWPlayer
    private lateinit var mPlayerView: JWPlayerView

    /**
     * Injected player host. This fragment reads its player, player view, controls, no-service view
     * and cover image after adding it to the video container.
     */
    @Inject
    @EasyOnairPlayer
    lateinit var mPlayerFragment: KJWPlayerSupportFragment
    private lateinit var mPlayerControls: SimpleOnairPlayerControls
    @Inject
    lateinit var mChannelLogoManager: ChannelLogoManager
    /**
     * Injected and added to the content container. Its callback screen receives the channel logo,
     * program title, start and end times, deliberation grade and rerun label.
     */
    @Inject
    lateinit var mCallbackScreenFragment: SimpleOnairCallbackScreenFragment
    private lateinit var mCallbackScreen: SimpleOnairCallbackScreen

    /**
     * Scoped to the activity, so its current item and ad count outlive this fragment. Every
     * watch-history report reads its channel code from this model's current item.
     */
    internal val mWatchHistoryViewModel: WatchHistoryViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It supplies the current and previous on-air items, the schedule
     * list, channel metadata, the IP-check result and the stored mobile-data consent flag.
     */
    internal val mViewModel: SimpleOnairPlayerControlsViewModel by viewModels()

    lateinit var mSsoManager: SsoManager

    // caution leak
    internal val mHandler: NonLeakHandler = NonLeakHandler(this)

    /**
     * Set true while playback is held for the mobile-data prompt. Cleared when consent is already
     * stored, when Wi-Fi is active or when the user confirms.
     */
    var mIsRequiredMobileDataUseConfirm: Boolean = false

    /**
     * Created in afterViewCreated and dismissed once the view model reports the API is ready. A
     * fresh instance replaces it before each schedule refresh.
     */
    private var mDataProgressDialog: DataProgressDialog? = null

    /**
     * Written only by ConnectivityWatcher from the default network's transports. Each branch there
     * sets at most one of the two flags true, with Wi-Fi checked first, so both are never true at
     * once.
     */
    var mActiveNetworkMobile: Boolean = false
    var mActiveNetworkWifi: Boolean = false
    /**
     * Non-null while a consent prompt is pending, and both dialog buttons reset it to null.
     * checkMobileDataUseConfirm treats a non-null value as an unanswered prompt and only pauses.
     */
    var mActiveNetworkMobileDataAlertDialog: MobileDataAlertDialog? = null

    /**
     * Copies of the view model's current and previous items, refreshed each time the current item
     * changes.
     */
    internal var mCurrentOnairItem: OnairItem? = null
    internal var mPreviousOnairItem: OnairItem? = null

    /**
     * Codes 1 and 2 drive the schedule check and the seek bar. Watch-history messages use the
     * literal codes 11 to 14 in handleMessage, so new codes must not collide with them.
     */
    companion object {
        private const val MESSAGE_UPDATE_CHANNEL = 1
        private const val MESSAGE_UPDATE_SEEKBAR = 2

        const val TAG = "SimpleOnairPlayerFragment"
    }

    /**
     * A non-blank channel_code argument selects the channel before anything else. The init steps
     * read members of the added fragments, so they run in runOnCommit after the transaction
     * executes. initPlayer comes first because the keep-screen-on handler, the controls and the
     * view-model binding all use mPlayer. The no-service view and callback screen are set before
     * observeViewModel, whose observers write into them.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun afterViewCreated() {
        arguments?.getString("channel_code")?.let {
            if (!it.isBlank()) {
                mViewModel.updateSpOnairCurrentChannel(it)
            }
        }

        mSsoManager = SsoManager()
        mConnectivityWatcher = ConnectivityWatcher(this)
        // When a network becomes available the IP check runs again. If the network is cellular and
        // no consent is stored, playback pauses and the consent flow runs, for example after a
        // switch from Wi-Fi to mobile data.
        mConnectivityWatcher?.observe(viewLifecycleOwner) { isNetwork ->
            if (isNetwork) {
                mViewModel.executeIpCheckRemote()

                // WIFI => MOBILE 로 네트워크가 바뀌었을때
                if (mActiveNetworkMobile && !mViewModel.spMobileDataUse) {
                    mPlayer.pause()

                    checkMobileDataUseConfirm()
                }
            }
        }

        mDataProgressDialog = DataProgressDialog(false)

        mViewModel.initData()

        mPlayerFragment.setPlayerInitListener(mCallbackScreenFragment)

        // The player fragment goes into the video container, while the callback screen and the
        // progress dialog are both stacked in the content container.
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            add(mBinding.videoFragmentContainer.id, mPlayerFragment)
            add(mBinding.contentViewContainer.id, mCallbackScreenFragment)
            add(mBinding.contentViewContainer.id, mDataProgressDialog!!)
            runOnCommit {
                initPlayer()

                KeepScreenOnHandler(mPlayer, requireActivity().window)

                initPlayerControls()
                initNoServiceView()

                initCallbackScreen()

                observeViewModel()
            }
        }
    }

    private fun initNoServiceView() {
        mNoServiceView = mPlayerFragment.mNoServiceView
        // The overlay's back button uses the same goBack path as the system back press.
        mNoServiceView.setOnClickListener(
            object : NoServicePlayerView.OnClickListener {
                override fun onClickBack() {
                    goBack()
                }
            }
        )
    }

    /**
     * Binds the player to the view model, then attaches every LiveData observer. These observers
     * rely on the player, controls, overlay and callback screen set by the earlier init steps.
     */
    private fun observeViewModel() {
        mViewModel.bindPlayer(mPlayer)
        observeApiReady()
        observeCurrentOnairItem()
        observeChannelMeta()
        observeIpCheck()
    }

    /**
     * In fullscreen only fullscreen is left; otherwise the nav controller goes up one destination.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun goBack() {
        // COMMENT. 전체화면일때는 전체화면 해제하도록
        if (mPlayer.fullscreen) {
            setPlayerFullMode(false)
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /**
     * Sends an END report for the shared current item unless the player is paused. It then drops
     * every queued handler message and posted runnable, so no timer or report fires against a
     * destroyed view. Finally it clears the app-wide current item and removes the child fragments
     * before the base call.
     */
    @SuppressLint("HardwareIds")
    override fun onDestroyView() {
        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let {
            val channelCode = it.channel_code
            val androidId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

            if (mPlayer.state != PlayerState.PAUSED) {
                // COMMENT. Watch History 종료 보고
                mWatchHistoryViewModel.registerOnairWatchHistory(
                    WatchHistoryType.END,
                    channelCode,
                    androidId
                )
            }
        }

        mHandler.removeCallbacksAndMessages(null)
        KBSPlusApplication.clearCurrentOnairItem()

        removeFragments()

        super.onDestroyView()
    }

    /**
     * Outside picture-in-picture, background audio is allowed only if the background-play setting
     * (default true) is on and the app-wide item's media_type is exactly "radio". In
     * picture-in-picture the player's setting is left as it was.
     */
    override fun onPause() {
        super.onPause()

        if (!KBSPlusApplication.mEnterPictureInPictureMode) {
            if (KBSPlusApplication.myPrefs.getBoolean("sp_setting_app_radio_background_play", true)) {
                val onairItem = KBSPlusApplication.currentOnairItem

                if ("radio" == onairItem?.media_type) {
                    mPlayer.allowBackgroundAudio(true)
                } else {
                    mPlayer.allowBackgroundAudio(false)
                }
            } else {
                mPlayer.allowBackgroundAudio(false)
            }
        }
    }

    /**
     * Allows state loss because it runs from onDestroyView, which can come after the fragment's
     * state has been saved.
     */
    private fun removeFragments() {
        parentFragmentManager.commit(allowStateLoss = true) {
            remove(mPlayerFragment)
            remove(mCallbackScreenFragment)
        }
    }

    /**
     * Each metadata LiveData feeds one widget of the callback screen. Their values arrive after
     * updateCallbackScreen asks the view model for the item's channel meta.
     */
    private fun observeChannelMeta() {
        observeChannelMetaCurrentProgram()
        observeChannelMetaCurrentTimeStart()
        observeChannelMetaCurrentTimeEnd()
        observeChannelMetaCurrentDeliberationGrade()
        observeChannelMetaCurrentRerunClassification()
    }

    private fun observeChannelMetaCurrentRerunClassification() {
        mViewModel.channelMetaCurrentRerunClassification.observe(viewLifecycleOwner) {
            mCallbackScreen.updateUiRerunClassification(it, mCallbackScreen.rerunClassification)
        }
    }

    private fun observeChannelMetaCurrentDeliberationGrade() {
        mViewModel.channelMetaCurrentDeliberationGrade.observe(viewLifecycleOwner) {
            mCallbackScreen.updateUiDeliberationGrade(it, mCallbackScreen.deliberationGrade)
        }
    }

    private fun observeChannelMetaCurrentTimeEnd() {
        mViewModel.channelMetaCurrentTimeEnd.observe(viewLifecycleOwner) {
            mCallbackScreen.timeEnd.text = it
        }
    }

    private fun observeChannelMetaCurrentTimeStart() {
        mViewModel.channelMetaCurrentTimeStart.observe(viewLifecycleOwner) {
            mCallbackScreen.timeStart.text = it
        }
    }

    private fun observeChannelMetaCurrentProgram() {
        mViewModel.channelMetaCurrentProgram.observe(viewLifecycleOwner) {
            mCallbackScreen.title.text = it
        }
    }

    /**
     * A true value dismisses the progress dialog and writes false back, so the next true is a new
     * signal. Null and false do nothing.
     */
    private fun observeApiReady() {
        mViewModel.isApiReady.observe(viewLifecycleOwner) { isReady ->
            isReady?.let {
                if (it) {
                    mDataProgressDialog?.dismiss()
                    mViewModel.updateApiReady(false)
                }
            }
        }
    }

    /**
     * Acts only on a ret of "ok", in any letter case. The domestic flag is stored app-wide, and on
     * the UI thread the current item's foreign-block condition is checked again, showing the
     * overlay when it holds. The overlay is never hidden from here; only a new current item hides
     * it.
     */
    private fun observeIpCheck() {
        mViewModel.ipCheck.observe(viewLifecycleOwner) { ipCheck: IpCheck? ->
            ipCheck?.let {
                if ("ok" == it.ret.lowercase()) {
                    KBSPlusApplication.domesticIp = it.domestic

                    activity?.runOnUiThread {
                        mViewModel.currentOnairItem.value?.let { o ->
                            if (isForeignBlockCondition(o.foreign_blocking_yn)) {
                                showNoServiceView()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each non-null item is recorded with the previous one and published app-wide, then the UI is
     * refreshed in order on the main dispatcher. The last two calls restart the seek-bar refresh
     * at once and the schedule check after ten seconds.
     */
    private fun observeCurrentOnairItem() {
        mViewModel.currentOnairItem.observe(viewLifecycleOwner) {
            it?.let { onairItem ->
                mCurrentOnairItem = onairItem
                mPreviousOnairItem = mViewModel.previousOnairItem.value

                KBSPlusApplication.updateCurrentOnairItem(onairItem)

                CoroutineScope(Dispatchers.Main).launch {
                    resetPlayerControlsUi(onairItem)
                    updateVmChannelType(onairItem)
                    updateCallbackScreen(onairItem)
                    updatePlayerCoverImageView(onairItem)
                    updateWatchHistoryViewModelOnairItem(onairItem)

                    if (isForeignBlockCondition(onairItem.foreign_blocking_yn)) {
                        showNoServiceView()
                    } else {
                        hideNoServiceView(onairItem)
                    }

                    updateSeekBarHandler()
                    checkScheduleUpdate()
                }
            }
        }
    }

    /**
     * Always hides the overlay. On cellular without stored consent it returns before setup, so the
     * player keeps its earlier configuration until the consent dialog is confirmed; otherwise the
     * item's stream is set up and played.
     */
    internal fun hideNoServiceView(item: OnairItem) {
        mNoServiceView.visibility = View.GONE

        if (mActiveNetworkMobile && !mViewModel.spMobileDataUse) return

        updatePlayerSetup(item)
        mPlayer.play()
    }

    /**
     * Stored consent or an active Wi-Fi network lets playback resume. Otherwise the prompt flag is
     * set, and a dialog is shown if none is pending and the fragment's state is not saved. If a
     * dialog is already pending, stored consent is reset to false and the player stays paused.
     */
    private fun checkMobileDataUseConfirm() {
        if (mViewModel.spMobileDataUse) {
            notRequiredMobileDataUseConfirm()
            mPlayer.play()
        } else {
            if (mActiveNetworkWifi) {
                notRequiredMobileDataUseConfirm()
                mPlayer.play()
            } else {
                requiredMobileDataUseConfirm()

                if (mActiveNetworkMobileDataAlertDialog == null) {
                    if (isAdded && !isStateSaved) {
                        showMobileDataConfirm()
                    }
                } else {
                    if (isAdded) {
                        mViewModel.updateSpMobileDataUse(false)
                        mPlayer.pause()
                    }
                }
            }
        }
    }

    internal fun updateVmChannelType(onairItem: OnairItem) {
        mViewModel.updateChannelTypeByOnairItem(onairItem)
    }

    internal fun updateWatchHistoryViewModelOnairItem(onairItem: OnairItem) {
        mWatchHistoryViewModel.updateCurrentOnairItem(onairItem)
    }

    /**
     * Cancel keeps consent required, pauses and leaves through goBack. Confirm stores consent and
     * rebuilds the player from the current item, whose config autostarts playback. Either choice
     * clears the pending-dialog reference. The show step is skipped when the fragment is detached
     * or its state is saved.
     */
    private fun showMobileDataConfirm() {
        mActiveNetworkMobileDataAlertDialog = MobileDataAlertDialog(requireContext())
        mActiveNetworkMobileDataAlertDialog?.setOnListener(object :
                MobileDataAlertDialog.SortOptionClickListener {
            override fun onClickOption(type: String) {
                if ("cancel" == type) {
                    requiredMobileDataUseConfirm()

                    mPlayer.pause()

                    goBack()
                } else if ("confirm" == type) {
                    mViewModel.updateSpMobileDataUse(true)

                    notRequiredMobileDataUseConfirm()

                    mViewModel.currentOnairItem.value?.let { onairItem ->
                        updatePlayerSetup(onairItem)
                    }
                }

                mActiveNetworkMobileDataAlertDialog = null
            }
        })

        if (isAdded && !isStateSaved) {
            mActiveNetworkMobileDataAlertDialog?.show(childFragmentManager, tag)
        }
    }

    /**
     * The host's controls are cast to SimpleOnairPlayerControls, so the injected host must supply
     * that type. A bora click refreshes the cover image for the chosen item, and exit opens the
     * exit dialog.
     */
    private fun initPlayerControls() {
        mControlsHandler = Handler(Looper.getMainLooper())

        val controlsFragment = mPlayerFragment.mControls
        mPlayerControls = (controlsFragment as SimpleOnairPlayerControls)
        mPlayerControls.bind(mPlayer, mViewModel, viewLifecycleOwner)

        mPlayerControls.setOnControlsClickListener(object : SimpleOnairPlayerControls.OnControlsClickListener {
            override fun onClickBora(item: OnairItem?) {
                item?.let {
                    updatePlayerCoverImageView(it)
                }
            }

            override fun onClickExit() {
                showUiExitDialog()
            }
        })
    }

    /**
     * Fetches the player and its view from the host, then registers this fragment for the five
     * event types it implements.
     */
    private fun initPlayer() {
        mPlayerView = mPlayerFragment.mPlayerView
        mPlayer = mPlayerFragment.mPlayer

        mPlayer.addListener(EventType.FIRST_FRAME, this)
        mPlayer.addListener(EventType.READY, this)
        mPlayer.addListener(EventType.PLAY, this)
        mPlayer.addListener(EventType.PAUSE, this)
        mPlayer.addListener(EventType.AD_BREAK_START, this)
    }

    /**
     * Resets the view model's control state before the controls redraw for the new item.
     */
    internal fun resetPlayerControlsUi(item: OnairItem) {
        mViewModel.initControls()
        mPlayerControls.resetUi(item)
    }

    /**
     * G09 channels other than K_DD_INDIA load their logo from the item's logo URL. Every other
     * channel uses the logo keyed by channel code. The view-model call then fills the metadata
     * LiveData observed in observeChannelMeta.
     */
    internal fun updateCallbackScreen(item: OnairItem) {
        activity?.runOnUiThread {
            if (ChannelGroup.G09.value == item.channel_group && Channel.K_DD_INDIA.channelCode != item.channel_code) {
                mChannelLogoManager.updateUiChannelLogoByUrl(item.image_path_channel_logo, mCallbackScreen.channelLogo)
            } else {
                mChannelLogoManager.updateUiChannelLogo(item.channel_code, mCallbackScreen.channelLogo)
            }
        }

        mViewModel.updateCurrentOnairChannelMeta(item)
    }

    /**
     * player cover view update
     */
    internal fun updatePlayerCoverImageView(item: OnairItem) {
        // Matched case-insensitively against enum names. Only RADIO shows the item's thumbnail
        // over the player; BORA, TV, CC and PREVIEW hide it, and any other media type leaves the
        // cover as it was.
        when (item.media_type.uppercase()) {
            MediaType.RADIO.name -> {
                mPlayerFragment.mPlayerImageView.show(item.thumbnail_url)
            }
            MediaType.BORA.name -> {
                mPlayerFragment.mPlayerImageView.hide()
            }
            MediaType.TV.name -> {
                mPlayerFragment.mPlayerImageView.hide()
            }
            MediaType.CC.name -> {
                mPlayerFragment.mPlayerImageView.hide()
            }
            MediaType.PREVIEW.name -> {
                mPlayerFragment.mPlayerImageView.hide()
            }
        }
    }

    /**
     * The built config has autostart on, so setup alone starts playback of the item's stream.
     */
    private fun updatePlayerSetup(item: OnairItem) {
        val playerConfig = buildOnairPlayerConfig(item)
        mPlayer.setup(playerConfig)
    }

    /**
     * Clears any queued schedule check and posts one that fires after ten seconds. From then on,
     * handleUpdateChannel queues the next check itself.
     */
    internal fun checkScheduleUpdate() {
        mHandler.removeMessages(MESSAGE_UPDATE_CHANNEL)
        mHandler.postDelayed({ mHandler.sendEmptyMessage(MESSAGE_UPDATE_CHANNEL) }, 10000L)
    }

    /**
     * Refreshes the seek bar at once. handleUpdateSeekBar then queues itself every minute, and the
     * removal keeps only one chain alive.
     */
    internal fun updateSeekBarHandler() {
        mHandler.removeMessages(MESSAGE_UPDATE_SEEKBAR)
        mHandler.sendEmptyMessage(MESSAGE_UPDATE_SEEKBAR)
    }

    /**
     * Binds the injected fragment's callback screen to the view model with the view lifecycle.
     */
    private fun initCallbackScreen() {
        mCallbackScreen = mCallbackScreenFragment.mCallbackScreen
        mCallbackScreen.bind(mViewModel, viewLifecycleOwner)
    }

    /**
     * A NullPointerException from the player is swallowed, leaving the fullscreen state unchanged.
     */
    private fun setPlayerFullMode(isFullscreen: Boolean) {
        try {
            mPlayer.setFullscreen(isFullscreen, false)
        } catch (e: NullPointerException) {
        }
    }

    private fun requiredMobileDataUseConfirm() {
        mIsRequiredMobileDataUseConfirm = true
    }

    private fun notRequiredMobileDataUseConfirm() {
        mIsRequiredMobileDataUseConfirm = false
    }

    /**
     * Confirm casts the activity to MainActivity and opens the mode-select screen, so the host
     * must be MainActivity. Cancel only closes the dialog.
     */
    fun showUiExitDialog() {
        val dialog = CommonAlertDialog(requireContext())
        dialog.apply {
            titleText.set(context.getString(R.string.simple_onair_exit_dialog_title))
            contentText.set(context.getString(R.string.simple_onair_exit_dialog_content))
            confirmText.set(context.getString(R.string.simple_onair_exit_dialog_confirm))
            cancelBtnVisible.set(true)
            cancelText.set(context.getString(R.string.simple_onair_exit_dialog_cancel))
        }
        dialog.onConfirmClick = {
            // Confirm
            (activity as MainActivity).goToModeSelectActivity()
        }
        dialog.onCancelClick = {}
        dialog.show()
    }

    /**
     * Picks the first channel_item whose mediaType equals the item's media_type, ignoring case.
     * For example, media_type "tv" with entries RADIO then TV selects the TV entry's serviceUrl;
     * with no match the file URL is empty. The single playlist item carries the title, subtitle
     * and thumbnail, the player's own controls are hidden, and playback autostarts.
     */
    private fun buildOnairPlayerConfig(item: OnairItem): PlayerConfig {
        var channelItem: OnairItem.ChannelItem? = null

        for (ci in item.channel_item) {
            if (item.media_type.uppercase() == ci.mediaType?.uppercase()) {
                channelItem = ci
                break
            }
        }

        val url = if (channelItem != null) channelItem.serviceUrl.toString() else ""

        val playlistItemBuilder = PlaylistItem.Builder()
        playlistItemBuilder.file(url)
        playlistItemBuilder.title(item.title)
        playlistItemBuilder.description(item.subtitle)
        playlistItemBuilder.image(item.thumbnail_url)
        val onairPlaylistItem = playlistItemBuilder.build()

        val playlistItems = mutableListOf<PlaylistItem>()
        playlistItems.add(onairPlaylistItem)

        val configBuilder = PlayerConfig.Builder()
        configBuilder.uiConfig(UiConfig.Builder().hideAllControls().build())
        configBuilder.playlist(playlistItems)
        configBuilder.autostart(true)
        return configBuilder.build()
    }

    /**
     * Checks the foreign block again on the app-wide current item and does nothing when none is
     * set. If blocked, the overlay is shown and playback stops. Otherwise the activity's service
     * is bound to the player, the controls refresh, and a START report is queued, which also
     * begins the one-minute ongoing reports.
     */
    override fun onFirstFrame(event: FirstFrameEvent?) {
        KBSPlusApplication.currentOnairItem?.let {
            if (isForeignBlockCondition(it.foreign_blocking_yn)) {
                showNoServiceView()
            } else {
                (activity as? MainActivity)?.doBindService(mPlayer, TAG)

                // COMMENT 1. play 되는 이벤트에서만 Controls 의 정보 갱신 처리 추가
                mPlayerControls.toggleControls()

                // COMMENT 2. Watch History 시작 보고
                mHandler.sendEmptyMessage(11)
            }
        }
    }

    /**
     * Queues a pause report one minute later. When it runs, it cancels the queued start, ongoing
     * and pause messages.
     */
    override fun onPause(event: PauseEvent?) {
        // COMMENT. 1분 후 Watch History 일시정지 보고
        mHandler.sendEmptyMessageDelayed(13, 60000)
    }

    /**
     * Play and ready events repeat the foreign-block check, so a blocked item is stopped at these
     * points as well.
     */
    override fun onPlay(event: PlayEvent?) {
        KBSPlusApplication.currentOnairItem?.let {
            if (isForeignBlockCondition(it.foreign_blocking_yn)) {
                showNoServiceView()
            }
        }
    }

    override fun onReady(event: ReadyEvent?) {
        KBSPlusApplication.currentOnairItem?.let {
            if (isForeignBlockCondition(it.foreign_blocking_yn)) {
                showNoServiceView()
            }
        }
    }

    /**
     * Shows the overlay with the "ip" message type, stops the player and unbinds the activity's
     * service. Queued watch-history messages are not touched here.
     */
    internal fun showNoServiceView() {
        mNoServiceView.updateNoServiceTextByType("ip")
        mNoServiceView.visibility = View.VISIBLE

        mPlayer.stop()

        // COMMENT. 서비스 통신 해제
        (activity as? MainActivity)?.doUnbindService()
    }

    /**
     * addCallback ties the callback to this fragment's lifecycle, so it intercepts back presses
     * only while the fragment is at least started.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
        callback.remove()
    }

    /**
     * Each ad break raises the shared ad count in the watch-history view model.
     */
    override fun onAdBreakStart(event: AdBreakStartEvent?) {
        mWatchHistoryViewModel.increaseAdCount()
    }

    /**
     * Holds the fragment weakly so queued delayed messages do not keep it alive. Messages that
     * arrive after the fragment is collected are dropped.
     */
    class NonLeakHandler(fragment: SimpleOnairPlayerFragment) : Handler(Looper.getMainLooper()) {
        private val mFragment: WeakReference<SimpleOnairPlayerFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = mFragment.get()
            fragment?.handleMessage(msg)
        }
    }

    /**
     * Code 1 runs the schedule check and 2 the seek bar. Codes 11 to 14 send the start, ongoing,
     * pause and end reports, and unknown codes are ignored.
     */
    private fun handleMessage(message: Message) {
        when (message.what) {
            MESSAGE_UPDATE_CHANNEL -> {
                handleUpdateChannel()
            }
            MESSAGE_UPDATE_SEEKBAR -> {
                handleUpdateSeekBar()
            }
            11 -> {
                handleSendOnairWatchHistoryStart()
            }
            12 -> {
                handleSendOnairWatchHistoryIng()
            }
            13 -> {
                handleSendOnairWatchHistoryPause()
            }
            14 -> {
                handleSendOnairWatchHistoryEnd()
            }
        }
    }

    /**
     * Cancels queued start, ongoing and pause messages. It then sends an END report with the
     * device's Android ID, if the shared current item exists.
     */
    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryEnd() {
        mHandler.removeMessages(11)
        mHandler.removeMessages(12)
        mHandler.removeMessages(13)


        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let {
            val channelCode = it.channel_code
            val androidId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

            // COMMENT. Watch History 종료 보고
            mWatchHistoryViewModel.registerOnairWatchHistory(
                WatchHistoryType.END,
                channelCode,
                androidId
            )
        }
    }

    /**
     * Makes the same cancellations as the end report, so the ongoing chain stops until a new START
     * restarts it. It then sends a PAUSE report.
     */
    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryPause() {
        mHandler.removeMessages(11)
        mHandler.removeMessages(12)
        mHandler.removeMessages(13)

        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let {
            val channelCode = it.channel_code
            val androidId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

            // COMMENT. Watch History 일시정지 보고
            mWatchHistoryViewModel.registerOnairWatchHistory(
                WatchHistoryType.PAUSE,
                channelCode,
                androidId
            )
        }
    }

    /**
     * Removes any queued ongoing message before reporting and queuing the next one, so only one
     * chain runs. The next message is queued even when there is no current item.
     */
    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryIng() {
        mHandler.removeMessages(12)

        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let {
            val channelCode = it.channel_code
            val androidId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            mWatchHistoryViewModel.registerOnairWatchHistory(
                WatchHistoryType.ING,
                channelCode,
                androidId
            )
        }

        // COMMENT. MESSAGE_UPDATE_CHANNEL, MESSAGE_UPDATE_SEEKBAR 처럼, 1분단위 보고
        mHandler.sendEmptyMessageDelayed(12, 60000)
    }

    /**
     * Example: a first frame at time T gives START at T, then ING at T+60 s, T+120 s and so on,
     * until a pause or end report cancels the chain.
     */
    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryStart() {
        mHandler.removeMessages(11)

        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let {
            val channelCode = it.channel_code
            val androidId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

            // COMMENT. Watch History 시작 보고
            mWatchHistoryViewModel.registerOnairWatchHistory(
                WatchHistoryType.START,
                channelCode,
                androidId
            )
        }

        // COMMENT. MESSAGE_UPDATE_CHANNEL, MESSAGE_UPDATE_SEEKBAR 처럼, 1분단위 보고
        mHandler.sendEmptyMessageDelayed(12, 60000)
    }

    /**
     * Finds the earliest end time among the schedule items. If it has already passed, the schedule
     * refreshes after a randomized delay; otherwise the check repeats in a minute. With no items
     * the result stays Long.MAX_VALUE, which is never in the past.
     */
    private fun handleUpdateChannel() {
        mHandler.removeMessages(MESSAGE_UPDATE_CHANNEL)

        val nextReservedTimeInMillis = mViewModel.onairItems.value?.sortedBy { it.time_start }?.let { list ->
            var nextTimeInMillis = Long.MAX_VALUE

            list.forEach {
                // Only items whose planned_date, time_start and time_end are all exactly eight
                // characters count. The date plus the first four characters of a time form a
                // twelve-character stamp in the yyyyMMddHHmm layout used below.
                if (it.planned_date.length == 8 && it.time_start.length == 8 && it.time_end.length == 8) {
                    var startTime = it.planned_date.substring(0,8) + it.time_start.substring(0,4)
                    val endTime = it.planned_date.substring(0,8) + it.time_end.substring(0,4)

                    var endTime2 = endTime

                    // 종료시간이 시작시간보다 이르면 다음날 종료로 처리
                    if (CalendarUtils.getTimeInMillis(startTime) > CalendarUtils.getTimeInMillis(endTime2)) {
                        // Example: planned date D with start 2300 and end 0100 gives an end before
                        // the start, so the end becomes D+1 at 01:00. If no calendar can be built,
                        // the original end is kept.
                        val temp = CalendarUtils.getCalendar(endTime2)
                        if (temp != null) {
                            temp.add(Calendar.DAY_OF_YEAR, 1)
                            val sdf = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(temp.time)
                            endTime2 = sdf
                        }
                    }

                    // Keeps the smallest end time over all qualifying items.
                    if (nextTimeInMillis > CalendarUtils.getTimeInMillis(endTime2)) {
                        nextTimeInMillis = CalendarUtils.getTimeInMillis(endTime2)
                    }
                }
            }

            nextTimeInMillis
        } ?: Long.MAX_VALUE

        nextReservedTimeInMillis.let {
            val current = Calendar.getInstance()

            // Example: if the earliest end is 01:00 and it is now 01:05, this branch runs. A
            // random seed of 4 makes the refresh fire after 64000 ms. No schedule check is queued
            // until that refresh runs, and the refresh then resumes the one-minute cycle.
            if (it > 0L && current.timeInMillis > it) {
                (0..10).random().let { seed ->
                    val delayMillis = seed * 1000L
                    mHandler.postDelayed(
                        {
                            // A visible old progress dialog is dismissed and a new one added with
                            // state loss allowed, since this runnable can fire at any point in the
                            // lifecycle.
                            mDataProgressDialog?.let {
                                if (it.isVisible) {
                                    it.dismissAllowingStateLoss()
                                }
                            }

                            childFragmentManager.commit(allowStateLoss = true) {
                                mDataProgressDialog = DataProgressDialog()
                                add(mBinding.contentViewContainer.id, mDataProgressDialog!!)
                            }

                            mViewModel.updateSchedules()

                            mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_CHANNEL, 60000)
                        },
                        60000 + delayMillis
                    )
                }
            } else {
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_CHANNEL, 60000)
            }
        }

    }

    /**
     * Reads the current item's start and end times, using "00000000" for either when there is no
     * item. The result sets the content seek bar, and the method then queues itself a minute
     * later.
     */
    private fun handleUpdateSeekBar() {
        mHandler.removeMessages(MESSAGE_UPDATE_SEEKBAR)

        val startMin = mViewModel.currentOnairItem.value?.time_start ?: "00000000"
        val endMin = mViewModel.currentOnairItem.value?.time_end ?: "00000000"

        val times: Array<Int> = PlayerUtils.getOnairContentSeekBarUiValues(startMin, endMin)

        // The seek bar is updated only when exactly two values come back.
        if (times.isNotEmpty() && times.size == 2) {
            // The first value becomes the maximum and the second the progress.
            mPlayerControls.contentSeekBar.max = times[0]
            mPlayerControls.contentSeekBar.progress = times[1]
        }

        mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_SEEKBAR, 60000)
    }

    /**
     * LiveData that emits true when a network is available and false when it is lost, posting from
     * connectivity callbacks. It also writes the fragment's Wi-Fi and mobile flags. Registration
     * follows the LiveData active state, so callbacks exist only while an observer is active.
     */
    class ConnectivityWatcher(fragment: SimpleOnairPlayerFragment): LiveData<Boolean>() {
        private val mFragment: WeakReference<SimpleOnairPlayerFragment> = WeakReference(fragment)

        private lateinit var broadcastReceiver: BroadcastReceiver
        private lateinit var networkCallback: ConnectivityManager.NetworkCallback

        @SuppressLint("MissingPermission")
        override fun onActive() {
            // Android N and later use the default-network callback; older versions listen for the
            // connectivity broadcast, registered as not exported. Nothing is registered once the
            // fragment has been collected.
            mFragment.get()?.let { fragment ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val manager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    networkCallback = createNetworkCallback()
                    manager.registerDefaultNetworkCallback(networkCallback)
                } else {
                    val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    broadcastReceiver = createBroadcastReceiver()
                    ContextCompat.registerReceiver(fragment.requireContext(), broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
                }
            }
        }

        /**
         * Unregisters whichever mechanism onActive chose for this SDK level. An unregister of a
         * receiver that is not registered is tolerated.
         */
        override fun onInactive() {
            mFragment.get()?.let { fragment ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val manager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    manager.unregisterNetworkCallback(networkCallback)
                } else {
                    try {
                        fragment.requireContext().unregisterReceiver(broadcastReceiver)
                    } catch (e: IllegalArgumentException) {
                        // COMMENT. 이미 해제되어 있는 상태인 경우, 다시 해제 시키려고 하면 exception 발생. 에러 처리만 해줌
                    }
                }
            }
        }

        private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // Transports are read again from the manager. No capabilities means offline with
                // both flags false, and Wi-Fi sets the Wi-Fi flag. Failing that, a cellular
                // transport on the callback's own capabilities sets the mobile flag; with neither,
                // nothing is posted and the flags stay as they were.
                mFragment.get()?.let { fragment ->
                    val manager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    val networkCapabilities2: NetworkCapabilities? = manager.getNetworkCapabilities(network)

                    val isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    val isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

                    if (networkCapabilities2 == null) {
                        postValue(false)
                        fragment.mActiveNetworkMobile = false
                        fragment.mActiveNetworkWifi = false
                    } else {
                        val hasCellular = networkCapabilities2.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        val hasWifi = networkCapabilities2.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

                         when {
                            hasWifi -> {
                                postValue(true)
                                fragment.mActiveNetworkMobile = false
                                fragment.mActiveNetworkWifi = true
                            }
                            isCellular -> {
                                postValue(true)
                                fragment.mActiveNetworkMobile = true
                                fragment.mActiveNetworkWifi = false
                            }
                        }
                    }
                }
            }

            override fun onLinkPropertiesChanged(
                network: Network,
                linkProperties: LinkProperties
            ) {
                super.onLinkPropertiesChanged(network, linkProperties)
            }

            // Posts false but leaves the Wi-Fi and mobile flags unchanged until the next
            // capabilities callback.
            override fun onLost(network: Network) {
                postValue(false)
            }
        }

        private fun createBroadcastReceiver(): BroadcastReceiver {
            return object: BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // A broadcast with no extras counts as no connectivity. With extras present, a
                    // missing EXTRA_NO_CONNECTIVITY key reads false, so the network counts as
                    // available.
                    var bundle: Bundle? = intent?.extras
                    val state = bundle?.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY) ?: true

                    if (state) {
                        postValue(false)
                    } else {
                        postValue(true)
                    }
                }
            }
        }
    }
}
