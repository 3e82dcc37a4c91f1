/*
 * Plays one programme's episodes in a JW Player hosted by a child player fragment, with a
 * simplified controls overlay and a callback screen placed over it. afterViewCreated adds the
 * player fragment and asks callbackViewModel for the episode list, or for one episode's detail.
 * Once the player fragment's view exists, initPlayer wires the listeners and observers. The list
 * observer then fills contentList and runs checkNetworkAlert, which ends in playIndex; the stream
 * observer hands the address to play. selectedIndex is the cursor every step reads, and the player
 * events report START, ING, PAUSE and END watch history for the episode it points at.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import ai.garsato.ad.constant.Constant
import ai.garsato.ad.vast.VastHandler
import ai.garsato.ad.vast.vastConfig
import ai.garsato.ad.vast.vastConfigSlotCount
import ai.garsato.ad.vast.vastConfigUrl
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FirstFrameEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.branetor.domain.enumeration.ChannelLogoType
import kr.co.branetor.domain.enumeration.WatchHistoryType
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.utility.CommonUtils
import kr.co.branetor.kplayer.databinding.FragmentSimpleVodPlayerBinding
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment
import kr.co.branetor.kplayer.presentation.player.vod.SimpleVodCallbackScreen
import kr.co.branetor.kplayer.presentation.player.vod.SimpleVodPlayerControls
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectSequenceDialog
import kr.co.branetor.kplayer.s3.ChannelLogoManager
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel

/**
 * Implements the player's first-frame, play, pause and complete listeners itself; initPlayer
 * registers this instance for exactly those four event types.
 */
class SimpleModeVodPlayerFragment : Hilt_SimpleModeVodPlayerFragment<FragmentSimpleVodPlayerBinding>(R.layout.fragment_simple_vod_player),
    VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener {

    // injected by SimpleModeVodPlayerFragment_MembersInjector
    lateinit var mPlayerFragment: KJWPlayerSupportFragment
    /**
     * Paints the channel logo into the controls header for the selected episode's channel code.
     */
    lateinit var mChannelLogoManager: ChannelLogoManager

    /**
     * Assigned only in initPlayer, after the player fragment's view exists; goBack,
     * showNoServiceDialog, sendWatchHistory and onDestroyView check isInitialized before touching
     * it.
     */
    lateinit var mPlayer: JWPlayer
    /**
     * The player fragment's controls cast to the simple type in initPlayer; showNoServiceDialog
     * and updateContentInfo use it without an initialization check, so they must run after
     * initPlayer.
     */
    lateinit var mPlayerControls: SimpleVodPlayerControls
    lateinit var mCallbackScreen: SimpleVodCallbackScreen

    /**
     * The mobile-data alert currently shown, if any; showNoServiceDialog dismisses it and clears
     * the reference.
     */
    var dialog: MobileDataAlertDialog? = null

    var isPaused: Boolean = false
    /**
     * Passed to every episode-list request, and its ending decides isBroadcastYn: with this
     * default, which ends in "desc", the picker shows the list reversed.
     */
    var sortOrder: String = "program_planned_date|desc"

    /**
     * Read and then cleared by every first frame; while true, that first frame keeps the seek bar
     * where it is instead of zeroing it.
     */
    var seekResetPending = false

    /**
     * Set by the mobile-data alert and by the no-service screen. Once it is true, a later "mobile"
     * check that would need the alert returns without going on, so no episode starts from that
     * path.
     */
    var dialogShown = false

    var bundle: Bundle? = null

    /**
     * Taken from the arguments, or learned from an episode's detail; once it is non-empty, the
     * detail observer no longer requests the list.
     */
    var programCode: String = ""
    /**
     * Also picks the starting episode in the "continue" step, matched against each item's
     * contents_id or program_id.
     */
    var programId: String = ""

    /**
     * Replaced whole on each list result; entries may be null, so every read goes through safe
     * calls.
     */
    val contentList = ArrayList<KVodReplayContentDetail?>()

    /**
     * Index into contentList of the episode that is playing or about to play; set by playIndex and
     * by the "continue" step.
     */
    var selectedIndex = 0
    var isRecent = false

    // the episode picker: labels in list order, the picked episode, and whether the list is a
    // broadcast's (shown in list order) or not (shown reversed); read by SequenceOptionClickListener
    // and PlayerControlsOptionClickListener
    val sequenceArray = ArrayList<String>()
    /**
     * Kept equal to selectedIndex by playIndex; showSequenceDialog mirrors it for a reversed list.
     */
    var currentSequenceNumber = 0
    var isBroadcastYn = true

    val mPlayerControlsViewModel: VodPlayerControlsViewModel by viewModels()
    val callbackViewModel: VodPlayerCallbackScreenViewModel by viewModels()
    /**
     * Scoped to the activity, so the current VOD item and play time it holds are shared with other
     * fragments of the same activity.
     */
    val watchHistoryViewModel: WatchHistoryViewModel by activityViewModels()

    /**
     * The repeating ING-history task; it is cancelled on pause, on completion and when the view is
     * destroyed.
     */
    var previewTimer: Timer? = null

    /**
     * Page number sent with both episode-list requests.
     */
    var page = 1
    /**
     * Pending delayed exit used by goBack; onDestroyView cancels it.
     */
    var loopTimer: Timer? = null

    /**
     * Enabled from creation; afterViewCreated registers it with the view's lifecycle owner, so it
     * is removed together with the view.
     */
    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    /**
     * Back has three outcomes: no player yet means a delayed exit, fullscreen means leaving
     * fullscreen only, and anything else pops the navigation stack.
     */
    fun goBack() {
        LogManager.kbsPlusLog("goBack 함수 실행")
        if (!this::mPlayer.isInitialized) {
            // No player yet: leave after 100 ms, once the pending transaction has run.
            loopTimer?.cancel()
            // The earlier timer is cancelled first, so repeated back presses leave only one
            // delayed task pending.
            loopTimer = Timer()
            loopTimer?.schedule(GoBackTask(this), 100)
        } else if (mPlayer.fullscreen) {
            // In fullscreen, back only leaves fullscreen and forces portrait; the fragment stays.
            mPlayer.setFullscreen(false, false)
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT// 가로 모드 종료
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Replaces the controls with the no-service layout and stops the player; the error string
     * picks the message and whether the back layout is shown.
     */
    fun showNoServiceDialog(error: String) {
        LogManager.kbsPlusLog("noServiceDialog 함수 실행 : $error")
        // Marked as shown so that a later mobile-data check does not open its alert over this
        // screen.
        dialogShown = true
        dialog?.let {
            it.dismiss()
            dialog = null
        }
        mPlayerControls.container.visibility = View.GONE
        mPlayerControls.clNoService.visibility = View.VISIBLE
        if (this::mPlayer.isInitialized) mPlayer.stop()
        mCallbackScreen.programTitlePreview.visibility = View.INVISIBLE
        // Any other error string leaves the message and the back layout as they were.
        when (error) {
            "use_ma" -> {
                mPlayerControls.mNoSeriveText.text = getString(R.string.simple_vod_no_service)
                mCallbackScreen.backLayout.visibility = View.VISIBLE
            }
            "network" -> {
                mPlayerControls.mNoSeriveText.text = getString(R.string.vod_no_service_network)
                mCallbackScreen.backLayout.visibility = View.VISIBLE
            }
            "ip" -> {
                mPlayerControls.mNoSeriveText.text = getString(R.string.vod_ip)
                mCallbackScreen.backLayout.visibility = View.GONE
            }
        }
    }

    /**
     * index must be within contentList. When recommend is false, the episode's detail is asked
     * for by its contents id.
     */
    fun updateContentInfo(index: Int, recommend: Boolean) {
        // Throws when index is outside contentList; item itself may be null, and then every field
        // below reads as null.
        val item = contentList[index]
        // A null or empty grade code skips this block, so the age icon keeps the visibility it had
        // for the previous episode; for example, "03" shows the 12 icon and an unknown code hides
        // it.
        if (!item?.deliberation_grade_code.isNullOrEmpty()) {
            mPlayerControls.headerLimitAge.visibility = View.VISIBLE
            when (item?.deliberation_grade_code) { // 연령 아이콘
                "01", "06" -> Glide.with(requireContext()).load(R.drawable.icon_age_all).into(mPlayerControls.headerLimitAge)
                "02" -> Glide.with(requireContext()).load(R.drawable.icon_age_7).into(mPlayerControls.headerLimitAge)
                "03" -> Glide.with(requireContext()).load(R.drawable.icon_age_12).into(mPlayerControls.headerLimitAge)
                "04" -> Glide.with(requireContext()).load(R.drawable.icon_age_15).into(mPlayerControls.headerLimitAge)
                "05" -> Glide.with(requireContext()).load(R.drawable.icon_age_19).into(mPlayerControls.headerLimitAge)
                else -> mPlayerControls.headerLimitAge.visibility = View.GONE
            }
        }
        // playIndex always passes false, so every switch requests the detail, whose observer
        // updates the shared current VOD item.
        if (!recommend) {
            item?.contents_id?.let { callbackViewModel.getContentDetailItem(it) }
        }
        LogManager.kbsPlusLog(("setChannelLogo" + " " + "함수 실행"))
        // The logo is taken from contentList[selectedIndex]; a null channel_code is passed as an
        // empty string.
        mChannelLogoManager.updateUiChannelLogo(contentList[selectedIndex]?.channel_code ?: "", mPlayerControls.headerLogo)

        // Captions count as available when closed_caption is non-empty or custom_caption has any
        // entries.
        mPlayerControlsViewModel.setHasCaption(!item?.closed_caption.isNullOrEmpty() || item?.custom_caption?.isNotEmpty() == true)
        mCallbackScreen.setTitle(item)
        mPlayerControls.setHeader(item)
        // Read aloud as title followed by the sequence number, e.g. a title "News" with number 5
        // gives "News5화".
        mPlayerControls.headerTitle.contentDescription = "${item?.title}${item?.program_sequence_number}화"
    }

    /**
     * Stops the per-minute ING reports while paused; the next play event starts a fresh timer.
     */
    override fun onPause(dcPauseEventIn: PauseEvent) {
        LogManager.kbsPlusLog("onPause 함수 실행")
        previewTimer?.cancel()
        sendWatchHistory(WatchHistoryType.PAUSE)
    }

    /**
     * START is reported on every first frame, including the first frame of each later episode.
     */
    override fun onFirstFrame(dcFirstFrameEventIn: FirstFrameEvent) {
        LogManager.kbsPlusLog(("onFirstFrame" + " " + "함수 실행"))
        sendWatchHistory(WatchHistoryType.START)
        if (!seekResetPending) {
            mPlayerControls.contentSeekBar.progress = 0
        }
        seekResetPending = false
    }

    override fun onPlay(dcPlayEvent: PlayEvent) {
        LogManager.kbsPlusLog(("onPlay" + " " + "함수 실행"))
        // The old timer is cancelled before a new one starts, so only one repeating task runs. It
        // sends the ING history every 60000 ms while playing.
        previewTimer?.cancel()
        // The task runs on the timer's own thread, so the report is posted to the UI thread; if
        // the activity is gone, nothing is sent.
        previewTimer = timer(initialDelay = 60000, period = 60000) {
            activity?.runOnUiThread { sendWatchHistory(WatchHistoryType.ING) }
        }
        mPlayerControls.showMoveTimeBtn()
    }

    /**
     * On completion, a following episode in the list starts automatically; the last episode only
     * reports END.
     */
    override fun onComplete(dcCompleteEventIn: CompleteEvent) {
        LogManager.kbsPlusLog("onComplete 함수 실행")
        previewTimer?.cancel()
        // the next episode follows when there is one; playIndex sends the END history itself
        if (selectedIndex + 1 < contentList.size) playIndex(selectedIndex + 1) else sendWatchHistory(WatchHistoryType.END)
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass of the whole view when the fragment resumes.
        mBinding.root.requestLayout()    // 뷰 상태 갱신

    }

    /**
     * Runs once per view: registers back handling, adds the callback screen, inserts the player
     * fragment and starts loading content.
     */
    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated SimpleModeVodPlayerFragment")
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        mCallbackScreen = SimpleVodCallbackScreen(requireContext())
        mBinding.callbackScreen.addView(mCallbackScreen, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // the player exists once the player fragment's view is created
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Matched by identity; the callback removes itself so initPlayer runs only once
                // per registration.
                if (f === mPlayerFragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    initPlayer()
                }
            }
        }, false)
        // The commit is asynchronous, so initPlayer runs later than the requests below, and their
        // results are handled only once its observers are attached.
        childFragmentManager.beginTransaction().replace(mBinding.playerView.id, mPlayerFragment).commit() // 재생화면 넣음

        arguments?.let {
            this.bundle = it
            // Missing keys become empty strings.
            programCode = it.getString("program_code", "") ?: ""
            programId = it.getString("program_id", "") ?: ""
            isRecent = it.getBoolean("is_recent", false)
        }
        // programCode wins over programId. The episode list loads 40 items per page in sortOrder.
        // With neither value set, a toast is shown and goBack runs.
        if (programCode.isNotEmpty()) {
            // Requests the first page of up to 40 episodes of the programme, ordered by sortOrder.
            callbackViewModel.getContentItem("json", page, 40, "R", programCode, sortOrder)
        } else if (programId != "") {
            callbackViewModel.getContentDetailItem(programId)
        } else {
            Toast.makeText(requireContext(), "재생할 수 없는 영상입니다", Toast.LENGTH_SHORT).show()
            goBack()
        }

        // On tablets the sequence and sound layouts lose their margins, here and again on each
        // configuration change.
        if (CommonUtils.checkTablet(requireContext())) {
            resetMargins()
        }
    }

    /**
     * Takes the player and controls from the player fragment, then connects buttons and observers,
     * so every later step has both at hand.
     */
    private fun initPlayer() {
        mPlayer = mPlayerFragment.mPlayer
        mPlayer.addListener(EventType.FIRST_FRAME, this)
        mPlayer.addListener(EventType.PLAY, this)
        mPlayer.addListener(EventType.PAUSE, this)
        mPlayer.addListener(EventType.COMPLETE, this)
        mPlayerControls = mPlayerFragment.mControls as SimpleVodPlayerControls
        mPlayerControlsViewModel.bindPlayer(mPlayer)
        mPlayerControls.bind(mPlayer, mPlayerControlsViewModel, viewLifecycleOwner)
        mCallbackScreen.registerListeners(mPlayer)
        mCallbackScreen.selectSequence.setOnClickListener { showSequenceDialog(SequenceOptionClickListener(this)) }
        mPlayerControls.selectSequence.setOnClickListener { showSequenceDialog(PlayerControlsOptionClickListener(this)) }
        // the previous and next episodes, from the controls and from the callback screen
        mPlayerControls.llprevSequence.setOnClickListener { playIndex(selectedIndex - 1) }
        mCallbackScreen.llprevSequence.setOnClickListener { playIndex(selectedIndex - 1) }
        mPlayerControls.llNextSequence.setOnClickListener { playIndex(selectedIndex + 1) }
        mCallbackScreen.llNextSequence.setOnClickListener { playIndex(selectedIndex + 1) }
        mPlayerControls.noServiceBtn.setOnClickListener { goBack() }

        // A list result with no data counts as empty and shows the network no-service screen; a
        // non-empty list goes on to the mobile-data check.
        callbackViewModel.contentList.observe(viewLifecycleOwner) { contents ->
            val list = contents.data ?: emptyList()
            contentList.clear()
            contentList.addAll(list)
            sequenceArray.clear()
            // One picker label per episode, e.g. sequence number 12 gives "12회", kept in the same
            // order as contentList.
            list.forEach { sequenceArray.add("${it.program_sequence_number}회") }
            // Recomputed on every list result: the default "program_planned_date|desc" makes it
            // false, while an order ending in "asc" makes it true.
            isBroadcastYn = sortOrder.endsWith("asc")
            if (list.isEmpty()) showNoServiceDialog("network") else checkNetworkAlert("mobile")
        }
        callbackViewModel.contentDetail.observe(viewLifecycleOwner) {
            watchHistoryViewModel.updateCurrentVodItem(it)
            // an episode id alone (the simple home's recently watched row): its details name its
            // programme, whose episode list follows and starts on that episode
            if (programCode.isEmpty()) it.programCode?.takeIf { code -> code.isNotEmpty() }?.let { code ->
                programCode = code
                callbackViewModel.getContentItem("json", page, 40, "R", code, sortOrder)
            }
        }
        // A missing or empty stream address shows the "use_ma" no-service screen instead of
        // playing.
        callbackViewModel.streamData.observe(viewLifecycleOwner) { stream ->
            val url = stream.streamUrl
            if (url.isNullOrEmpty()) showNoServiceDialog("use_ma") else play(url)
        }
        callbackViewModel.getIsError().observe(viewLifecycleOwner) { if (it) showNoServiceDialog("network") }
        // A selection equal to selectedIndex is ignored, so re-choosing the current episode does
        // not restart it.
        mPlayerControlsViewModel.selectedSequenceLiveData.observe(viewLifecycleOwner) { if (it != selectedIndex) playIndex(it) }
    }

    private fun showSequenceDialog(listener: SelectSequenceDialog.SelectOptionClickListener) {
        // With no list loaded yet, the picker does not open.
        if (sequenceArray.isEmpty()) return
        mPlayerControlsViewModel.setIsTouch(false)
        // A non-broadcast list is shown reversed, so the picker starts at the mirrored index.
        val current = if (isBroadcastYn) currentSequenceNumber else sequenceArray.size - 1 - currentSequenceNumber
        val dialog = SelectSequenceDialog(requireContext(), current, sequenceArray, isBroadcastYn)
        dialog.setSelectOptionClickListener(listener)
        dialog.show(childFragmentManager, "SelectSequenceDialog")
    }

    /** Plays the episode at index of contentList: its info first, then its first media. */
    fun playIndex(index: Int) {
        // Out-of-range requests are ignored, e.g. "previous" at index 0 asks for -1 and does
        // nothing.
        if (index !in contentList.indices) return
        // END is reported for the episode still at selectedIndex before the cursor moves.
        sendWatchHistory(WatchHistoryType.END)
        selectedIndex = index
        currentSequenceNumber = index
        updateContentInfo(index, false)
        // A one-item list marks the episode as both first and last, so both step buttons can
        // reflect that.
        mPlayerControlsViewModel.setIsFirstSequence(index <= 0)
        mPlayerControlsViewModel.setIsLastSequence(index >= contentList.size - 1)
        val playUrl = contentList[index]?.media_list?.firstOrNull()?.playUrl
        // Only the first media entry is used; a missing token is sent as an empty string.
        if (playUrl.isNullOrEmpty()) showNoServiceDialog("use_ma") else callbackViewModel.getStreamItem(playUrl, getSpUserToken() ?: "")
    }

    /** Plays the episode's stream after its pre-roll, when the ad control gives one. */
    private fun play(url: String) {
        // getOrNull keeps a stale index from throwing: title and image become null and the
        // duration becomes 0.
        val item = contentList.getOrNull(selectedIndex)
        val playlistItem = PlaylistItem.Builder().file(url).title(item?.program_title).image(item?.image_h)
            .duration(item?.media_list?.firstOrNull()?.duration ?: 0).build()
        // Runs in the view's lifecycle scope, so the setup is dropped if the view is destroyed
        // before the ad config is ready.
        viewLifecycleOwner.lifecycleScope.launch {
            val config = PlayerConfig.Builder().playlist(listOf(playlistItem)).autostart(true)
            // The ad config is built off the main thread; null means the episode plays with no
            // ads.
            withContext(Dispatchers.IO) { preRollConfig() }?.let { config.advertisingConfig(it) }
            mPlayer.setup(config.build())
            mPlayerControlsViewModel.setIsVodType("VOD")
        }
    }

    /**
     * The ad library's VOD pre-roll, made as DCAdManager makes the live one: when the ad control
     * allows it ("vodpre") and the player is not in PiP, one break before the episode whose tag is
     * the VOD pre-roll address with a token of the library's VOD parameters.
     */
    private suspend fun preRollConfig(): AdvertisingConfig? {
        // Returns no ads in PiP mode or when the ad control does not allow the VOD pre-roll.
        if (vastConfig.isPipMode || !VastHandler.adUseCheckYN(Constant.UseAD.Type.vodPre)) return null
        // The same slot count goes into the token parameters and into the tag's query string.
        val slots = vastConfigSlotCount.getPRE_ROLL()
        try {
            VastHandler.updateJwtParam(VastHandler.defaultJwtParam.copy(contentType = "vod", site = "KBS", clipid = "", playtime = "",
                vodtype = "F", playdate = VastHandler.getCurrentTime(), version = "2.5", slots = slots.toString()))
        } catch (e: Exception) { // the library's parameters not loaded yet
            e.printStackTrace()
            return null
        }
        // Without a token there is no pre-roll.
        val token = vastConfig.jwtToken ?: return null
        // The tag is the VOD pre-roll address, then the token, then "&slots=" and the count, e.g.
        // "&slots=2" for two slots.
        val preRoll = AdBreak.Builder().tag(vastConfigUrl.getPRE_ROLL_VOD() + token + "&slots=" + slots).offset("pre").build()
        return VastAdvertisingConfig.Builder().schedule(listOf(preRoll)).build()
    }

    @SuppressLint("HardwareIds")
    private fun sendWatchHistory(type: WatchHistoryType) {
        // Nothing is reported before the player exists or after the fragment is detached.
        if (!isAdded || !this::mPlayer.isInitialized) return
        // No item at selectedIndex, or no contents id, means nothing is reported.
        val contentsId = contentList.getOrNull(selectedIndex)?.contents_id ?: return
        // The play time is updated before each report, with the player position truncated to a
        // whole number.
        watchHistoryViewModel.updateCurrentPlayTime(mPlayer.position.toInt())
        // A missing device id is sent as an empty string.
        val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        watchHistoryViewModel.registerVodWatchHistory(type, contentsId, deviceId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets the device rotate freely while this screen is open.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        LogManager.kbsPlusLog("onConfigurationChanged 함수 실행 : ${newConfig.orientation}")
        super.onConfigurationChanged(newConfig)
        if (CommonUtils.checkTablet(requireContext())) {
            resetMargins()
        }
    }

    override fun onDestroyView() {
        LogManager.kbsPlusLog("onDestroyView 함수 실행")
        previewTimer?.cancel()
        previewTimer = null
        loopTimer?.cancel()
        // The END history is sent while the player still holds its position; a finished
        // episode already sent it.
        if (this::mPlayer.isInitialized) {
            // A completed episode already reported END through onComplete or playIndex, so it is
            // not reported twice.
            if (mPlayer.state != PlayerState.COMPLETE) sendWatchHistory(WatchHistoryType.END)
            mPlayer.stop()
        }
        super.onDestroyView()
    }

    /**
     * Steps run as "mobile", then "continue", then "startPlayer". Any string other than "mobile"
     * or "continue" starts the selected episode.
     */
    fun checkNetworkAlert(condition: String) { // 모바일 팝업 확인
        LogManager.kbsPlusLog("checkAlert 함수 실행 : $condition")
        if (condition == "mobile") {
            // The alert is needed only when the connection check returns 0 and the stored
            // mobile-data preference is off; otherwise the flow continues straight away.
            if ((CommonUtils.getConnectNetworkType(requireContext()) == 0) && !mPlayerControlsViewModel.getSpMobileDataUse()) { // 모바일 연결 상태
                LogManager.kbsPlusLog("showUiMobileDataAlertDialog 함수 실행")
                if (dialogShown) return
                dialogShown = true
                // Confirming stores the preference and continues the flow; any other option leaves
                // the screen.
                dialog = MobileDataAlertDialog(requireContext()).apply {
                    setOnListener { option ->
                        if (option == "confirm") {
                            mPlayerControlsViewModel.toggleMobileDataUse(true)
                            checkNetworkAlert("continue")
                        } else {
                            goBack()
                        }
                    }
                    show(this@SimpleModeVodPlayerFragment.childFragmentManager, tag)
                }
            } else {
                checkNetworkAlert("continue")
            }
        } else if (condition == "continue") {
            // a programme id names the episode to start; otherwise the first of the list
            val index = contentList.indexOfFirst { it?.contents_id == programId || it?.program_id == programId }
            // With no match the list starts at its first episode, since indexOfFirst returns -1.
            selectedIndex = if (index >= 0) index else 0
            checkNetworkAlert("startPlayer")
        } else {
            playIndex(selectedIndex)
        }
    }

    /**
     * Sets all four margins of the sequence and sound layouts to zero; the params are assigned
     * back so the views lay out again.
     */
    fun resetMargins() {
        val params1 = mBinding.sequenceLayout.layoutParams as ViewGroup.MarginLayoutParams
        val params2 = mBinding.soundLayout.layoutParams as ViewGroup.MarginLayoutParams
        val margin = 0
        val marginBottom = 0
        params1.setMargins(margin, marginBottom, margin, marginBottom)
        params2.setMargins(margin, marginBottom, margin, marginBottom)
        mBinding.sequenceLayout.layoutParams = params1
        mBinding.soundLayout.layoutParams = params2
    }

}
