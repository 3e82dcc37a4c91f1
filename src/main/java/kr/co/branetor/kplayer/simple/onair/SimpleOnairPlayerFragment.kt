/*
 * Runs a live-broadcast player screen. When its view is created it saves the channel code
 * argument, registers back handling and initializes the view model. It then adds the injected
 * player and callback-screen fragments to its two containers, and sets the cover image once that
 * transaction commits. The FirstFrame, Play, Pause and Ready callbacks read the current item and
 * player from PlaybackState2, and a foreign-blocking check switches to the no-service view and
 * stops playback. onDestroyView records watch history, clears the shared state and removes the
 * added fragments, while onPause picks background playback from a preference and the media type.
 */
package kr.co.branetor.kplayer.simple.onair

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.FragmentComm
import dagger.hilt.android.AndroidEntryPoint
import event.FirstFrameEvent
import event.PauseEvent
import event.PlayEvent
import event.ReadyEvent
import handler.DelayedMessageHandler
import helper.OnairPlayerHelper
import javax.inject.Inject
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType
import kr.co.branetor.kplayer.databinding.FragmentSimpleOnairPlayerBinding
import kr.co.branetor.kplayer.ui.common.service.NewPlaybackService
import kr.co.branetor.kplayer.ui.simple.SimpleMainActivity
import kr.co.branetor.kplayer.utility.KBSPlusUtil
import listener.FirstFrame
import listener.Pause
import listener.Play
import listener.Ready
import onair.CallbackScreenFragment
import onair.OnairPlayerControls
import onair.PlayerFragment
import player.DefaultPlayerController
import playback.PlaybackState2
import prefs.AppPreferences

@AndroidEntryPoint
class SimpleOnairPlayerFragment : FragmentComm(R.layout.fragment_simple_onair_player), FirstFrame, Play, Pause, Ready {

    /**
     * Scoped to this fragment; initData runs on every afterViewCreated, so it is called again
     * whenever the view is recreated.
     */
    private val viewModel by viewModels<SimpleOnairPlayerControlsViewModel>()

    /**
     * Bound to this fragment; its queue is cleared in onDestroyView so posted messages do not fire
     * after the view is gone.
     */
    private val delayedHandler = DelayedMessageHandler(this)

    /**
     * Activity-scoped, so it outlives this fragment's view; onDestroyView reads its onairItem to
     * record history.
     */
    private val watchHistoryModel by activityViewModels<WatchHistoryViewModel>()

    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated SimpleOnairPlayerFragment")

        // A missing or blank channel_code leaves the previously saved code in place.
        arguments?.getString("channel_code")?.let {
            if (it.isNotBlank()) {
                AppPreferences.getInstance().saveChannelCode(it)
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        viewModel.initData()

        // The children go into parentFragmentManager rather than a child manager, which is why
        // onDestroyView removes them explicitly. runOnCommit delays the cover update until
        // mPlayerFragment has been added.
        parentFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add((binding as FragmentSimpleOnairPlayerBinding).videoFragmentContainer.id, mPlayerFragment)
            add((binding as FragmentSimpleOnairPlayerBinding).contentViewContainer.id, mCallbackScreenFragment)
            runOnCommit { updatePlayerCoverImageView() }
        }.commit()
    }

    // region Player
    override fun onFirstFrame(playEvent: FirstFrameEvent) {
        LogManager.kbsPlusLog("onFirstFrame 함수 실행")
        (activity as? SimpleMainActivity)?.hideLoading()

        // With no current item nothing below runs, although loading has already been hidden.
        PlaybackState2.onairItem?.let {

            // The return skips the controls, the queued message and the radio service for blocked
            // items.
            if (KBSPlusUtil.isForeignBlockCondition(it.foreign_blocking_yn)) {
                showNoServiceView()
                return
            }

            // The isInitialized check avoids an UninitializedPropertyAccessException when the
            // controls have not been set.
            if (::mPlayerControls.isInitialized) {
                mPlayerControls.show()
            }

            delayedHandler.sendEmptyMessage(11)

            // 라디오 알림창
            if (it.channel_group == "R01") {
                // The background-play preference defaults to true when unset. The service starts
                // for group R01 unless the media type is BORA in any letter case.
                if (AppPreferences.getInstance().preferences.getBoolean("sp_setting_app_radio_background_play", true) && it.media_type.uppercase() != "BORA") {
                    (activity as? SimpleMainActivity)?.let { mainActivity ->
                        LogManager.kbsPlusLog("startNewNotification 함수 실행")
                        val intent = Intent(mainActivity, NewPlaybackService::class.java)
                        mainActivity.startService(intent)
                    }
                }
            }
        }
    }

    override fun onPlay(playEvent: PlayEvent) {
        LogManager.kbsPlusLog("onPlay 함수 실행")
        // A missing item falls back to "Y" for the block check, so no item is treated like a
        // flagged one.
        val foreignBlockCondition = KBSPlusUtil.isForeignBlockCondition(PlaybackState2.onairItem?.foreign_blocking_yn ?: "Y")
        PlaybackState2.run {
            when {
                foreignBlockCondition -> showNoServiceView()
                else -> {
                    // isPlayToggled flips on each call, and the seek happens only when it was
                    // false. Starting from false, the first call seeks, the second does not and
                    // the third seeks again.
                    if (!isPlayToggled) {
                        (player as DefaultPlayerController?)?.seekTo(-1.0)
                    }
                    isPlayToggled = (isPlayToggled.not())
                }
            }
        }
    }

    override fun onPauseEvent(pauseEvent: PauseEvent) {
        LogManager.kbsPlusLog("onPause 함수 실행")
        // Every pause queues message 13 to arrive after 60000 ms; onDestroyView drops any that are
        // still pending.
        delayedHandler.sendEmptyMessageDelayed(13, 60000L)
    }

    override fun onReady(playEvent: ReadyEvent) {
        LogManager.kbsPlusLog("onReady 함수 실행")
        // Uses the same "Y" fallback as onPlay, but only the blocked case has an effect.
        val foreignBlockCondition = KBSPlusUtil.isForeignBlockCondition(PlaybackState2.onairItem?.foreign_blocking_yn ?: "Y")
        PlaybackState2.run {
            when {
                foreignBlockCondition -> showNoServiceView()
                else -> {
                }
            }
        }
    }

    private fun showNoServiceView() {
        LogManager.kbsPlusLog("showNoServiceView 함수 실행")
        // The view is set up before it becomes visible; the player is then stopped so playback
        // cannot continue behind it.
        mPlayerFragment.noServiceView.setup()
        mPlayerFragment.noServiceView.setVisibility(View.VISIBLE)
        PlaybackState2.run {
            (player as DefaultPlayerController?)?.stop()
        }
    }

    // Leaves fullscreen first; otherwise returns to the simple mode home screen
    private fun goBack() {
        LogManager.kbsPlusLog("goBack 함수 실행")
        (PlaybackState2.player as DefaultPlayerController?)?.let {
            // In fullscreen, the back press only exits fullscreen and forces portrait, and the
            // screen stays open.
            if (it.state.isFullscreen) {
                it.setFullscreen(false, false)
                (activity as SimpleMainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return
            }
        }
        findNavController().navigate(R.id.rennoTroFragment)
    }
    // endregion

    // region Update
    private fun updatePlayerCoverImageView() {
        LogManager.kbsPlusLog("updatePlayerCoverImageView 함수 실행")
        // Uppercasing makes the match case-insensitive. A null item or an unlisted type leaves the
        // cover as it is.
        when (PlaybackState2.onairItem?.media_type?.uppercase()) {
            "PREVIEW",
            "TV",
            "BORA",
            "CC" -> mPlayerFragment.coverView.hideCoverImage()
            "RADIO" -> mPlayerFragment.coverView.showCoverImage(PlaybackState2.onairItem?.thumbnail_url!!)
        }
    }
    // endregion

    // region Override Functions
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // UNSPECIFIED lets the system choose the orientation while this screen is shown.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDestroyView() {
        LogManager.kbsPlusLog("onDestroyView 함수 실행")

        (watchHistoryModel.onairItem.value as OnairItem?)?.let {
            // A null player counts as state 0, so history is written unless the state is exactly
            // 4. This runs before the item and player are cleared below.
            if (((PlaybackState2.player as DefaultPlayerController?)?.state?.playbackState ?: 0) != 4) {
                watchHistoryModel.updateWatchHistory(WatchHistoryType.END, it.channel_code, PlaybackState2.currentPosition())
            }
        }
        delayedHandler.removeCallbacksAndMessages(null)
        PlaybackState2.onairItem = null
        PlaybackState2.player = null
        (activity as? SimpleMainActivity)?.hideLoading()
        parentFragmentManager.beginTransaction().run {
            remove(mPlayerFragment)
            remove(mCallbackScreenFragment)
            // Allowing state loss lets the removal go through even after the activity has saved
            // its state.
            commitAllowingStateLoss()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        LogManager.kbsPlusLog("onPause 함수 실행")
        super.onPause()
        // When the preference is off, the player never keeps running in the background. When it is
        // on, only the exact lowercase type "radio" gets true. This match is case-sensitive,
        // unlike the one in updatePlayerCoverImageView.
        if (!AppPreferences.getInstance().preferences.getBoolean("sp_setting_app_radio_background_play", true)) {
            (PlaybackState2.player as DefaultPlayerController?)?.enterBackground(false)
        } else {
            when (PlaybackState2.onairItem?.media_type) {
                "radio" -> (PlaybackState2.player as DefaultPlayerController?)?.enterBackground(true)
                else -> (PlaybackState2.player as DefaultPlayerController?)?.enterBackground(false)
            }
        }
    }
    // endregion override functions

    // region Properties
    lateinit var mPlayerControls: OnairPlayerControls

    @Inject
    lateinit var mPlayerFragment: PlayerFragment

    @Inject
    lateinit var mCallbackScreenFragment: CallbackScreenFragment

    lateinit var mOnairPlayerHelper: OnairPlayerHelper
    // endregion

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from creation, so every back press it receives is routed to
        // goBack.
        override fun handleOnBackPressed() {
            goBack()
        }
    }

}
