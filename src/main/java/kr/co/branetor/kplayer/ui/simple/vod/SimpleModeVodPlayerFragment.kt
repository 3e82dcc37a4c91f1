/*
 * Hosts a simplified VOD player screen. It embeds an injected player content fragment, listens to
 * that player's events and mirrors the shared PlaybackSession cast player into SimpleVODViewModel
 * and the activity-scoped watch-history view model. Control starts in onAttach, where the
 * component manager supplies mPlayerFragment. afterViewCreated then adds that fragment and runs
 * SimpleVodInitTask once the add commits, and checkAlert chains from a mobile-data check to a
 * VodLoadTask launch. Player callbacks start and cancel the playJob and positionJob coroutines and
 * record START, PAUSE and END history events, and onDestroyView undoes all of this. The context
 * and layout inflater overrides wrap the host context in FragmentContextWrapper, so lookups from
 * this fragment's views go through it.
 */
package kr.co.branetor.kplayer.ui.simple.vod

import dispatch.UiActionHandler
import cache.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import check.Checks
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.tj1
import com.google.android.gms.internal.measurement.n4_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import component.Supplier
import app.util.PlayerController
import app.ui.simplevod.GeneratedComponentHolder
import ui.dialog.SequenceSelectDialog
import ui.dialog.VodAlertDialog
import event.CompleteEvent
import event.ErrorEvent
import event.FirstFrameEvent
import event.FullscreenEvent
import event.PauseEvent
import event.PlayEvent
import event.TimeEvent
import app.bridge.MultiHandler
import app.inject.FragmentComponentManager
import app.inject.FragmentContextWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.FirebaseEventLog
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType
import kr.co.branetor.kplayer.databinding.FragmentSimpleVodPlayerBinding
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding
import listener.CompleteListener
import listener.ErrorListener
import listener.FirstFrameListener
import listener.FullscreenListener
import listener.PauseListener
import listener.PlayListener
import listener.PlaylistCompleteListener
import listener.TimeListener
import app.vod.adapter.HostBridge
import app.playback.PlaybackSession
import app.ui.simplevod.SimpleVodInitTask
import app.ui.simplevod.VodBackgroundTask
import app.ui.simplevod.VodLoadTask
import task.PositionUpdateTask
import ui.ContentFragment

class SimpleModeVodPlayerFragment : BaseFragment<FragmentSimpleVodPlayerBinding>(R.layout.fragment_simple_vod_player),
    FirstFrameListener,
    PlayListener,
    PauseListener,
    CompleteListener,
    PlaylistCompleteListener,
    FullscreenListener,
    ErrorListener,
    TimeListener,
    Supplier {
    /**
     * Created lazily, once, by initComponentContext; getContext returns this wrapper instead of
     * the raw host context.
     */
    var componentContext: FragmentContextWrapper? = null
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Assigned only in the onAttach overloads; touching it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPlayerFragment: ContentFragment
    /**
     * Runs VodBackgroundTask while playing; onPlay replaces it, and onPause, onComplete and
     * onDestroyView cancel it.
     */
    var playJob: Job? = null
    var positionJob: Job? = null
    /**
     * Kept so showNoServiceDialog can dismiss an open mobile-data dialog before showing the
     * no-service view.
     */
    var mobileDataDialog: VodAlertDialog? = null
    /**
     * Set once in initComponentContext; when true, getContext still returns the wrapper after the
     * fragment has lost its host context.
     */
    var contextFixDisabled = false
    /**
     * Shared by both onAttach overloads, so mPlayerFragment is fetched only once even when both
     * run.
     */
    var injected = false
    val simpleVodViewModel: SimpleVODViewModel by viewModels()
    private val watchHistoryViewModel: WatchHistoryViewModel by activityViewModels()
    var autoPlay = true

    private val componentLock = Any()

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating a manager.
     */
    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager =
                        FragmentComponentManager(
                            this
                        )
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun afterViewCreated() {
        val transaction =
            parentFragmentManager.beginTransaction()

        FirebaseCrashlytics.getInstance().log("afterViewCreated")
        // R.id.playerView
        binding.playerView.let {
            // The player fragment is added through the parent fragment manager into the playerView
            // container, and onDestroyView removes it through that same manager.
            transaction.add(
                it.id,
                mPlayerFragment
            )
        }
        // runOnCommit defers SimpleVodInitTask with mode 0 until the add has been applied, so the
        // task finds the player fragment in place; goBack posts the same task with mode 1.
        transaction.runOnCommit(SimpleVodInitTask(this, 0))
        transaction.commit()
    }


    /**
     * 태블릿일때, 화면 변화시, 화면UI 변경
     * */
    fun changeTabletUI() {
        // Runs only from onConfigurationChanged when the device is detected as a tablet.
        FirebaseCrashlytics.getInstance().log("태블릿 감지, changeTabletUI 함수 실행")
        val sequenceLayout = binding.sequenceLayout
        val layoutParams = binding.sequenceLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Zeroes the margins of both layouts; assigning layoutParams back is what makes the views
        // lay out again with the new margins.
        layoutParams.setMargins(0, 0, 0, 0)
        sequenceLayout.layoutParams = layoutParams
        val soundLayout = binding.soundLayout
        val layoutParams2 = binding.soundLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams2.setMargins(0, 0, 0, 0)
        soundLayout.layoutParams = layoutParams2
    }


    /**
     * 네트워크, mobile정책 여부체크
     * */
    fun checkAlert(type: String) {
        // Works as a chain of string states. For example, "mobile" on Wi-Fi falls through to
        // "continue". With a valid token that launches VodLoadTask mode 1; otherwise it recurses
        // with "startPlayer", which reaches the final branch and launches mode 0. Any unrecognised
        // type string also ends up at mode 0.
        FirebaseCrashlytics.getInstance().log("checkAlert 함수 실행 : $type")

        if (type == "mobile") {
            var isMobileNetwork =
                KBSPlusUtil.getConnectNetworkType(requireContext()) == ConnectivityManager.TYPE_MOBILE
            if (isMobileNetwork && !AnalyticsLogger.getPreferences().isMobileDataAllowed) {
                FirebaseCrashlytics.getInstance().log("showUiMobileDataAlertDialog 함수 실행")

                var noServiceView = mPlayerFragment.getContent().binding.noServiceView
                // If the no-service view is already showing, no dialog is opened and loading stops
                // here.
                if (noServiceView.getVisibility() == View.VISIBLE) {
                    return
                }

                // 프래그먼트 부착 여부 확인
                requireContext()
                // requireContext throws IllegalStateException when detached, which stops the
                // method before the dialog is built.
                mobileDataDialog = VodAlertDialog(0)
                mobileDataDialog!!.listener = MultiHandler(this, 13)
                mobileDataDialog!!.show(getChildFragmentManager(), getTag())
            } else {
                //모바일 네트워크가 아니거나 모바일 데이터 사용이 허용된 경우
                checkAlert("continue")
            }
        } else if (type == "continue") {
            if (KBSPlusUtil.isUserTokenValidCondition()) {
                val model = simpleVodViewModel
                model.viewModelScope.launch(block = VodLoadTask(model, null, 1))
            } else {
                checkAlert("startPlayer")
                // The mode 0 load has already been launched by the recursive call when logout runs
                // for a non-blank stored token.
                if (AnalyticsLogger.getPreferences().userToken.isNotBlank()) {
                    val httpUrlManager = HostBridge()
                    httpUrlManager.logout()
                }
            }
        } else {
            val model = simpleVodViewModel
            model.viewModelScope.launch(block = VodLoadTask(model, null, 0))
        }
    }

    fun showNoServiceDialog(errorType: String) {
        // Hides the player layout, shows the no-service view and stops the cast player. Only the
        // three errorType strings checked below change the message and the callback screen; any
        // other value leaves both as they were.
        FirebaseCrashlytics.getInstance().log("noServiceDialog 함수 실행 : $errorType")

        if (mobileDataDialog != null) {
            mobileDataDialog!!.dismiss()
            mobileDataDialog = null
        }

        mPlayerFragment.getContent().binding.layout.setVisibility(View.GONE)
        mPlayerFragment.getContent().binding.noServiceView.setVisibility(View.VISIBLE)
        val castPlayer = PlaybackSession.castPlayer
        if (castPlayer != null) {
            (castPlayer as PlayerController).stop()
        }
        // Cleared after stopping, so updateButtonStates and goBack see no player from here on.
        PlaybackSession.castPlayer = null

        binding.callbackScreenThreeMinutePreviewTextView.setVisibility(View.INVISIBLE)
        if ("network" == errorType) {
            mPlayerFragment.getContent().binding.noServiceTextView
                .setText(getString(R.string.vod_no_service_network))
            binding.callbackScreen.setVisibility(View.VISIBLE)
        } else if ("ip" == errorType) {
            mPlayerFragment.getContent().binding.noServiceTextView
                .setText(getString(R.string.vod_ip))
            binding.callbackScreen.setVisibility(View.GONE)
        } else if ("use_ma" == errorType) {
            mPlayerFragment.getContent().binding.noServiceTextView
                .setText(getString(R.string.simple_vod_no_service))
            binding.callbackScreen.setVisibility(View.VISIBLE)
        }
    }

    fun startPositionUpdates() {
        // Cancelling first keeps a single PositionUpdateTask running, even when onFirstFrame fires
        // again.
        positionJob?.cancel()
        positionJob = lifecycleScope.launch(
            block = PositionUpdateTask(
                this@SimpleModeVodPlayerFragment,
                null,
                19
            )
        )
    }

    /**
     * Player 관련
     */
    override fun onComplete(completeEvent: CompleteEvent?) {
        FirebaseCrashlytics.getInstance().log("onComplete 함수 실행")
        // Stops the background job and records END before the button flags are refreshed.
        playJob?.cancel()
        watchHistoryViewModel.onPlayEvent(WatchHistoryType.END)
        updateButtonStates()
    }

    override fun onPause(pauseEvent: PauseEvent?) {
        FirebaseCrashlytics.getInstance().log("onPause 함수 실행")
        playJob?.cancel()
        watchHistoryViewModel.onPlayEvent(WatchHistoryType.PAUSE)
        updateButtonStates()
    }

    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent?) {
        FirebaseCrashlytics.getInstance().log("onFirstFrame 함수 실행")
        watchHistoryViewModel.onPlayEvent(WatchHistoryType.START)
        startPositionUpdates()
        // On resume, playback seeks to the saved playPosition, falling back to 0 when no history
        // data has been loaded.
        if (simpleVodViewModel.isResume.value == true) {
            val castPlayer = PlaybackSession.castPlayer
            if (castPlayer != null) {
                (castPlayer as PlayerController).seek(
                    (simpleVodViewModel.playHistory.value?.data?.playPosition
                        ?: 0).toDouble()
                )
            }
            val context = requireContext()
            var alert = ViewKtoastBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            alert.tvText.setText("마지막 시청 지점부터 재생됩니다.")
            // From API 30 a plain text Toast is shown and the method returns; below that, the
            // inflated custom view is passed to tj1.
            if (Build.VERSION.SDK_INT >= 30) {
                Toast.makeText(context, "마지막 시청 지점부터 재생됩니다.", Toast.LENGTH_SHORT).show()
                return
            }
            tj1.u(alert, tj1.k(context, 0))
        }
    }

    override fun onPlay(playEvent: PlayEvent?) {
        FirebaseCrashlytics.getInstance().log("onPlay 함수 실행")
        binding.callbackScreenSequenceButton.setVisibility(View.VISIBLE)
        playJob?.cancel()
        // Any earlier background job is cancelled above, so only one VodBackgroundTask runs at a
        // time.
        playJob = lifecycleScope.launch(block = VodBackgroundTask(this@SimpleModeVodPlayerFragment, null))
        mPlayerFragment.getContent().binding.moveForwardTenSecondButton.setVisibility(View.VISIBLE)
        mPlayerFragment.getContent().binding.moveBackTenSecondButton.setVisibility(View.VISIBLE)

        updateButtonStates()
    }

    fun updateButtonStates() {
        // Reads the player state three times, using 0 when there is no cast player. Traced: state
        // 3 gives isPlaying true, isMuted false and isVod false; state 5 gives true, true, true;
        // no player (0) gives true, true, false; states 2 and 6 give false, false, false.
        var castPlayer = PlaybackSession.castPlayer
        var state = if (castPlayer != null) (castPlayer as PlayerController).playerState.state else 0
        simpleVodViewModel.isPlaying.value = state != 6 && state != 2
        castPlayer = PlaybackSession.castPlayer
        state = if (castPlayer != null) (castPlayer as PlayerController).playerState.state else 0
        simpleVodViewModel.isMuted.value = state != 3 && state != 6 && state != 2
        castPlayer = PlaybackSession.castPlayer
        state = if (castPlayer != null) (castPlayer as PlayerController).playerState.state else 0
        simpleVodViewModel.isVod.value = state == 5
    }

    override fun onPlaylistComplete() {
        FirebaseCrashlytics.getInstance().log("PLAYLIST_COMPLETE 리스너 감지")
        // When useMa is "P", the preview-ended text is shown and the ten-second buttons are
        // hidden. Otherwise the next list loads from forwardId or backwardId, depending on
        // isForward; a null vodItem passes null.
        if (KBSPlusUtil.useMa.equals("P")) {
            binding.callbackScreenThreeMinutePreviewTextView
                .setText("3분 미리보기가 끝났습니다.")
            mPlayerFragment.getContent().binding.controllerThreeMinutePreviewTextView
                .setText("3분 미리보기가 끝났습니다.")
            mPlayerFragment.getContent().binding.moveForwardTenSecondButton.setVisibility(View.INVISIBLE)
            mPlayerFragment.getContent().binding.moveBackTenSecondButton.setVisibility(View.INVISIBLE)
        } else {
            simpleVodViewModel.loadVodList(
                if (PlaybackSession.isForward) PlaybackSession.vodItem?.forwardId else PlaybackSession.vodItem?.backwardId
            )
        }
    }

    override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
        FirebaseCrashlytics.getInstance().log("onFullscreen 함수 실행")
        simpleVodViewModel.isFullscreen.value = fullscreenEvent.fullscreen
    }

    override fun onError(error: ErrorEvent?) {
        // Only logs, to Crashlytics and as an analytics event under a fixed tag; nothing in the UI
        // changes.
        val msg = "onError 함수 실행, error : $error"
        val firebaseEventLog = FirebaseEventLog("check_fail_force_update", Bundle().apply {
            putString(
                "error",
                error.toString()
            )
        })
        FirebaseCrashlytics.getInstance().log(msg)
        AnalyticsLogger.logEvent(
            firebaseEventLog.bundle, firebaseEventLog.tag
        )
    }

    override fun onTime(timeEvent: TimeEvent) {
        // The seek bar shows the percentage played, with the multiplication done before the
        // division; for example, position 30 of duration 120 gives 100*30/120 = 25.
        mPlayerFragment.getContent().binding.playerSeekBar
            .setProgress(((100 * timeEvent.position) / timeEvent.duration).toInt())
        mPlayerFragment.getContent().binding.timeStart
            .setText(KBSPlusUtil.getFormattedTextOnSeekBar(timeEvent.position))
        mPlayerFragment.getContent().binding.timeEnd
            .setText(KBSPlusUtil.getFormattedTextOnSeekBar(timeEvent.duration))
        simpleVodViewModel.duration.value = timeEvent.duration.toInt()
    }

    fun showSequenceDialog() {
        var seqList: MutableList<String> = ArrayList()
        // Collects sequence numbers in history order, skipping null clips and clips without a
        // sequence number.
        PlaybackSession.history.forEach { clip ->
            clip?.programSequenceNumber?.let {
                seqList.add(
                    it
                )
            }
        }

        var dialog = SequenceSelectDialog(0, seqList)
        dialog.selectListener = UiActionHandler(this, 16)
        // The dialog is shown on the parent fragment manager, not on this fragment's child
        // manager.
        dialog.show(getParentFragmentManager(), dialog.tag)
    }


    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The factory from super is passed to e_2.j together with this fragment, and the result
        // backs the viewModels() delegate for simpleVodViewModel.
        return e_2.j(
            this,
            super@SimpleModeVodPlayerFragment.defaultViewModelProviderFactory
        )
    }

    override fun onAttach(context: Context) {
        // The wrapper must exist before generatedComponent is first used, so initComponentContext
        // runs before the player fragment is fetched.
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            mPlayerFragment =
                (generatedComponent() as GeneratedComponentHolder).playerControlsProvider.get() as ContentFragment
        }
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            contextFixDisabled = n4_2.o(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null once detached, unless contextFixDisabled was set; otherwise it returns the
        // wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Fails with the given message when this fragment is reattached to a different activity
        // than the one its wrapper was built on, as happens with a retained fragment.
        Checks.checkState(
            contextWrapper == null || FragmentComponentManager.unwrapActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        if (!injected) {
            injected = true
            mPlayerFragment =
                (generatedComponent() as GeneratedComponentHolder).playerControlsProvider.get() as ContentFragment
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val result = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the wrapper gives views inflated for this fragment the wrapped
        // context rather than the raw activity.
        return result.cloneInContext(FragmentContextWrapper(result, this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        var msg = "onConfigurationChanged 함수 실행 : " + newConfig.orientation
        FirebaseCrashlytics.getInstance().log(
            msg
        )
        super.onConfigurationChanged(newConfig)
        // Re-applies the tablet margins after every configuration change, since the layouts may be
        // rebuilt with their default margins.
        if ((KBSPlusUtil.checkTablet(requireContext()))) {
            changeTabletUI()
        }
    }

    override fun onDestroyView() {
        FirebaseCrashlytics.getInstance().log(
            "onDestroyView 함수 실행"
        )
        // Order matters: stop the background jobs, record END, reset the shared session, then
        // remove the player fragment that afterViewCreated added.
        playJob?.cancel()
        positionJob?.cancel()
        watchHistoryViewModel.onPlayEvent(WatchHistoryType.END)
        PlaybackSession.reset()
        val transaction =  getParentFragmentManager().beginTransaction()
        transaction.remove(mPlayerFragment)
        // commitAllowingStateLoss lets the removal go through even when state has already been
        // saved during teardown.
        transaction.commitAllowingStateLoss()
        super.onDestroyView()

    }

    fun goBack() {
        // There are three paths. When the session is not enabled, the controls are hidden and init
        // mode 1 is re-run after 100 ms. When it is enabled and the player is fullscreen,
        // fullscreen is left. Otherwise the app navigates away.
        FirebaseCrashlytics.getInstance().log("goBack 함수 실행")
        if (!PlaybackSession.isEnabled) {
            val castPlayer = PlaybackSession.castPlayer
            if (castPlayer != null) {
                (castPlayer as PlayerController).setControlsVisible(false, false)
            }
            // Posted to the main looper with a 100 ms delay, so the controls are hidden before the
            // task runs.
            Handler(Looper.getMainLooper()).postDelayed(
                SimpleVodInitTask(
                    this,
                    1
                ), 100
            )
        } else {
            val castPlayer = PlaybackSession.castPlayer
            if (castPlayer != null && (castPlayer as PlayerController).playerState.isFullscreen) {
                (castPlayer as PlayerController).setControlsVisible(
                    false,
                    KBSPlusUtil.isAutoRotateEnabled(requireContext())
                )
            } else {
                // Reached when the session is enabled and there is no cast player, or the player
                // is not fullscreen.
                findNavController().navigate(R.id.rennoTroFragment)
            }
        }
    }
}
