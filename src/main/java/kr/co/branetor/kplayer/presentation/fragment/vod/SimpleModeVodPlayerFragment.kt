package kr.co.branetor.kplayer.presentation.fragment.vod

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import action.ActivityAction
import auth.PermissionHelper
import base.BaseFragment
import base.PlayerHandler
import bridge.PlayerBridge
import com.bumptech.glide.Glide
import defaults.RequestDefaults
import events.CompleteEvent
import events.FirstFrameEvent
import events.PauseEvent
import events.PlayEvent
import java.util.Timer
import kr.co.branetor.domain.enumeration.ChannelLogoType
import kr.co.branetor.domain.enumeration.WatchHistoryType
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel
import kr.co.branetor.kplayer.databinding.FragmentSimpleVodPlayerBinding
import kr.co.branetor.kplayer.normal.vod.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.normal.vod.VodPlayerControlsViewModel
import kr.co.branetor.kplayer.simple.SimpleMainActivity
import kr.co.branetor.kplayer.utility.KBSPlusUtil
import listeners.CompleteListener
import listeners.FirstFrameListener
import listeners.PauseListener
import listeners.PlayListener
import logo.ChannelLogoHelper
import notice.NoticeAction
import popup.NoticeDialog
import prefs.NetworkHelper
import request.ContentRequest
import request.ContentRequestBuilder
import request.RequestOptions
import state.AppState
import state.PlaybackState
import strings.StringHelper
import task.SessionTask
import vodplayer.CommitAction
import vodplayer.PlayerControls
import vodplayer.PlayerFragment
import vodplayer.PlayerTimerTask
import vodplayer.PlaylistState

class SimpleModeVodPlayerFragment : BaseFragment<FragmentSimpleVodPlayerBinding>(3),
    FirstFrameListener, PlayListener, PauseListener, CompleteListener {

    lateinit var mPlayerFragment: PlayerFragment
    lateinit var mPlayerControls: PlayerControls
    lateinit var mCallbackScreen: SimpleVodCallbackScreen

    var dialog: NoticeDialog? = null

    var isLandscape: Boolean = false
    var tabletLayout: Boolean = false

    var isPaused: Boolean = false
    var autoPlay = true
    var sortOrder: String = "program_planned_date|desc"

    var seekResetPending = false

    var pendingIndex: Int? = null
    var dialogShown = false

    var bundle: Bundle? = null

    var isFirstFrameShown = false

    val contentList = ArrayList<KVodReplayContentDetail?>()
    val playlist = PlaylistState(0)

    var selectedIndex = 0
    var isRecent = false

    var ageWarningShown = false
    var isActive = true

    private val controlsViewModel: VodPlayerControlsViewModel by viewModels()
    fun getControlsViewModel(): VodPlayerControlsViewModel {
        return controlsViewModel
    }
    private val callbackViewModel: VodPlayerCallbackScreenViewModel by viewModels()
    fun getCallbackViewModel(): VodPlayerCallbackScreenViewModel {
        return callbackViewModel
    }
    private val watchHistoryViewModel: WatchHistoryViewModel by activityViewModels()
    fun getWatchHistoryViewModel(): WatchHistoryViewModel {
        return watchHistoryViewModel
    }

    var previewTimer: Timer? = null
    val handler = PlayerHandler(this)

    var page = 1
    var loopTimer: Timer? = null

    val pendingItems = ArrayList<Any>()

    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    /**
     * Back presses land here rather than popping the back stack. Fullscreen is left first, and
     * home is reached only when not in fullscreen.
     */
    fun goBack() {
        LogManager.kbsPlusLog("goBack 함수 실행")
        if (AppState.isInitialized == false) {
            (AppState.player as PlayerBridge?)?.setFullscreen(false, false)
            // A new Timer is made on each call; the task runs once after 100 ms.
            Timer().schedule(PlayerTimerTask(this, 0), 100)
        } else if ((AppState.player as PlayerBridge?)?.playerState?.isFullscreen == true) {
            (AppState.player as PlayerBridge?)?.setFullscreen(false, false)
            (activity as SimpleMainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT// 가로 모드 종료
        } else {
            findNavController().navigate(R.id.rennoTroFragment)
        }
    }

    fun showNoServiceDialog(error: String) {
        LogManager.kbsPlusLog("noServiceDialog 함수 실행 : $error")
        // Set first, so a later checkNetworkAlert("mobile") returns without opening the mobile
        // data dialog.
        dialogShown = true
        dialog?.let {
            it.dismiss()
            dialog = null
        }
        mPlayerControls.binding.layout.visibility = View.GONE
        mPlayerControls.binding.clNoService.visibility = View.VISIBLE
        (AppState.player as PlayerBridge?)?.stop()
        playlist.clear()
        mCallbackScreen.mBinding.tvSimpleVodCallbackTitlePreview.visibility = View.INVISIBLE
        // Any other error string leaves tvNoService and clTest as they were.
        when (error) {
            "use_ma" -> {
                mPlayerControls.binding.tvNoService.setText(getString(R.string.simple_vod_no_service))
                mCallbackScreen.mBinding.clTest.visibility = View.VISIBLE
            }
            "network" -> {
                mPlayerControls.binding.tvNoService.setText(getString(R.string.vod_no_service_network))
                mCallbackScreen.mBinding.clTest.visibility = View.VISIBLE
            }
            "ip" -> {
                mPlayerControls.binding.tvNoService.setText(getString(R.string.vod_ip))
                mCallbackScreen.mBinding.clTest.visibility = View.GONE
            }
        }
    }

    /**
     * index must be within contentList. When recommend is false, program_id must be non-null or
     * the !! below throws.
     */
    fun updateContentInfo(index: Int, recommend: Boolean) {
        // A null or empty grade code leaves the age icon's visibility as it was.
        if (!contentList[index]?.deliberation_grade_code.isNullOrEmpty()) {
            mPlayerControls.binding.ivSimpleVodHeaderAge.visibility = View.VISIBLE
            when (contentList[index]?.deliberation_grade_code) { // 연령 아이콘
                "01" -> {
                    Glide.with(requireContext()).load(R.drawable.icon_age_all).into(mPlayerControls.binding.ivSimpleVodHeaderAge)
                    Glide.with(requireContext()).load(R.drawable.icon_age_all).into(mPlayerControls.binding.ivSimpleVodHeaderAge)
                }
                "02" -> {
                    Glide.with(requireContext()).load(R.drawable.icon_age_7).into(mPlayerControls.binding.ivSimpleVodHeaderAge)
                }
                "03" -> {
                    Glide.with(requireContext()).load(R.drawable.icon_age_12).into(mPlayerControls.binding.ivSimpleVodHeaderAge)
                }
                "04" -> {
                    Glide.with(requireContext()).load(R.drawable.icon_age_15).into(mPlayerControls.binding.ivSimpleVodHeaderAge)
                }
                "05" -> {
                    Glide.with(requireContext()).load(R.drawable.icon_age_19).into(mPlayerControls.binding.ivSimpleVodHeaderAge)
                }
                "06" -> {
                    Glide.with(requireContext()).load(R.drawable.icon_age_all).into(mPlayerControls.binding.ivSimpleVodHeaderAge)
                }
                else -> {
                    mPlayerControls.binding.ivSimpleVodHeaderAge.visibility = View.GONE
                }
            }
        }
        if (AppState.ageWarningRequested) ageWarningShown = true
        if (index == 0) {
            // The play button state is updated only for the first item.
            controlsViewModel.playButtonState.i(!isPaused)
        }
        if (!recommend) {
            callbackViewModel.loadContent(contentList[index]?.program_id!!)
        }
        LogManager.kbsPlusLog(("setChannelLogo" + " " + "함수 실행"))
        // The logo is taken from contentList[selectedIndex]; a null or empty channel_code is
        // passed as an empty string.
        val channelImageUrl = ChannelLogoHelper.getLogoUrl((if (contentList[selectedIndex]?.channel_code.isNullOrEmpty()) "" else contentList[selectedIndex]?.channel_code)!!, ChannelLogoType.WHITE)
        activity?.runOnUiThread(ActivityAction(this, 22, channelImageUrl))

        with (controlsViewModel.captionAvailable) {
            val nullOrEmpty = contentList[index]?.closed_caption
            // Captions count as available when either closed_caption or custom_caption is
            // non-empty.
            i(nullOrEmpty.isNullOrEmpty().not()
                    || contentList[index]?.custom_caption?.isNotEmpty() == true)
        }
        mCallbackScreen.setTitle(contentList[index])
        mPlayerControls.setHeader(contentList[index])
        // A title of "A" with number 3 reads "A3화"; a null part is rendered as the text "null".
        mPlayerControls.binding.tvSimpleVodHeaderTitle
            .contentDescription = "${contentList[index]?.title}${contentList[index]?.program_sequence_number}화"
    }

    override fun onPause(dcPauseEventIn: PauseEvent) {
        LogManager.kbsPlusLog("onPause 함수 실행")
        // Queues message 13 to arrive 60000 ms (60 s) after the pause.
        handler.sendEmptyMessageDelayed(13, 60000)
    }

    override fun onFirstFrame(dcFirstFrameEventIn: FirstFrameEvent) {
        LogManager.kbsPlusLog(("onFirstFrame" + " " + "함수 실행"))
        handler.sendEmptyMessage(11)
        // One-shot flag: when set, this frame keeps the seekbar where it is, and the flag is
        // cleared either way.
        if (!seekResetPending) {
            mPlayerControls.binding.seekbar.progress = 0
        }
        seekResetPending = false
    }

    override fun onPlay(dcPlayEvent: PlayEvent) {
        LogManager.kbsPlusLog(("onPlay" + " " + "함수 실행"))
        if (KBSPlusUtil.getConnectNetworkType(requireContext()) == 1) { // 와이파이 연결 상태
            if (NetworkHelper.get().isMobileDataAllowed() == true) {
                // The old timer is cancelled before a new one starts, so only one repeating task
                // runs. It starts at once and repeats every 60000 ms. For network type 1 it runs
                // only when mobile data is allowed.
                previewTimer?.cancel()
                previewTimer = Timer()
                previewTimer?.schedule(PlayerTimerTask(this, 2), 0, 60000)
            }
        } else {
            previewTimer?.cancel()
            previewTimer = Timer()
            previewTimer?.schedule(PlayerTimerTask(this, 2), 0, 60000)
        }
        mCallbackScreen.mBinding.tvSimpleVodCallbackTitlePreview.text = getString(R.string.three_minute_preview)
        mPlayerControls.binding.threeMinutePreviewTextView.text = "3분 미리보기 중입니다 "
        mPlayerControls.controlsBinding.run {
            playNextToggle.visibility = View.VISIBLE
            playPreviousToggle.visibility = View.VISIBLE
        }
    }

    override fun onComplete(dcCompleteEventIn: CompleteEvent) {
        LogManager.kbsPlusLog("onComplete 함수 실행")

        handler.sendEmptyMessage(14)
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()    // 뷰 상태 갱신

    }

    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated SimpleModeVodPlayerFragment")
        val manager = parentFragmentManager
        val transaction =  manager.beginTransaction()
        // The callback is bound to this fragment's lifecycle and drops out when that lifecycle is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        transaction.run {
            // The player fragment goes into the parent fragment manager, not the child one, so it
            // does not go away with this fragment; onDestroyView removes it explicitly.
            add(binding.videoFragmentContainer.id, mPlayerFragment) // 재생화면 넣음
            runOnCommit(CommitAction(this@SimpleModeVodPlayerFragment, 0))
            commit()
        }

        arguments?.let {
            this.bundle = it
            with (AppState) {
                // Missing keys become empty strings, which overwrite whatever AppState held
                // before.
                programCode = it.getString("program_code", "") ?: ""
                programId = it.getString("program_id", "") ?: ""
            }
            // bundle was assigned it just above, and getBoolean gives false when the key is
            // absent.
            isRecent = bundle?.getBoolean("is_recent", false)!!
            // programCode wins over programId. The episode list loads 40 items per page in
            // sortOrder. With neither value set, a toast is shown and goBack runs. Null arguments
            // load nothing.
            if (AppState.programCode.isNotEmpty()) {
                callbackViewModel.loadEpisodeList(page, 40, AppState.programCode, sortOrder)
            } else if (AppState.programId != "") {
                callbackViewModel.loadContent(AppState.programId)

            } else {
                Toast.makeText(requireContext(), "재생할 수 없는 영상입니다", Toast.LENGTH_SHORT).show()
                goBack()
            }
        }

        if (KBSPlusUtil.checkTablet(requireContext())) {
            resetMargins()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Leaves rotation free; goBack forces portrait again when leaving fullscreen.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        LogManager.kbsPlusLog("onConfigurationChanged 함수 실행 : ${newConfig.orientation}")
        super.onConfigurationChanged(newConfig)
        if (KBSPlusUtil.checkTablet(requireContext())) {
            resetMargins()
        }
    }

    override fun onDestroyView() {
        LogManager.kbsPlusLog("onDestroyView 함수 실행")
        previewTimer?.cancel()
        previewTimer = null
        // The position is read and the END history is sent before AppState.player is set to null
        // below, so this block must stay ahead of that reset. END is sent only when a content
        // detail exists and the player state is not 4.
        val detail = watchHistoryViewModel.contentDetail.value as KVodContentDetail?
        if (detail != null) {

            watchHistoryViewModel.watchPosition.i((AppState.player as PlayerBridge?)?.playerState?.position?.toInt())

            val state = (AppState.player as PlayerBridge?)?.playerState?.state ?: 0

            if (state != 4)
            {
                watchHistoryViewModel.sendWatchHistory(
                    WatchHistoryType.END,
                    detail.programId ?: "",
                    AppState.currentPlayTime()
                )
            }
        }

        AppState.isPlayerActive = false
        AppState.currentContent = null
        AppState.player = null
        AppState.programCode = ""
        AppState.programId = ""
        AppState.playerConfig = null
        AppState.isPreviewMode = false
        AppState.contentKey = ""
        AppState.contentUrl = ""
        AppState.playbackState = PlaybackState.NULL

        // Drops pending handler messages, including the 60-second one queued by onPause, so none
        // of them runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
        parentFragmentManager.beginTransaction().run {
            remove(mPlayerFragment)
            // onDestroyView can run after the activity state is saved, when a plain commit() would
            // throw IllegalStateException.
            commitAllowingStateLoss()
        }
        super.onDestroyView()
    }

    /**
     * Steps run as "mobile", then "continue", then "startPlayer". Any string other than "mobile"
     * or "continue" goes straight to requestPlay.
     */
    fun checkNetworkAlert(condition: String) { // 모바일 팝업 확인
        LogManager.kbsPlusLog("checkAlert 함수 실행 : $condition")
        if (condition == "mobile") {
            if ((KBSPlusUtil.getConnectNetworkType(requireContext()) == 0) && (NetworkHelper.get().isMobileDataAllowed() == false)) { // 모바일 연결 상태
                LogManager.kbsPlusLog("showUiMobileDataAlertDialog 함수 실행")
                // The dialog is not opened again once dialogShown is true.
                if (dialogShown == true) return
                dialog = NoticeDialog(0).apply {
                    this.listener = NoticeAction(this@SimpleModeVodPlayerFragment, 3)
                    show(childFragmentManager, tag)
                }
            } else {
                checkNetworkAlert("continue")
            }
        } else if (condition == "continue") {
            if (AppState.programId.length > 0) { // 프로그램 아이디
                val programId = AppState.programId
                if (PermissionHelper.hasPermission()) {
                    callbackViewModel.checkWatchAuth(NetworkHelper.get().getUserId(), "vod", programId)
                } else {
                    checkNetworkAlert("startPlayer")
                    // The session task runs only for a non-blank user id, after the player start
                    // is requested.
                    if (!StringHelper.isBlank(NetworkHelper.get().getUserId())) {
                        SessionTask(12).execute()
                    }
                }
            } else {
                checkNetworkAlert("startPlayer")
            }
        } else {
            callbackViewModel.requestPlay()
        }
    }

    fun buildPlaybackRequest(): ContentRequest {
        // Closes the option panel if it is open; a closed panel is left as is.
        if (controlsViewModel.isOptionVisible.value == true) controlsViewModel.isOptionVisible.i(!controlsViewModel.isOptionVisible.value!!)

        val builder = ContentRequestBuilder()
        val options = RequestDefaults.createOptions()
        builder.options = RequestOptions(options)
        // The request holds this fragment's shared playlist instance.
        builder.playlist = playlist
        builder.autostart = true
        return builder.build()
    }

    /**
     * Zeroes every margin of both remote panels. Reassigning layoutParams makes them lay out
     * again. It runs on tablets at creation and on each configuration change.
     */
    fun resetMargins() {
        val params1 = binding.contentViewContainer.mBinding.clSimpleVodCallbackRemoteSequence
            .layoutParams as ViewGroup.MarginLayoutParams
        val params2 = binding.contentViewContainer.mBinding.clSimpleVodCallbackRemoteSound
            .layoutParams as ViewGroup.MarginLayoutParams
        val margin = 0
        val marginBottom = 0
        params1.setMargins(margin, marginBottom, margin, marginBottom)
        params2.setMargins(margin, marginBottom, margin, marginBottom)
        binding.contentViewContainer.mBinding.clSimpleVodCallbackRemoteSequence.layoutParams = params1
        binding.contentViewContainer.mBinding.clSimpleVodCallbackRemoteSound.layoutParams = params2
    }

}
