/*
 * Hosts a JW Player child fragment and drives it for three kinds of item: an episode ("VOD"), a
 * clip ("CLIP") and a non-broadcast item ("NON"), tracked in mVodType. afterViewCreated reads the
 * arguments and adds the player fragment; once that fragment's view exists, initPlayer registers
 * the event listeners, wires the controls, mini player, motion transitions and callback screen,
 * then observes the view models. Each setting method records the current item and asks the view
 * model for a stream; the streamData observer then calls play, which sets up the player with an
 * optional VAST pre-roll. Watch history starts on the first frame, repeats every minute on a timer
 * and ends in stopWatchHistory when the item changes, fails or the view goes away.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import ai.garsato.ad.constant.Constant
import ai.garsato.ad.vast.VastHandler
import ai.garsato.ad.vast.vastConfig
import ai.garsato.ad.vast.vastConfigSlotCount
import ai.garsato.ad.vast.vastConfigUrl
import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.View
import android.webkit.URLUtil
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.events.AdCompleteEvent
import com.jwplayer.pub.api.events.AdSkippedEvent
import com.jwplayer.pub.api.events.AdStartedEvent
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FirstFrameEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.WatchHistoryType
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.GoogleCastManager
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.s3.ChannelLogoManager
import kr.co.branetor.kplayer.databinding.FragmentVodPlayerBinding
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment
import kr.co.branetor.kplayer.presentation.player.vod.VodCallbackScreen
import kr.co.branetor.kplayer.presentation.player.vod.VodPlayerControls
import kr.co.branetor.kplayer.presentation.widget.dialog.GoogleCastingSelectSequenceDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectBitrateDialog
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.data.newModel.PlayerType
import app.playback.PlaybackSession

/**
 * The VOD player overlaid on the main screen: it plays one episode, clip or non-broadcast item of a
 * programme, shows the programme's episode and highlight lists below the player (ReplayFragment and
 * HighLightFragment, which call back into it) and reports the play position to the watch history.
 * MainActivity creates it through newInstance and removes it when another player takes over.
 */
class VodPlayerFragment : Hilt_VodPlayerFragment<FragmentVodPlayerBinding>(R.layout.fragment_vod_player),
    VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnErrorListener,
    AdvertisingEvents.OnAdStartedListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdSkippedListener {

    companion object {
        const val TAG = "VodPlayerFragment"
        private const val ARG_PROGRAM_CODE = "program_code"
        private const val ARG_CONTENT_ID = "content_id"
        private const val ARG_YEAR = "year"
        private const val ARG_IS_VOD_ITEM = "is_vod_item"
        private const val ARG_STREAM_CODE = "stream_code"
        /**
         * Both the delay before the first ING report and the gap between reports, in milliseconds.
         */
        private const val WATCH_HISTORY_PERIOD = 60_000L

        /**
         * vodProgramId is the programme code, contentId the programme id or clip id the caller has,
         * mYear (MainActivity's name) the clip a clip link or a clip list starts with.
         */
        fun newInstance(vodProgramId: String?, contentId: String?, mYear: String?, isVodItem: Boolean?, streamCode: String?) =
            VodPlayerFragment().apply {
                // A null isVodItem is stored as false.
                arguments = bundleOf(ARG_PROGRAM_CODE to vodProgramId, ARG_CONTENT_ID to contentId, ARG_YEAR to mYear,
                    ARG_IS_VOD_ITEM to (isVodItem ?: false), ARG_STREAM_CODE to streamCode)
            }
    }

    // injected by VodPlayerFragment_MembersInjector
    lateinit var mPlayerFragment: KJWPlayerSupportFragment
    lateinit var mGoogleCastManager: GoogleCastManager
    var mChannelLogoManager: ChannelLogoManager? = null

    val mViewModel: VodPlayerCallbackScreenViewModel by viewModels()
    val mPlayerControlsViewModel: VodPlayerControlsViewModel by viewModels()
    /**
     * Scoped to the host activity, so its current-item state is shared with the activity's other
     * fragments.
     */
    private val mWatchHistoryViewModel: WatchHistoryViewModel by activityViewModels()

    /**
     * Assigned only in initPlayer, so code that can run earlier checks isInitialized first.
     */
    lateinit var mPlayer: JWPlayer
    lateinit var mPlayerControls: VodPlayerControls
    lateinit var mCallbackScreen: VodCallbackScreen
    lateinit var gestureDetector: GestureDetector

    @JvmField var programCode: String? = null
    @JvmField var programId: String? = null
    private var mClipId: String? = null
    private var mStreamCode: String? = null
    private var mIsVodItem = false

    // double-tap seek state, read by VodPlayerGestureListener and VodPlayerFragmentTouchListener
    var movePosition: String? = null
    var doubleClickCount = 0
    var isDoubleClick = false
    var doubleClickStartTime = 0L
    var viewSize: Int? = null
    var mPlayerState: PlayerState? = null

    // ad count-down state, read by the pre/mid-roll timer tasks
    var mAdSkipTimer: Timer? = null
    var preRollTimeCount = 0
    var midRollTimeCount = 0

    var mIsScrollTimer = false
    var mIsLeave = false
    /**
     * True from collapsePlayer until the player expands; the transition listener and
     * enableRemovedMotionTransition read it.
     */
    var mIsInPlayerCollapseMode = false
    private var mControlsTimer: Timer? = null
    private var mWatchHistoryTimer: Timer? = null

    private var mReplayFragment: ReplayFragment? = null
    private var mHighLightFragment: HighLightFragment? = null
    private var mVodType = "VOD"
    /**
     * A set, so registering the same type twice keeps one entry.
     */
    private val mListeners = mutableSetOf<String>()

    private var mPlayList: List<KVodReplayContentDetail> = emptyList()
    /**
     * Index into mPlayList of the episode playing; previous and next are computed from it.
     */
    private var mPlayListIndex = 0
    private var mClipList: List<KVodHighlightDetail> = emptyList()
    private var mCurrentItem: KVodReplayContentDetail? = null
    private var mCurrentClip: KVodClipDetail? = null
    private var mNonBroadcastItem: KVodNonBroadcastItemX? = null
    private var mViewList: List<View>? = null
    private val mMoreViewList = mutableListOf<View>()
    private var mViewListSize = 0
    /**
     * True until any item has been set up; isInitReplay reports it.
     */
    private var mIsInitReplay = true
    /**
     * Set when only an episode id was given, so ReplayFragment is handed that id in
     * setReplayFragment.
     */
    private var mIsPlayRecent = false
    /**
     * True when a clip id was given, so the highlight tab opens first.
     */
    private var mIsHoldBack = false
    /**
     * Player position to seek to at the next first frame; 0 means no seek.
     */
    private var mResumePosition = 0.0
    /**
     * True when the first frame came before the episode's detail; the contentDetail observer then
     * sends START.
     */
    private var mIsHistoryStartPending = false
    // the clip's quality now playing (SelectBitrateDialog's key: 500K, 1M, 1.5M)
    private var mBitrate = ""

    val playListSize: Int get() = mPlayList.size

    override fun afterViewCreated() {
        arguments?.let {
            programCode = it.getString(ARG_PROGRAM_CODE)
            programId = it.getString(ARG_CONTENT_ID)
            mStreamCode = it.getString(ARG_STREAM_CODE)
            mIsVodItem = it.getBoolean(ARG_IS_VOD_ITEM)
        }
        // a deep link gives only a stream code: it names the programme
        if (programCode.isNullOrEmpty() && !mStreamCode.isNullOrEmpty()) programCode = mStreamCode
        // an id that is no programme id is a clip id: the player starts with that clip
        if (!programId.isNullOrEmpty() && !programId!!.startsWith("PS", true)) mClipId = programId
        // A content id starting with "PS" leaves mClipId null and any other id becomes the clip; a
        // non-empty year argument then replaces either.
        arguments?.getString(ARG_YEAR)?.takeIf { it.isNotEmpty() }?.let { mClipId = it }
        mIsHoldBack = !mClipId.isNullOrEmpty()

        // the player exists once the player fragment's view is created
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Only the player fragment counts; the false passed on registration limits the
                // callbacks to direct children.
                if (f === mPlayerFragment) {
                    // Unregistering first makes initPlayer run once, even if the view is created
                    // again.
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    initPlayer()
                }
            }
        }, false)
        // The callbacks are registered before the commit so the view-created event cannot be
        // missed.
        childFragmentManager.beginTransaction().replace(mBinding.videoFragmentContainer.id, mPlayerFragment).commit()
        hideBottomNavigationUi()
    }

    private fun initPlayer() {
        // The player exists only now that the player fragment's view has been created.
        mPlayer = mPlayerFragment.mPlayer
        // X's host reads the player from PlaybackSession (its PiP, which waits until the player plays)
        if (activity is NormalMainActivity) {
            PlaybackSession.castPlayer = mPlayer
            PlaybackSession.playerType = PlayerType.VOD
            // This flag is set on every first frame, not only the first one.
            mPlayer.addListener(EventType.FIRST_FRAME, VideoPlayerEvents.OnFirstFrameListener { PlaybackSession.isFinished = true })
        }
        // Each of the seven event types is routed to this fragment's overrides further down.
        mPlayer.addListener(EventType.FIRST_FRAME, this)
        mPlayer.addListener(EventType.PAUSE, this)
        mPlayer.addListener(EventType.COMPLETE, this)
        mPlayer.addListener(EventType.ERROR, this)
        mPlayer.addListener(EventType.AD_STARTED, this)
        mPlayer.addListener(EventType.AD_COMPLETE, this)
        mPlayer.addListener(EventType.AD_SKIPPED, this)
        mPlayerControls = mPlayerFragment.mControls as VodPlayerControls
        mPlayerControls.bind(mPlayer, mPlayerControlsViewModel, viewLifecycleOwner)
        mPlayerControlsViewModel.bindPlayer(mPlayer)
        mPlayerControls.setGoogleCastManager(mGoogleCastManager)
        mPlayerControls.mCallbackViewModel = mViewModel
        initPlayerControls()
        initMiniPlayerControl()
        initTransition()
        gestureDetector = GestureDetector(requireContext(), VodPlayerGestureListener(this))
        // the video's controls take its touches: the mini player's card, over the collapsed video bar, takes the gestures
        // (a tap expands the player); clickable, it holds them until the finger lifts
        mBinding.videoViewContainer.isClickable = true
        mBinding.videoViewContainer.setOnTouchListener(VodPlayerFragmentTouchListener(this))

        mCallbackScreen = mBinding.contentViewContainer
        mCallbackScreen.bind(mViewModel, viewLifecycleOwner)
        mCallbackScreen.registerListeners(mPlayer)
        initCallbackScreen()
        initCastingCallbackScreen()
        val pid = programId
        if (programCode.isNullOrEmpty() && pid != null && pid.startsWith("PS", true)) {
            // an episode id alone: its details name its programme, whose list starts on that episode
            mIsPlayRecent = true
            // Local flag so only the first detail for this episode sets the programme; observe()
            // also handles every detail for the screen itself.
            var asked = true
            // When the matching detail arrives it supplies programCode, the programme detail is
            // requested, and the tabs are built with the episode as the start.
            mViewModel.contentDetail.observe(viewLifecycleOwner) { d ->
                if (asked && d.contentsId == pid) { asked = false; programCode = d.programCode; requestProgramDetail()
                    mCallbackScreen.setTabLayout(childFragmentManager, viewLifecycleOwner.lifecycle, programCode ?: "", pid, "") }
            }
            mViewModel.getContentDetailItem(pid)
        } else mCallbackScreen.setTabLayout(childFragmentManager, viewLifecycleOwner.lifecycle,
            programCode ?: "", programId ?: "", mClipId ?: "")
        if (mIsHoldBack) mCallbackScreen.setTabLayoutToHighLight()
        // With only an episode id, programCode is still empty here, so nothing is requested until
        // the detail supplies it.
        requestProgramDetail()
        observe()
    }

    /** The controls' buttons: setting (bitrate), dropdown (mini player), play/pause, previous/next, the end's replay and back, no service. */
    private fun initPlayerControls() {
        mPlayerControls.setOnControlsClickListener(object : VodPlayerControls.OnControlsClickListener {
            override fun onClickSetting() = showSelectBitrateDialog()

            override fun onClickDropDown(isExpanded: Boolean) {
                KBSPlusApplication.logEvent("btn_miniscreen")
                collapsePlayer()
            }
        })
        mPlayerControls.togglePlay.setOnClickListener { mPlayerControlsViewModel.togglePlay() }
        // playSequence ignores an index outside the list, so previous at index 0 and next at the
        // end do nothing.
        mPlayerControls.tooglePrevious.setOnClickListener { playSequence(mPlayListIndex - 1) }
        mPlayerControls.toogleNext.setOnClickListener { playSequence(mPlayListIndex + 1) }
        mPlayerControls.btnReplay.setOnClickListener {
            mPlayerControls.removeThreeMinNotice()
            // Playback restarts from position 0.0.
            mPlayer.seek(0.0)
            mPlayer.play()
        }
        mPlayerControls.btnGoBack.setOnClickListener { goBack() }
        mPlayerControls.noServiceBtn.setOnClickListener { goBack() }
    }

    /** The mini player's play and pause toggle the player; close leaves it. */
    private fun initMiniPlayerControl() {
        mBinding.miniPlayerBtnPlay.setOnClickListener {
            // The buttons swap before the toggle, without waiting for the player's state.
            mBinding.miniPlayerBtnPlay.visibility = View.GONE
            mBinding.miniPlayerBtnPause.visibility = View.VISIBLE
            mPlayerControlsViewModel.togglePlay()
        }
        mBinding.miniPlayerBtnPause.setOnClickListener {
            mBinding.miniPlayerBtnPlay.visibility = View.VISIBLE
            mBinding.miniPlayerBtnPause.visibility = View.GONE
            mPlayerControlsViewModel.togglePlay()
        }
        mBinding.miniPlayerBtnClose.setOnClickListener { goBack() }
    }

    /** Shows the mini player's play or pause button for the player's state. */
    private fun changeMiniPlayerControl() {
        // Buffering counts as playing, so the pause button shows while loading.
        val playing = mPlayer.state == PlayerState.PLAYING || mPlayer.state == PlayerState.BUFFERING
        mBinding.miniPlayerBtnPlay.visibility = if (playing) View.GONE else View.VISIBLE
        mBinding.miniPlayerBtnPause.visibility = if (playing) View.VISIBLE else View.GONE
        // The setting methods clear the fields ranked above the item they set, so the first
        // non-null title belongs to the item set last.
        mBinding.miniPlayerTitle.text = mCurrentItem?.program_title ?: mCurrentClip?.clipTitle ?: mNonBroadcastItem?.title
    }

    /** Collapsed: the mini player over the page, whose status bar and menu come back; expanded: the full player; removed: it leaves. */
    private fun initTransition() {
        mBinding.videoMotionLayout.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Safe casts, so either host type gets its own call and any other host gets none.
                val normalActivity = activity as? NormalMainActivity
                val mainActivity = activity as? MainActivity
                when (currentId) {
                    R.id.removed -> goBack()
                    R.id.expanded -> {
                        mIsInPlayerCollapseMode = false
                        normalActivity?.restoreStatusBar() ?: mainActivity?.restoreStatusBar()
                        normalActivity?.hideBottomNavigation() ?: mainActivity?.hideBottomNavigation()
                    }
                    // only collapsePlayer's own transition, which sets the flag first (the layout reports collapsed as it opens)
                    R.id.collapsed -> if (mIsInPlayerCollapseMode) {
                        mPlayerControls.hideControls()
                        changeMiniPlayerControl()
                        normalActivity?.setStatusBarHome() ?: mainActivity?.setStatusBarHome()
                        normalActivity?.handleUiBottomNavigation() ?: mainActivity?.handleUiBottomNavigation()
                    }
                }
            }
        })
    }

    /** Leaves the player: the host removes it. */
    fun goBack() {
        (activity as? NormalMainActivity)?.removeVodPlayerFragment() ?: (activity as? MainActivity)?.removeVodPlayerFragment()
    }

    /** The breaking-news banner opens the live player on 1TV; share sends the item's page; the more-description opens and closes. */
    private fun initCallbackScreen() {
        mCallbackScreen.setOnCallbackScreenClickListener(object : VodCallbackScreen.OnCallbackScreenClickListener {
            override fun onClickCallback() {
                (activity as? NormalMainActivity)?.navigateOnairPlayerFragment(Channel.K_1TV.channelCode)
                    ?: (activity as? MainActivity)?.navigateOnairPlayerFragment(Channel.K_1TV.channelCode)
            }
        })
        mCallbackScreen.setOnVodScreenCallbackScreenClickListener(object : VodCallbackScreen.OnVodScreenCallbackScreenClickListener {
            override fun onClickSettingSharing() {
                // Episodes and clips have their own page link; "NON" and any other type fall to
                // the non-broadcast link.
                val url = when (mVodType) {
                    "VOD" -> mCurrentItem?.contents_id?.let { KBSPlusUtil.getEpisodeUrl(it) }
                    "CLIP" -> mCurrentClip?.clipId?.let { KBSPlusUtil.getClipUrl(it) }
                    else -> mNonBroadcastItem?.contentId?.let { KBSPlusUtil.getNonBroadUrl(it) }
                }
                // isNetworkUrl is false for null, so an item without an id shares nothing.
                if (URLUtil.isNetworkUrl(url)) KBSPlusUtil.share(requireContext(), url)
            }
        })
        mCallbackScreen.settingMoreDescription()
        mCallbackScreen.setBreakingNews()
    }

    /** The casting screen: setting (bitrate), the episode list, play/pause, previous/next episode and ten seconds back/on. */
    private fun initCastingCallbackScreen() {
        val casting = mBinding.vodCastingCallback
        casting.bind(mPlayerControlsViewModel, mViewModel, viewLifecycleOwner)
        casting.registerListeners(mPlayer)
        casting.mSettingBtn.setOnClickListener { showSelectBitrateDialog() }
        casting.mSelectSequenceBtn.setOnClickListener { showCastingSequenceDialog() }
        casting.mPlayToggleBtn.setOnClickListener { mPlayerControlsViewModel.togglePlay() }
        casting.mPrevBtn.setOnClickListener { playSequence(mPlayListIndex - 1) }
        casting.mNextBtn.setOnClickListener { playSequence(mPlayListIndex + 1) }
        casting.mPrevTime.setOnClickListener { mPlayerControlsViewModel.onPrevTenSec() }
        casting.mNextTime.setOnClickListener { mPlayerControlsViewModel.onNextTenSec() }
    }

    private fun showCastingSequenceDialog() {
        // With no episodes there is no dialog; this also keeps coerceIn below from getting an
        // empty range.
        if (mPlayList.isEmpty()) return
        val sequences = ArrayList(mPlayList.map { it.program_sequence_number.orEmpty() })
        // The index is clamped into the list: index 5 with 3 episodes preselects 2.
        GoogleCastingSelectSequenceDialog(requireContext(), mPlayListIndex.coerceIn(mPlayList.indices), sequences, true).apply {
            setSelectOptionClickListener(object : GoogleCastingSelectSequenceDialog.SelectOptionClickListener {
                // The chosen value is used as a list index; null is ignored.
                override fun onClickOption(sequence: Int?) { sequence?.let { playSequence(it) } }
                override fun onCloseOption() = Unit
            })
        }.show(childFragmentManager, "GoogleCastingSelectSequenceDialog")
    }

    /** The programme's detail fills the callback screen's more-description (setMoreDescription). */
    private fun requestProgramDetail() {
        // Does nothing while programCode is null or empty.
        programCode?.takeIf { it.isNotEmpty() }?.let { mViewModel.getProgramDetailItem(it) }
    }

    /** A clip's qualities with their addresses, as its detail gives them. */
    private fun clipQualities(clip: KVodClipDetail) =
        listOf("500K" to clip.play1Url, "1M" to clip.play2Url, "1.5M" to clip.play3Url).filter { !it.second.isNullOrEmpty() }

    /** The bitrate dialog of the clip playing; a pick plays the clip at that quality from where it was. */
    fun showSelectBitrateDialog() {
        // Only while a clip plays; episodes and non-broadcast items get no dialog.
        val qualities = mCurrentClip?.takeIf { mVodType == "CLIP" }?.let { clipQualities(it) }.orEmpty()
        if (qualities.isEmpty()) return
        SelectBitrateDialog(mBitrate, qualities.map { it.first }).apply {
            setOnClickListener(object : SelectBitrateDialog.OnClickListener {
                override fun onClickQuality(quality: String) {
                    val url = qualities.firstOrNull { it.first.equals(quality, true) }?.second
                    // Choosing the quality already playing, or one without an address, changes
                    // nothing.
                    if (quality.equals(mBitrate, true) || url == null) return
                    mBitrate = quality
                    // Saved so onFirstFrame seeks back there once the new stream starts.
                    mResumePosition = mPlayer.position
                    // The answer arrives through streamData, whose observer calls play.
                    mViewModel.getStreamItem(url, getSpUserToken() ?: "")
                }
            })
        }.show(childFragmentManager, "SelectBitrateDialog")
    }

    private fun observe() {
        mViewModel.streamData.observe(viewLifecycleOwner) { stream ->
            val url = stream.streamUrl
            // A stream without an address shows the no-service state instead of playing.
            if (url.isNullOrEmpty()) requestNoService("no_stream") else play(url)
        }
        mViewModel.getIsError().observe(viewLifecycleOwner) { if (it) requestNoService("error") }
        mViewModel.nonBroadcastDetail.observe(viewLifecycleOwner) { detail ->
            val url = detail.playUrl
            // The non-broadcast detail's play address is turned into a stream the same way as an
            // episode's.
            if (url.isNullOrEmpty()) requestNoService("no_media") else mViewModel.getStreamItem(url, getSpUserToken() ?: "")
        }
        mViewModel.contentDetail.observe(viewLifecycleOwner) { detail ->
            mCallbackScreen.setContentDetail(detail)
            mCallbackScreen.settingTitle(detail)
            // The history view model gets the detail first; the pending START below is built from
            // it.
            mWatchHistoryViewModel.updateCurrentVodItem(detail)
            if (mIsHistoryStartPending && detail.contentsId == mCurrentItem?.contents_id) { mIsHistoryStartPending = false; sendWatchHistory(WatchHistoryType.START) }
        }
        mViewModel.playHistoryList.observe(viewLifecycleOwner) { history ->
            // continue watching: resume where the history left this episode (now, if its first frame came first)
            val position = history.data?.playPosition?.toDouble() ?: 0.0
            // For example a saved position of 120 is applied now if the player is playing;
            // otherwise onFirstFrame seeks to it.
            if (position > 0 && mPlayer.state == PlayerState.PLAYING) mPlayer.seek(position)
            else if (position > 0) mResumePosition = position
        }
        // The flag is reset before acting, so one request moves only one episode.
        mViewModel.getIsRequestNextSequence().observe(viewLifecycleOwner) { if (it) { mViewModel.setIsRequestNextSequence(false); playSequence(mPlayListIndex + 1) } }
        mViewModel.getIsRequestPrevSequence().observe(viewLifecycleOwner) { if (it) { mViewModel.setIsRequestPrevSequence(false); playSequence(mPlayListIndex - 1) } }
        mViewModel.programDetail.observe(viewLifecycleOwner) { setMoreDescription(this, it) }
        // a mid-roll slot of the episode (every 900 seconds): the ad the ad control allows (vodmid)
        mPlayerControlsViewModel.getIsMidRoll().observe(viewLifecycleOwner) { due ->
            if (due && mVodType == "VOD") {
                // Reset first so repeated emissions do not queue the ad again.
                mPlayerControlsViewModel.setIsMidRoll(false)
                viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view's lifecycle scope, so it is cancelled with the view.
                    vodAdTag(Constant.UseAD.Type.vodMid, vastConfigUrl.getMID_ROLL(), vastConfigSlotCount.getMID_ROLL_FIRST())?.let { mPlayer.playAd(it) }
                }
            }
        }
    }

    /**
     * The VOD ad's tag when the ad control allows its type: the ad library's address, its token and slot count, as
     * DCAdManager builds the live pre-roll's; none without a token.
     */
    private suspend fun vodAdTag(adUseType: String, address: String, slots: Int): String? {
        // The allow check runs on the IO dispatcher; a refusal or a missing token means no ad.
        if (!withContext(Dispatchers.IO) { VastHandler.adUseCheckYN(adUseType) }) return null
        val token = vastConfig.jwtToken ?: return null
        // For example, a slot count of 2 ends the tag with "&slots=2".
        return address + token + "&slots=" + slots
    }

    /** Plays one episode: checks its rights, asks the stream for its first media and the history. */
    fun initStream(item: KVodReplayContentDetail, index: Int, viewList: List<View>?) {
        mViewList = viewList
        settingSequence(item, index)
    }

    fun settingSequence(item: KVodReplayContentDetail, index: Int) {
        // The previous item's history is ended before anything is switched.
        stopWatchHistory()
        mIsInitReplay = false
        mVodType = "VOD"
        mCurrentItem = item
        mPlayListIndex = index
        mPlayerControlsViewModel.setSelectedSequence(index)
        // First and last are recomputed from the new index.
        updateSequenceState()
        mCallbackScreen.settingTitle(item)
        // A blocked item keeps its title on screen, but no stream, detail or history is requested
        // for it.
        if (isBlocked(item.deliberation_grade_code, item.foreign_v_a_right_yn)) return
        item.contents_id?.let { id ->
            showLike("episode", id)
            mViewModel.getContentDetailItem(id)
            // History is asked for only with a non-empty user token.
            getSpUserToken()?.takeIf { it.isNotEmpty() }?.let { mViewModel.getPlayHistoryList(it, "VOD", id) }
        }
        val playUrl = item.media_list?.firstOrNull()?.playUrl
        // Only the first media entry is played.
        if (playUrl.isNullOrEmpty()) requestNoService("no_media") else mViewModel.getStreamItem(playUrl, getSpUserToken() ?: "")
    }

    /** The like buttons act on the item now playing; a signed-in user sees its like state. */
    private fun showLike(metaType: String, metaId: String) {
        mCallbackScreen.setMetaType(metaType)
        mCallbackScreen.setMedtaId(metaId)
        mCallbackScreen.initFavorite(mViewModel)
    }

    /** An adult item needs a signed-in user; a foreign-blocked item plays only at home. */
    private fun isBlocked(grade: String?, foreignRight: String?): Boolean {
        val adult = grade == "05" // the code of 19 and over
        if (adult && !isUserTokenValidCondition()) {
            // The adult flag is true only for an adult item without a valid sign-in and is cleared
            // on every other check.
            mPlayerControlsViewModel.getIsAdult().value = true
            requestNoService("adult")
            return true
        }
        mPlayerControlsViewModel.getIsAdult().value = false
        // The flag is inverted: a foreignRight of "N" passes "Y", while null or anything else
        // passes "N".
        if (isForeignBlockCondition(if (foreignRight == "N") "Y" else "N")) {
            requestNoService("foreign")
            return true
        }
        return false
    }

    private fun play(url: String) {
        // Any error overlay from an earlier item is hidden before playing.
        mBinding.tvNoService.visibility = View.GONE
        mBinding.clVodPlayerErrorBackground.visibility = View.GONE
        val title = mCurrentItem?.program_title ?: mCurrentClip?.clipTitle ?: mNonBroadcastItem?.title
        val image = mCurrentItem?.image_h ?: mCurrentClip?.imageH ?: mNonBroadcastItem?.imageW
        // A missing duration counts as 0, and items that are not episodes always pass 0.
        val duration = mCurrentItem?.media_list?.firstOrNull()?.duration ?: 0
        val item = PlaylistItem.Builder().file(url).title(title).image(image).duration(if (mVodType == "VOD") duration else 0).build()
        // A playlist with this one item.
        val playList = VodPlayerFragmentSamplePlayList().apply { add(item) }
        val isEpisode = mVodType == "VOD"
        mPlayerControlsViewModel.setIsVodType(mVodType)
        // Setup waits for the ad check, so the pre-roll is known before playback starts.
        viewLifecycleOwner.lifecycleScope.launch {
            // an episode plays its pre-roll first when the ad control allows it (vodpre)
            val preRoll = if (isEpisode) vodAdTag(Constant.UseAD.Type.vodPre, vastConfigUrl.getPRE_ROLL_VOD(), vastConfigSlotCount.getPRE_ROLL()) else null
            val config = PlayerConfig.Builder().playlist(playList).autostart(true)
            // The break has offset "pre", so the ad plays before the content.
            preRoll?.let { config.advertisingConfig(VastAdvertisingConfig.Builder().schedule(listOf(AdBreak.Builder().tag(it).offset("pre").build())).build()) }
            mPlayer.setup(config.build())
        }
    }

    fun playSequence(index: Int) {
        // An index outside the list is ignored: next on the last episode does nothing.
        if (index in mPlayList.indices) settingSequence(mPlayList[index], index)
    }

    private fun updateSequenceState() {
        mViewModel.setIsFirstSequence(mPlayListIndex <= 0)
        // With an empty list and index 0 both flags are true, since 0 >= -1.
        mViewModel.setIsLastSequence(mPlayListIndex >= mPlayList.size - 1)
        mPlayerControlsViewModel.setIsFirstSequence(mPlayListIndex <= 0)
        mPlayerControlsViewModel.setIsLastSequence(mPlayListIndex >= mPlayList.size - 1)
    }

    fun settingPlayList(list: List<KVodReplayContentDetail>) {
        // A copy, so later changes to the caller's list do not affect playback order.
        mPlayList = list.toList()
        updateSequenceState()
    }

    fun setPlayListIndex(index: Int = 0) {
        // Only the position and the first/last flags change; the item playing stays the same.
        mPlayListIndex = index
        updateSequenceState()
    }

    fun setSequence(position: Int) {
        // Unlike setPlayListIndex, the first/last flags are not recomputed here.
        mPlayListIndex = position
        mPlayerControlsViewModel.setSelectedSequence(position)
    }

    fun settingViewList(viewList: List<View>?) { mViewList = viewList }

    /**
     * Appends; the list is only ever added to.
     */
    fun settingMoreViewList(viewList: List<View>?) { viewList?.let { mMoreViewList.addAll(it) } }

    fun setViewListSize(size: Int) { mViewListSize = size }

    /** The episode list asks for a new episode through the sequence dialog of the controls. */
    fun selectSequenceDialog() {
        // Selects the callback screen's first tab.
        mCallbackScreen.getTlVodCallback().getTabAt(0)?.select()
    }

    // clips (highlights)
    fun getClipList(list: List<KVodHighlightDetail>) { mClipList = list.toList() }

    fun settingHighlight(clip: KVodClipDetail) {
        stopWatchHistory()
        mIsInitReplay = false
        mVodType = "CLIP"
        mCurrentClip = clip
        mCurrentItem = null
        // The quality whose address equals mediaUrl; if two share it the later, higher one wins,
        // and none gives "".
        mBitrate = clipQualities(clip).lastOrNull { it.second == clip.mediaUrl }?.first.orEmpty()
        mWatchHistoryViewModel.updateCurrentClipItem(clip)
        mCallbackScreen.settingTitle(clip.clipTitle, clip.description ?: "")
        clip.clipId?.let { showLike("clip", it) }
        val url = clip.mediaUrl
        // As with episodes, a missing address shows the no-service state.
        if (url.isNullOrEmpty()) requestNoService("no_media") else mViewModel.getStreamItem(url, getSpUserToken() ?: "")
    }

    fun updateClipItemForWatchHistory(clip: KVodClipDetail) {
        val token = getSpUserToken()
        // Both the token and the clip id must be non-empty before history is asked for.
        if (!token.isNullOrEmpty() && !clip.clipId.isNullOrEmpty()) mViewModel.getPlayHistoryList(token, "CLIP", clip.clipId!!)
    }

    fun getSmrData(programCode: String) { if (programCode.isNotEmpty()) mViewModel.getSmrParamItem(programCode) }

    fun requestClipList() {
        mCallbackScreen.setTabLayoutToHighLight()
    }

    // non-broadcast items
    fun getNonBroadcastItem(): KVodNonBroadcastItemX? = mNonBroadcastItem

    fun settingNonBroadcast(mNonBroadcastItem: KVodNonBroadcastItemX, index: Int) {
        stopWatchHistory()
        this.mNonBroadcastItem = mNonBroadcastItem
        mIsInitReplay = false
        mVodType = "NON"
        mPlayListIndex = index
        mCurrentItem = null
        mCurrentClip = null
        mWatchHistoryViewModel.updateCurrentNonBroadItem(mNonBroadcastItem)
        mCallbackScreen.settingTitle(mNonBroadcastItem)
        // The detail arrives in the nonBroadcastDetail observer, which asks for the stream.
        mNonBroadcastItem.contentId?.let { mViewModel.getNonBroadcastDetailItem(it) }
    }

    /**
     * Non-broadcast items are not in mPlayList, so the caller supplies first and last.
     */
    fun settingNonBroadcastControl(isFirst: Boolean, isLast: Boolean) {
        mViewModel.setIsFirstSequence(isFirst)
        mViewModel.setIsLastSequence(isLast)
        mPlayerControlsViewModel.setIsFirstSequence(isFirst)
        mPlayerControlsViewModel.setIsLastSequence(isLast)
    }

    fun setReplayFragment(fragment: ReplayFragment, viewModel: VodPlayerCallbackScreenViewModel) {
        mReplayFragment = fragment
        if (mIsPlayRecent) fragment.setProgramId(programId)
        // A second stream observer on the replay fragment's view model; a null address is ignored
        // here rather than showing no service.
        viewModel.streamData.observe(viewLifecycleOwner) { stream -> stream.streamUrl?.let { play(it) } }
    }

    fun setHighLightFragment(fragment: HighLightFragment) { mHighLightFragment = fragment }

    fun setVodType(type: String) { mVodType = type }
    fun getVodType(): String = mVodType
    fun setVodListener(type: String) { mListeners.add(type) }
    fun removeVodListener(type: String) { mListeners.remove(type) }

    fun getProgramCode(): String? = programCode
    fun getProgramId(): String? = programId
    fun getIsHoldBack(): Boolean = mIsHoldBack
    fun isInitReplay(): Boolean = mIsInitReplay
    fun getIsPlayRecent(): Boolean = mIsPlayRecent
    fun getIsInitClipFragment(): Boolean = !mClipId.isNullOrEmpty()

    /** A programme that has no episodes of its own: draws its detail and opens the highlights. */
    fun initDrawUi(programCode: String) {
        this.programCode = programCode
        // Asked for directly, without requestProgramDetail's empty-code check.
        mViewModel.getProgramDetailItem(programCode)
        requestClipList()
    }

    fun setLottieAnimation(isLoading: Boolean) {
        mPlayerFragment.mPlayerImageView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** Shows the player's no-service state; reason names the cause for the log. */
    fun requestNoService(reason: String) {
        // The player may not exist yet when an early check fails.
        if (this::mPlayer.isInitialized) mPlayer.stop()
        stopWatchHistory()
        mBinding.clVodPlayerErrorBackground.visibility = View.VISIBLE
        mBinding.tvNoService.visibility = View.VISIBLE
        // Only "adult" gets its own message; every other reason shows the general one.
        mBinding.tvNoService.text = getString(if (reason == "adult") R.string.vod_no_service_adult else R.string.vod_no_service)
    }

    fun updateTimer() {
        mControlsTimer?.cancel()
        // Each call restarts the countdown; after 3 s the controls hide and the timer cancels
        // itself. The work is posted to the UI thread, and nothing happens without an activity.
        mControlsTimer = timer(initialDelay = 3000L, period = 3000L) {
            activity?.runOnUiThread { mPlayerControlsViewModel.setControllerUiVisible(false) }
            cancel()
        }
    }

    fun expandPlayer() {
        // The flag is cleared before the transition so the transition listener reads the new mode.
        mIsInPlayerCollapseMode = false
        mBinding.videoMotionLayout.transitionToEnd()
    }

    fun collapsePlayer() {
        // Set before the transition: the listener acts on the collapsed state only while this flag
        // is true.
        mIsInPlayerCollapseMode = true
        mBinding.videoMotionLayout.transitionToStart()
        mPlayerControls.hideControls()
        changeMiniPlayerControl()
    }

    /** While the player is small, a swipe may remove it. */
    fun enableRemovedMotionTransition() {
        // A swipe can remove the player only while it is collapsed.
        mBinding.videoMotionLayout.isInteractionEnabled = mIsInPlayerCollapseMode
    }

    // watch history: START on the first frame, ING every minute, PAUSE and END
    override fun onFirstFrame(event: FirstFrameEvent) {
        // The saved position is used once and then reset.
        if (mResumePosition > 0) { mPlayer.seek(mResumePosition); mResumePosition = 0.0 }
        // an episode's record is built from its detail: a first frame before the detail starts it when the detail comes
        mIsHistoryStartPending = mVodType == "VOD" && mWatchHistoryViewModel.liveDataCurrentVodItem.value?.contentsId != mCurrentItem?.contents_id
        if (!mIsHistoryStartPending) sendWatchHistory(WatchHistoryType.START)
        mWatchHistoryTimer?.cancel()
        // The previous timer is cancelled so only one runs; ING is sent every 60 s, starting 60 s
        // in, on the UI thread.
        mWatchHistoryTimer = timer(initialDelay = WATCH_HISTORY_PERIOD, period = WATCH_HISTORY_PERIOD) {
            activity?.runOnUiThread { sendWatchHistory(WatchHistoryType.ING) }
        }
    }

    /**
     * PAUSE is sent for every pause event.
     */
    override fun onPause(event: PauseEvent) = sendWatchHistory(WatchHistoryType.PAUSE)

    override fun onComplete(event: CompleteEvent) {
        stopWatchHistory()
        // A null setting counts as off; only episodes continue to the next one.
        val consecutive = mPlayerControlsViewModel.getIsVodConsPlay().value == true
        if (mVodType == "VOD" && consecutive) playSequence(mPlayListIndex + 1)
    }

    override fun onError(event: ErrorEvent) = requestNoService("error")

    /**
     * An ad before the episode (position 0) counts down on screen until its skip button shows
     * (VodPlayerFragmentPreRollTimerTask); a mid-roll is skipped after 15 seconds (VodPlayerFragmentMidRollTimerTask).
     */
    override fun onAdStarted(event: AdStartedEvent) {
        mAdSkipTimer?.cancel()
        mAdSkipTimer = Timer()
        // An ad at position 0 or earlier counts as a pre-roll, any later one as a mid-roll.
        if (mPlayer.position <= 0) {
            preRollTimeCount = 0
            mPlayerControls.mAdCount.visibility = View.VISIBLE
            mPlayerControls.mAdSkip.visibility = View.GONE
            mAdSkipTimer?.schedule(VodPlayerFragmentPreRollTimerTask(this), 0L, 1000L)
        } else {
            midRollTimeCount = 0
            mAdSkipTimer?.schedule(VodPlayerFragmentMidRollTimerTask(this), 0L, 1000L)
        }
    }

    /**
     * Stops the countdown and hides the ad count and skip views.
     */
    override fun onAdComplete(event: AdCompleteEvent) { mAdSkipTimer?.cancel(); mAdSkipTimer = null; mPlayerControls.mAdCount.visibility = View.GONE; mPlayerControls.mAdSkip.visibility = View.GONE }

    /**
     * Same cleanup as a completed ad.
     */
    override fun onAdSkipped(event: AdSkippedEvent) { mAdSkipTimer?.cancel(); mAdSkipTimer = null; mPlayerControls.mAdCount.visibility = View.GONE; mPlayerControls.mAdSkip.visibility = View.GONE }

    @SuppressLint("HardwareIds")
    private fun sendWatchHistory(type: WatchHistoryType) {
        // Once detached, requireContext would throw, so nothing is sent.
        if (!isAdded) return
        // Position truncated to whole seconds.
        mWatchHistoryViewModel.updateCurrentPlayTime(mPlayer.position.toInt())
        val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // Non-broadcast items send no history.
        when (mVodType) {
            "CLIP" -> mCurrentClip?.clipId?.let { mWatchHistoryViewModel.registerClipWatchHistory(type, it, deviceId) }
            "VOD" -> mCurrentItem?.contents_id?.let { mWatchHistoryViewModel.registerVodWatchHistory(type, it, deviceId) }
        }
    }

    private fun stopWatchHistory() {
        mIsHistoryStartPending = false
        // END is sent only if a history timer ran, that is after a first frame; an item that never
        // started sends none.
        if (mWatchHistoryTimer != null) {
            mWatchHistoryTimer?.cancel()
            mWatchHistoryTimer = null
            sendWatchHistory(WatchHistoryType.END)
        }
    }

    override fun onDestroyView() {
        // Marks the view as gone before history, timers and the player are stopped.
        mIsLeave = true
        stopWatchHistory()
        mControlsTimer?.cancel()
        mAdSkipTimer?.cancel()
        // The player may never have been created if the view goes before initPlayer.
        if (this::mPlayer.isInitialized) mPlayer.stop()
        super.onDestroyView()
    }
}
