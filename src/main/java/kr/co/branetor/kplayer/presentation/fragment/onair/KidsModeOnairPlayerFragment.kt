/*
 * Plays a live channel in a kids-mode screen. It hosts an injected player fragment and wires that
 * fragment's player, controls, no-service view and callback screen once the fragment is committed,
 * then loads the channel named by the "channel_code" argument through the view model. Each on-air
 * item the view model emits reconfigures the player, refreshes the controls and restarts the
 * handler loops that check for the programme's end and advance the seek bar. Playback is gated by
 * network type: on mobile data without stored consent a confirm dialog is shown and the player
 * paused, while a foreign-block condition shows the no-service view and stops the player. The same
 * main-looper handler sends START, ING, PAUSE and END watch-history reports by message code, and a
 * connectivity LiveData sets the fragment's Wi-Fi and mobile flags before it posts availability.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import ai.garsato.ad.DCAdManager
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
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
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
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.WatchHistoryType
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.s3.ChannelLogoManager
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentKidsOnairPlayerBinding
import kr.co.branetor.kplayer.di.player.qualifier.KidsModeOnairPlayer
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment
import kr.co.branetor.kplayer.presentation.player.base.KeepScreenOnHandler
import kr.co.branetor.kplayer.presentation.player.base.NoServicePlayerView
import kr.co.branetor.kplayer.presentation.player.onair.KidsModeOnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.KidsOnairPlayerControls
import kr.co.branetor.kplayer.presentation.widget.dialog.KidsHomeExitDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.KidsModeMobileDataAlertDialog
import kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel
import kr.co.branetor.utility.CalendarUtils
import kr.co.branetor.utility.PlayerUtils
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Receives the player's ready, first-frame, play, pause and ad-break-start events; initPlayer
 * registers this fragment for all five.
 */
@AndroidEntryPoint
class KidsModeOnairPlayerFragment : Hilt_KidsModeOnairPlayerFragment<FragmentKidsOnairPlayerBinding>(R.layout.fragment_kids_onair_player), VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnFirstFrameListener,
    VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, AdvertisingEvents.OnAdBreakStartListener {
    /**
     * Assigned in initPlayerControls inside the runOnCommit block, so gesture handling and button
     * wiring work only after that block has run.
     */
    private lateinit var mPlayerControls: KidsOnairPlayerControls
    private lateinit var mNoServiceView: NoServicePlayerView
    /**
     * Taken from the player fragment in initPlayer; reading this lateinit before the runOnCommit
     * block has run throws.
     */
    lateinit var mPlayer: JWPlayer
    @Inject
    @KidsModeOnairPlayer
    lateinit var mPlayerFragment: KJWPlayerSupportFragment
    /**
     * The controls view model is scoped to this fragment, while the watch-history view model is
     * scoped to the activity, so its current item and counters outlive this fragment.
     */
    internal val mViewModel: KidsOnairPlayerControlsViewModel by viewModels()
    internal val mWatchHistoryViewModel: WatchHistoryViewModel by activityViewModels()
    /**
     * Written only by onPictureInPictureModeChanged in this class.
     */
    var mIsInPictureInPictureMode = false
    @Inject
    lateinit var mChannelLogoManager: ChannelLogoManager
    private var args: Bundle? = null
    private var mChannelCode: String? = null
    private lateinit var mConnectivityWatcher: ConnectivityWatcher
    lateinit var mCallbackScreen: KidsModeOnairCallbackScreen
    /**
     * Set by ConnectivityWatcher's network callback before it posts a value. After each assignment
     * at most one of mActiveNetworkWifi and mActiveNetworkMobile is true, and both start false.
     */
    var mActiveNetworkWifi = false
    var mActiveNetworkMobile = false
    /**
     * True while playback waits for the user to accept mobile data; while it is set, the play
     * toggle reroutes to checkMobileDataUseConfirm.
     */
    var mIsRequiredMobileDataUseConfirm = false
    /**
     * Non-null while a dialog made by showMobileDataConfirm is outstanding;
     * checkMobileDataUseConfirm uses it to choose between showing a new dialog and pausing.
     */
    var mActiveNetworkMobileDataAlertDialog: KidsModeMobileDataAlertDialog? = null
    /**
     * Carries message 1 (channel-end check), 2 (seek bar), 11 to 14 (watch-history START, ING,
     * PAUSE, END) and posted reload runnables; onDestroyView clears all of them.
     */
    internal val mHandler: NonLeakHandler = NonLeakHandler(this)
    private lateinit var callback: OnBackPressedCallback
    lateinit var mSsoManager: SsoManager

    /**
     * Receives touches from the video layout through setOnTouch. onDown returns true so the
     * detector keeps getting the rest of each gesture, which it needs to tell a single tap from a
     * double tap.
     */
    private val gestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                return super.onSingleTapUp(event)
            }

            // Fires only after the double-tap timeout, so a double tap, which returns false, never
            // toggles the controls.
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                mPlayerControls.toggleControls()
                return false
            }

            override fun onDoubleTap(event: MotionEvent): Boolean {
                return false
            }

            override fun onDown(event: MotionEvent): Boolean {
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return true
            }
        })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Routes system back to goBack. Registering with this fragment as owner ties the callback
        // to its lifecycle, and onDetach also removes it.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * setArguments must run before getContent because getContent reads the mChannelCode that
     * setArguments fills.
     */
    override fun afterViewCreated() {
        mSsoManager = SsoManager()
        hideStatusBar()
        setArguments()
        getContent()

        mConnectivityWatcher = ConnectivityWatcher(this)
        // true means a network is available, and false is ignored here. On mobile without stored
        // consent the observer marks confirmation as required, pauses any ad and the content, and
        // asks. On Wi-Fi it sets the player up again only when no ad is playing, the player is not
        // already PLAYING and the item is not blocked, so a running stream is not restarted.
        mConnectivityWatcher.observe(viewLifecycleOwner) {
            if (it) {
                // The result arrives through mViewModel.ipCheck and is handled by observeIpCheck.
                mViewModel.executeIpCheckRemote()

                if (mActiveNetworkMobile) {
                    if (!mViewModel.spMobileDataUse) {
                        requiredMobileDataUseConfirm()
                        // An ad in progress is paused through pauseAd, separately from the content
                        // pause below.
                        if (DCAdManager.isAdPlaying) {
                            mPlayer.pauseAd(true)
                        }
                        mPlayer.pause()
                        // With no consent stored and no Wi-Fi, this shows the dialog if none is
                        // pending; otherwise it clears consent and pauses.
                        checkMobileDataUseConfirm()
                    }
                } else if (mActiveNetworkWifi) {
                    mViewModel.currentOnairItem.value?.let {
                        if (!DCAdManager.isAdPlaying) {
                            if (PlayerState.PLAYING != mPlayer.state) {
                                if (!isForeignBlockCondition(it.foreign_blocking_yn)) {
                                    notRequiredMobileDataUseConfirm()
                                    updatePlayerSetup(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The player fragment goes into this fragment's own container view; removeFragments later
        // removes it through the same manager.
        parentFragmentManager.commit {
            add(mBinding.videoFragmentContainer.id, mPlayerFragment)
            // The player views are only available once the player fragment has been added
            runOnCommit {
                // initPlayer must come first because every later step reads mPlayer. The controls
                // must exist before the touch, exit and kids-mode-off wiring. observeViewModel
                // runs last so the first item it delivers finds the player, controls and
                // no-service view ready.
                initPlayer()
                KeepScreenOnHandler(mPlayer, requireActivity().window)
                initPlayerControls()
                initNoServiceView()
                initPlayerCallbackScreen()
                bindPlayerToViewModel()
                setOnTouch()
                setFinishPlayer()
                exitKidsMode()
                observeViewModel()
            }
        }
    }

    @SuppressLint("HardwareIds")
    override fun onDestroyView() {
        // END is sent here unless the player is PAUSED and its PAUSE message was already sent; that
        // session is left to the PAUSE message.
        val type: WatchHistoryType
        // With no item stored in the watch-history view model, no END is sent.
        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let {
            val channelCode = it.channel_code
            // ANDROID_ID serves as the device id in every watch-history report in this class.
            val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            // hasMessages(13) must be read before removeCallbacksAndMessages below empties the
            // queue. For example, a pause 30 s ago still has 13 pending, so END is sent; a pause
            // two minutes ago has already sent PAUSE, so END is skipped.
            if (mPlayer.state != PlayerState.PAUSED || mHandler.hasMessages(13)) {
                type = WatchHistoryType.END
                mWatchHistoryViewModel.registerOnairWatchHistory(type, channelCode, deviceId)
            }
        }

        // Drops every pending message and posted runnable, including delayed channel reloads, so
        // no handler work reaches this view after it is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        removeFragments()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        callback.remove()
    }

    /**
     * A blocked item gets the no-service view instead. Otherwise the player is bound to
     * MainActivity's service, the controls are toggled, and message 11 reports START, which also
     * schedules ING a minute later.
     */
    override fun onFirstFrame(event: FirstFrameEvent) {
        KBSPlusApplication.currentOnairItem?.let {
            if (isForeignBlockCondition(it.foreign_blocking_yn)) {
                showNoServiceView()
            } else {
                if (activity is MainActivity) {
                    (activity as MainActivity).doBindService(mPlayer, TAG)
                }
                mPlayerControls.toggleControls()
                mHandler.sendEmptyMessage(11)
            }
        }
    }

    /**
     * The bottom navigation is hidden while in picture-in-picture and shown again on leaving it.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        mIsInPictureInPictureMode = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            (activity as MainActivity).hideBottomNavigation()
        } else {
            (activity as MainActivity).showBottomNavigation()
        }
    }

    /**
     * Any play, whatever its source, is paused at once while on mobile data without stored
     * consent.
     */
    override fun onPlay(event: PlayEvent) {
        KBSPlusApplication.currentOnairItem?.let {
            if (isForeignBlockCondition(it.foreign_blocking_yn)) {
                showNoServiceView()
            }
        }

        if (!mViewModel.spMobileDataUse) {
            if (mActiveNetworkMobile) {
                mPlayer.pause()
            }
        }
    }

    /**
     * Both player configs set autostart to false, so playback starts here. Stored consent plays on
     * any network. Wi-Fi clears the confirm flag and plays. Mobile marks confirmation as required
     * and asks. When neither network flag is set, nothing happens.
     */
    override fun onReady(event: ReadyEvent) {
        KBSPlusApplication.currentOnairItem?.let {
            if (isForeignBlockCondition(it.foreign_blocking_yn)) {
                showNoServiceView()
            } else if (mViewModel.spMobileDataUse) {
                mPlayer.play()
            } else {
                if (mActiveNetworkWifi) {
                    notRequiredMobileDataUseConfirm()
                    mPlayer.play()
                } else if (mActiveNetworkMobile) {
                    if (!mViewModel.spMobileDataUse) {
                        requiredMobileDataUseConfirm()
                        checkMobileDataUseConfirm()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.root.requestLayout()
    }

    override fun onAdBreakStart(event: AdBreakStartEvent) {
        // Each ad break start adds one to the ad count kept in the activity-scoped watch-history
        // view model.
        mWatchHistoryViewModel.increaseAdCount()
    }

    override fun onPause(event: PauseEvent) {
        // Message 13 sends PAUSE one minute later unless onDestroyView sends END first.
        mHandler.sendEmptyMessageDelayed(13, 1000 * 60)
    }

    private fun bindPlayerToViewModel() {
        mViewModel.bindPlayer(mPlayer)
    }

    /**
     * Logs the exit event and shows KidsHomeExitDialog on the parent fragment manager.
     */
    private fun exitKidsMode() {
        mPlayerControls.btnKidsModeOff.setOnClickListener {
            KBSPlusApplication.logEvent("kids_btn_exit")
            KidsHomeExitDialog().show(parentFragmentManager, tag)
        }
    }

    /**
     * Removes the primary navigation fragment of the activity's NavHostFragment and pops its back
     * stack in one commit; when there is no primary fragment, the commit is empty.
     */
    private fun exitFragment() {
        val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment // MainActivity's or X's KidsMainActivity's
        val playerFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
        navHostFragment.childFragmentManager.commit {
            playerFragment?.let {
                remove(it)
                it.findNavController().popBackStack()
            }
        }
    }

    /**
     * Pops this fragment off its nav back stack; onDestroyView then reports END and removes the
     * player fragment.
     */
    private fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * This and the next two functions read, clear and set mIsRequiredMobileDataUseConfirm.
     */
    private fun isRequiredMobileDataUseConfirm() = mIsRequiredMobileDataUseConfirm

    private fun notRequiredMobileDataUseConfirm() {
        mIsRequiredMobileDataUseConfirm = false
    }

    private fun requiredMobileDataUseConfirm() {
        mIsRequiredMobileDataUseConfirm = true
    }

    private fun observeViewModel() {
        observeCurrentOnairItem()
        observeIpCheck()
    }

    /**
     * Null items are skipped. Each item is published application-wide first because onReady,
     * onPlay and onFirstFrame read KBSPlusApplication.currentOnairItem. The rest runs in a
     * Main-dispatcher scope that is not tied to the view lifecycle.
     */
    private fun observeCurrentOnairItem() {
        mViewModel.currentOnairItem.observe(viewLifecycleOwner) {
            it ?: return@observe
            KBSPlusApplication.updateCurrentOnairItem(it)

            CoroutineScope(Dispatchers.Main).launch {
                if (isForeignBlockCondition(it.foreign_blocking_yn)) {
                    showNoServiceView()
                } else {
                    // On mobile without consent the observer only asks, with no setup. In every
                    // other unblocked case hideNoServiceView sets the player up with this item and
                    // plays. For example, on Wi-Fi with no block, the item is set up and played.
                    if (mActiveNetworkMobile) {
                        if (!mViewModel.spMobileDataUse) {
                            checkMobileDataUseConfirm()
                        } else {
                            hideNoServiceView(it)
                        }
                    } else {
                        hideNoServiceView(it)
                    }
                }

                updateWatchHistoryViewModelOnairItem(it)
                updatePlayerControlsUi(it)
                updateSeekBarHandler()
                checkScheduleUpdate()

                // When a watch history already exists, message 14 cancels pending START, ING and
                // PAUSE and sends END with the channel code of the item stored two lines above.
                if (mWatchHistoryViewModel.liveDataWatchHistory.value != null) {
                    mHandler.sendEmptyMessage(14)
                }
            }
        }
    }

    private fun observeIpCheck() {
        mViewModel.ipCheck.observe(viewLifecycleOwner) {
            it ?: return@observe
            // ret is compared case-insensitively with "ok"; any other value leaves domesticIp
            // unchanged and checks nothing.
            if ("ok" == it.ret.lowercase(Locale.ROOT)) {
                KBSPlusApplication.domesticIp = it.domestic
                activity?.runOnUiThread {
                    mViewModel.currentOnairItem.value?.let {
                        if (isForeignBlockCondition(it.foreign_blocking_yn)) {
                            showNoServiceView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches the same removal and back-stack pop that exitFragment performs to the exit button.
     */
    private fun setFinishPlayer() {
        mPlayerControls.btnExit.setOnClickListener {
            val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment // MainActivity's or X's KidsMainActivity's
            val playerFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
            navHostFragment.childFragmentManager.commit {
                playerFragment?.let {
                    remove(it)
                    it.findNavController().popBackStack()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnTouch() {
        // Returning true consumes every touch on the layout, so touches reach only the gesture
        // detector.
        mBinding.videoMotionLayout.setOnTouchListener { _, motionEvent ->
            motionEvent?.let { gestureDetector.onTouchEvent(it) }
            true
        }
    }

    private fun initNoServiceView() {
        // The view comes from the player fragment, so this must run after that fragment has been
        // added.
        mNoServiceView = mPlayerFragment.mNoServiceView
        mNoServiceView.setOnClickListener(object : NoServicePlayerView.OnClickListener {
            override fun onClickBack() {
                goBack()
            }
        })
    }

    /**
     * The default config has no playlist and hides the library's controls. The real stream arrives
     * later through updatePlayerSetup when an item is observed.
     */
    private fun initPlayer() {
        mPlayer = mPlayerFragment.mPlayer
        mPlayer.setup(buildDefaultPlayerConfig())
        mPlayer.addListener(EventType.READY, this)
        mPlayer.addListener(EventType.FIRST_FRAME, this)
        mPlayer.addListener(EventType.PLAY, this)
        mPlayer.addListener(EventType.PAUSE, this)
        mPlayer.addListener(EventType.AD_BREAK_START, this)
    }

    private fun initPlayerCallbackScreen() {
        // The callback screen is registered and bound but starts hidden.
        mCallbackScreen = mBinding.contentViewContainer
        mCallbackScreen.registerListeners(mPlayer)
        mCallbackScreen.bind(mViewModel, viewLifecycleOwner)
        mCallbackScreen.visibility = View.GONE
    }

    private fun initPlayerControls() {
        // The player fragment's controls must be a KidsOnairPlayerControls, or this cast throws
        // ClassCastException.
        mPlayerControls = mPlayerFragment.mControls as KidsOnairPlayerControls
        mPlayerControls.bind(mPlayer, mViewModel, viewLifecycleOwner)

        // While confirmation is required, tapping play asks again instead of toggling.
        mPlayerControls.togglePlay.setOnClickListener {
            if (isRequiredMobileDataUseConfirm()) {
                checkMobileDataUseConfirm()
            } else {
                mViewModel.togglePlay()
            }
        }

        // Consuming every touch keeps the user from dragging the seek bar; only
        // handleUpdateSeekBar moves it, to show the programme's progress.
        mPlayerControls.contentSeekBar.setOnTouchListener { _, _ -> true }
    }

    private fun removeFragments() {
        // Queued with commit: a back press runs this inside the same manager's back-stack pop.
        parentFragmentManager.commit(allowStateLoss = true) {
            remove(mPlayerFragment)
        }
    }

    private fun setArguments() {
        // Reset first so that a missing, null or empty "channel_code" leaves it null, and
        // getContent then loads nothing.
        mChannelCode = null
        if (null != arguments) {
            args = arguments
            if (null != args?.getString("channel_code") && args?.getString("channel_code")!!.isNotEmpty()) {
                mChannelCode = args?.getString("channel_code")!!
            }
        }
    }

    private fun getContent() {
        if (null != mChannelCode) {
            mViewModel.loadChannel(mChannelCode!!)
        }
    }

    /**
     * Codes 1 and 2 come from the companion object; 11 to 14 are the watch-history codes used as
     * literals throughout this class.
     */
    private fun handleMessage(msg: Message) {
        when (msg.what) {
            MESSAGE_UPDATE_CHANNEL -> handleUpdateChannel()
            MESSAGE_UPDATE_SEEKBAR -> handleUpdateSeekBar()
            11 -> handleSendOnairWatchHistoryStart()
            12 -> handleSendOnairWatchHistoryIng()
            13 -> handleSendOnairWatchHistoryPause()
            14 -> handleSendOnairWatchHistoryEnd()
        }
    }

    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryEnd() {
        val type: WatchHistoryType
        mHandler.removeMessages(11)
        mHandler.removeMessages(12)
        mHandler.removeMessages(13)

        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let {
            val channelCode = it.channel_code
            val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            type = WatchHistoryType.END
            mWatchHistoryViewModel.registerOnairWatchHistory(type, channelCode, deviceId)
        }
    }

    /* Sends the ING watch history and repeats it every minute. */
    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryIng() {
        val type: WatchHistoryType
        // Removing any queued 12 before queueing the next one keeps this chain to a single pending
        // ING.
        mHandler.removeMessages(12)

        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let {
            val channelCode = it.channel_code
            val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            type = WatchHistoryType.ING
            mWatchHistoryViewModel.registerOnairWatchHistory(type, channelCode, deviceId)
        }

        mHandler.sendEmptyMessageDelayed(12, 1000 * 60)
    }

    /* Sends the PAUSE watch history and stops the pending history messages. */
    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryPause() {
        val type: WatchHistoryType
        // Cancelling 11, 12 and 13 ends the minute-by-minute ING chain. It starts again only when
        // onFirstFrame sends message 11 again.
        mHandler.removeMessages(11)
        mHandler.removeMessages(12)
        mHandler.removeMessages(13)

        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let {
            val channelCode = it.channel_code
            val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

            type = WatchHistoryType.PAUSE
            mWatchHistoryViewModel.registerOnairWatchHistory(type, channelCode, deviceId)
        }
    }

    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryStart() {
        val type: WatchHistoryType
        mHandler.removeMessages(11)

        mWatchHistoryViewModel.liveDataCurrentOnairItem.value?.let {
            val channelCode = it.channel_code
            val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

            type = WatchHistoryType.START
            mWatchHistoryViewModel.registerOnairWatchHistory(type, channelCode, deviceId)
        }

        mHandler.sendEmptyMessageDelayed(12, 1000 * 60)
    }

    /**
     * The end time is the first eight characters of planned_date followed by the first four of
     * time_end, parsed by CalendarUtils. If either string is too short, broadcastTimeEnd stays
     * Long.MAX_VALUE, the ended branch can never fire, and the check only repeats each minute.
     * With no current item nothing is queued, and the loop waits for checkScheduleUpdate.
     */
    private fun handleUpdateChannel() {
        mHandler.removeMessages(MESSAGE_UPDATE_CHANNEL)

        val calendar = Calendar.getInstance()
        var broadcastTimeEnd: Long = Long.MAX_VALUE

        mViewModel.currentOnairItem.value?.let {
            if (it.planned_date.length >= 8 && it.time_end.length >= 8) {
                val endDatetimeString = it.planned_date.substring(0, 8) + it.time_end.substring(0, 4)
                if (broadcastTimeEnd > CalendarUtils.getTimeInMillis(endDatetimeString)) {
                    broadcastTimeEnd = CalendarUtils.getTimeInMillis(endDatetimeString)
                }
            }

            if (broadcastTimeEnd > 0 && calendar.timeInMillis > broadcastTimeEnd) {
                // The program has ended: reload the channel after a randomized delay
                val delay = (0..10).random() * 1000
                mHandler.postDelayed({
                    getContent()
                    mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_CHANNEL, 1000 * 60)
                }, (1000 * 60) + delay.toLong())
            } else {
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_CHANNEL, 1000 * 60)
            }
        }
    }

    private fun handleUpdateSeekBar() {
        mHandler.removeMessages(MESSAGE_UPDATE_SEEKBAR)

        // Without an item, both times fall back to "00000000".
        val startTime = mViewModel.currentOnairItem.value?.time_start ?: "00000000"
        val endTime = mViewModel.currentOnairItem.value?.time_end ?: "00000000"
        val progress = PlayerUtils.getOnairContentSeekBarUiValues(startTime, endTime)

        // The result is applied only when PlayerUtils returns exactly two values: the first
        // becomes max and the second progress. The loop re-queues itself every minute either way.
        if (2 == progress.size) {
            mPlayerControls.contentSeekBar.max = progress[0]
            mPlayerControls.contentSeekBar.progress = progress[1]
        }

        mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_SEEKBAR, 1000 * 60)
    }

    /**
     * Besides hiding the view, this sets up and plays the item, because setup with autostart off
     * would not start playback.
     */
    internal fun hideNoServiceView(item: OnairItem) {
        mNoServiceView.visibility = View.GONE
        updatePlayerSetup(item)
        mPlayer.play()
    }

    private fun hideStatusBar() {
        // Both the system UI flags and the window flag request fullscreen, hiding the status bar.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Order of checks: stored consent plays; Wi-Fi plays. Otherwise confirmation is marked
     * required, and a new dialog is shown only when none is pending and the fragment is attached
     * with unsaved state. If a dialog is already pending, consent is cleared and the player
     * paused.
     */
    internal fun checkMobileDataUseConfirm() {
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
                    if (isAdded && !this.isStateSaved) {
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

    /**
     * The pending channel check is cancelled, and after 10 s a fresh one is sent. The second
     * removal drops any message 1 queued during the wait, so the fresh check takes its place.
     */
    internal fun checkScheduleUpdate() {
        mHandler.removeMessages(MESSAGE_UPDATE_CHANNEL)
        mHandler.postDelayed({
            mHandler.removeMessages(MESSAGE_UPDATE_CHANNEL)
            mHandler.sendEmptyMessage(MESSAGE_UPDATE_CHANNEL)
        }, 1000 * 10)
    }

    private fun showMobileDataConfirm() {
        mActiveNetworkMobileDataAlertDialog = KidsModeMobileDataAlertDialog(requireContext())
        // Cancel clears consent, marks confirmation as required, pauses and leaves the screen.
        // Confirm stores consent, clears the flag and sets the player up with the current item,
        // after which onReady starts playback.
        mActiveNetworkMobileDataAlertDialog?.setOnListener(object : KidsModeMobileDataAlertDialog.SortOptionClickListener {
            override fun onClickOption(type: String) {
                if ("cancel" == type) {
                    mViewModel.updateSpMobileDataUse(false)
                    requiredMobileDataUseConfirm()
                    mPlayer.pause()
                    goBack()
                } else if ("confirm" == type) {
                    mViewModel.updateSpMobileDataUse(true)
                    notRequiredMobileDataUseConfirm()
                    mViewModel.currentOnairItem.value?.let { updatePlayerSetup(it) } ?: return
                }
                mActiveNetworkMobileDataAlertDialog = null
            }
        })
        // Showing the dialog only while attached and before state is saved avoids the
        // IllegalStateException a fragment transaction throws after state save.
        if (isAdded && !this.isStateSaved) {
            mActiveNetworkMobileDataAlertDialog?.show(childFragmentManager, tag)
        }
    }

    internal fun showNoServiceView() {
        // Shows the "ip" message, stops the player and unbinds the service that onFirstFrame binds
        // in MainActivity.
        mNoServiceView.updateNoServiceTextByType("ip")
        mNoServiceView.visibility = View.VISIBLE
        mPlayer.stop()

        if (activity is MainActivity) {
            (activity as MainActivity).doUnbindService()
        }
    }

    internal fun updatePlayerControlsUi(item: OnairItem) {
        activity?.runOnUiThread {
            // The logo always uses the fixed K_KBSN_KIDS channel code, not the item's own channel.
            mChannelLogoManager.updateUiChannelLogo(Channel.K_KBSN_KIDS.channelCode, mPlayerControls.metaChannelLogo)
        }
        mPlayerControls.updateUiMetaTitle(item)
        mPlayerControls.updateUiMetaTime(item)
        // A null deliberation grade is passed as an empty string.
        mPlayerControls.updateUiMetaDeliberationGrade(item.deliberation_grade ?: "")
        mPlayerControls.updateUiClosedCaption(item)
    }

    /**
     * Restarts the seek-bar loop at once; message 2 then repeats every minute.
     */
    internal fun updateSeekBarHandler() {
        mHandler.removeMessages(MESSAGE_UPDATE_SEEKBAR)
        mHandler.sendEmptyMessage(MESSAGE_UPDATE_SEEKBAR)
    }

    private fun updatePlayerSetup(item: OnairItem) {
        mPlayer.setup(buildOnairPlayerConfig(item))
    }

    internal fun updateWatchHistoryViewModelOnairItem(item: OnairItem) {
        mWatchHistoryViewModel.updateCurrentOnairItem(item)
    }

    private fun buildDefaultPlayerConfig() = PlayerConfig.Builder().apply {
        uiConfig(UiConfig.Builder().hideAllControls().build())
    }.build()

    private fun buildOnairPlayerConfig(item: OnairItem) = PlayerConfig.Builder().apply {
        uiConfig(UiConfig.Builder().hideAllControls().build())
        // Picks the first channel_item whose mediaType matches media_type ignoring case; with no
        // match the playlist file is an empty string.
        val contentUrl = item.channel_item.firstOrNull { it.mediaType?.uppercase() == item.media_type.uppercase() }?.let { it.serviceUrl.toString() } ?: ""
        playlist(arrayListOf(PlaylistItem.Builder().apply {
            file(contentUrl)
            title(item.title)
            description(item.subtitle)
            image(item.thumbnail_url)
        }.build()))
        // With autostart off, onReady decides whether playback starts.
        autostart(false)
    }.build()

    /**
     * Holds the fragment weakly so delayed messages do not keep it alive; messages that arrive
     * after the fragment is collected are dropped.
     */
    class NonLeakHandler(fragment: KidsModeOnairPlayerFragment) : Handler(Looper.getMainLooper()) {
        private val mFragment: WeakReference<KidsModeOnairPlayerFragment?> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val kidsModeOnairPlayerFragment = mFragment.get()
            kidsModeOnairPlayerFragment?.handleMessage(msg)
        }
    }

    /**
     * Registers when the LiveData gains an active observer, here while the view lifecycle is at
     * least STARTED, and unregisters when it loses it. On API 24 and later a default-network
     * callback sets the fragment's Wi-Fi and mobile flags. The older broadcast path posts only
     * availability and leaves those flags unchanged.
     */
    class ConnectivityWatcher(fragment: KidsModeOnairPlayerFragment) : LiveData<Boolean>() {
        private val mFragment: WeakReference<KidsModeOnairPlayerFragment?> = WeakReference(fragment)
        private lateinit var networkCallback: ConnectivityManager.NetworkCallback
        private lateinit var broadcastReceiver: BroadcastReceiver

        private fun createBroadcastReceiver(): BroadcastReceiver {
            return object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    // A broadcast with no extras counts as no network.
                    var isNetworkAvailable = false

                    intent?.extras?.let {
                        isNetworkAvailable = !it.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY)
                    }

                    postValue(isNetworkAvailable)
                }
            }
        }

        private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
            return object : ConnectivityManager.NetworkCallback() {
                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                }

                /**
                 * Wi-Fi on the queried capabilities takes precedence over cellular. A network with
                 * both gives Wi-Fi; cellular only gives mobile. A network with neither transport
                 * changes no flag and posts nothing.
                 */
                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    mFragment.get()?.let {
                        val manager = it.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeCapabilities = manager.getNetworkCapabilities(network)
                        val mobileCheck = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        val wifiCheck = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

                        if (activeCapabilities != null) {
                            activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            if (activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                // Both flags are set before postValue, so they are already set
                                // when the observer in afterViewCreated reads them on the main
                                // thread.
                                it.mActiveNetworkMobile = false
                                it.mActiveNetworkWifi = true
                                postValue(true)
                            } else if (mobileCheck) {
                                it.mActiveNetworkMobile = true
                                it.mActiveNetworkWifi = false
                                postValue(true)
                            }
                        } else {
                            it.mActiveNetworkMobile = false
                            it.mActiveNetworkWifi = false
                            postValue(false)
                        }
                    }
                }

                override fun onLost(network: Network) {
                    // Posts false without clearing the fragment's flags, and the observer in
                    // afterViewCreated ignores false.
                    postValue(false)
                }
            }
        }

        @SuppressLint("MissingPermission")
        override fun onActive() {
            mFragment.get()?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val manager = it.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    networkCallback = createNetworkCallback()
                    manager.registerDefaultNetworkCallback(networkCallback)
                } else {
                    val intentFilter = IntentFilter()
                    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                    broadcastReceiver = createBroadcastReceiver()
                    ContextCompat.registerReceiver(it.requireContext(), broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
                }
            }
        }

        override fun onInactive() {
            mFragment.get()?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val manager = it.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    manager.unregisterNetworkCallback(networkCallback)
                } else {
                    try {
                        // unregisterReceiver throws IllegalArgumentException for a receiver that
                        // is not registered, and that case is ignored here.
                        it.requireContext().unregisterReceiver(broadcastReceiver)
                    } catch (e: IllegalArgumentException) {
                        /* Do nothing */
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "KidsModeOnairPlayerFragment"
        /**
         * Message codes for the channel-end check and the seek-bar refresh.
         */
        private const val MESSAGE_UPDATE_CHANNEL = 1
        private const val MESSAGE_UPDATE_SEEKBAR = 2
    }
}
