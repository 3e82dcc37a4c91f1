/*
 * Plays a live channel in a child video-player fragment on a fullscreen screen and reacts to the
 * player's ready, first-frame, play and buffering events. afterViewCreated reads the channel code
 * from the arguments, asks controlsViewModel to load it and adds mPlayerFragment to the container.
 * State is shared through PlaybackState2: the current player, the channel data that each event
 * handler checks for foreign blocking, and the seek toggle. Delayed work goes to a PlayerHandler,
 * and onDestroyView drops its pending messages and clears the player and the channel data.
 */
package kr.co.branetor.kplayer.kids.onair

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.gms.internal.ads.qh1

import dialogs.DialogCallback

import fragments.BackPressCallback
import fragments.BasePlayerFragment

import java.util.ArrayList
import java.util.Locale

import kidsonair.CommitRunnable
import kidsonair.MobileDataDialog
import kidsonair.PlayerControls
import kidsonair.PlayerGestureListener
import kidsonair.PlayerHandler
import kidsonair.RemainTimeCallback

import kidsviews.NoServiceView

import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType
import kr.co.branetor.kplayer.databinding.FragmentKidsOnairPlayerBinding
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity
import kr.co.branetor.kplayer.utility.KBSPlusUtil

import observers.FunctionObserver

import playerconfig.PlayerConfig
import playerconfig.PlayerConfigBuilder
import playerconfig.PlayerUiConfig

import playerevents.FirstFrameEvent
import playerevents.PauseEvent
import playerevents.PlayEvent
import playerevents.ReadyEvent

import playerlisteners.FirstFrameListener
import playerlisteners.PauseListener
import playerlisteners.PlayListener
import playerlisteners.ReadyListener

import playlist.PlaylistItem
import playlist.PlaylistItemBuilder

import playstate.PlaybackState2

import videoplayer.VideoPlayerFragment

class KidsModeOnairPlayerFragment : BasePlayerFragment(2), ReadyListener, FirstFrameListener, PlayListener, PauseListener {

    private var channelArgs: Bundle? = null
    lateinit var mPlayerFragment: VideoPlayerFragment
    lateinit var mPlayerControls: PlayerControls
    lateinit var mNoServiceView: NoServiceView
    /**
     * Set when startPlayback() holds playback back for the mobile data dialog; cleared whenever it
     * starts playback directly.
     */
    private var networkDialogPending = false
    private var networkDialog: MobileDataDialog? = null

    val watchHistoryViewModel: WatchHistoryViewModel by activityViewModels()
    val controlsViewModel: KidsOnairPlayerControlsViewModel by viewModels()

    private val gestureDetector = GestureDetector(context, PlayerGestureListener(this, 0))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 6)
        )
    }

    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated KidsModeOnairPlayerFragment")
        activity?.window?.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        if (arguments != null) {
            // Copied only when present, so a value that was already set is not overwritten with
            // null.
            channelArgs = arguments
        }
        loadChannel()
        childFragmentManager.beginTransaction().apply {
            // mPlayerFragment is lateinit and must already be assigned when this runs, or the add
            // throws UninitializedPropertyAccessException.
            add(getBinding<FragmentKidsOnairPlayerBinding>().videoFragmentContainer.id, mPlayerFragment)
            // The runnable runs once the commit has been carried out, so it sees the child player
            // fragment already added.
            runOnCommit(CommitRunnable(this@KidsModeOnairPlayerFragment, 2))
            commit()
        }
    }

    fun loadChannel() {
        channelArgs?.getString("channel_code")?.let { channelCode ->
            controlsViewModel.loadChannel(channelCode)
        }

    }

    private val handler: PlayerHandler =
        PlayerHandler(this)

    override fun onPlayerBuffering(event: PauseEvent) {
        // Posts message 13 for 60000 ms (one minute) later; onDestroyView removes it along with
        // every other pending message.
        handler.sendEmptyMessageDelayed(13, 60000L)
    }

    override fun onFirstFrame(event: FirstFrameEvent) {
        LogManager.kbsPlusLog("onFirstFrame 함수 실행")
        // Nothing happens without channel data, and a blocked channel shows the no-service view
        // instead of finishing first-frame setup.
        PlaybackState2.channelData?.let {
            if (KBSPlusUtil.isForeignBlockCondition(it.foreign_blocking_yn)) {
                showNoServiceView()
            } else {
                controlsViewModel.delayOnce()
                mPlayerControls.onFirstFrameRendered()
                handler.sendEmptyMessage(11)
            }
        }
    }

    override fun onPlayClicked(event: PlayEvent) {
        LogManager.kbsPlusLog("onPlay 함수 실행")
        PlaybackState2.channelData?.let {
            if (KBSPlusUtil.isForeignBlockCondition(it.foreign_blocking_yn)) {
                showNoServiceView()
                return
            }
        }
        val pref = KBSPlusApplication.appPreference
        // When wifiOnly is off and the reported network type is 0, the play is undone by pausing,
        // and the seek toggle below is left unchanged.
        if (!pref.wifiOnly && KBSPlusUtil.getConnectNetworkType(requireContext()) == 0) {
            PlaybackState2.player?.pause()
            return
        }

        // The flag flips on every play that gets this far, and the seek to -1.0 is issued only
        // when it was false: starting from false, the first play seeks and sets it to true, and
        // the next play skips the seek and sets it back to false.
        if (!PlaybackState2.isSeekInProgress) {
            PlaybackState2.player?.seekTo(-1.0)
        }
        PlaybackState2.isSeekInProgress = !PlaybackState2.isSeekInProgress
    }

    override fun observeMonitor(event: ReadyEvent) {
        PlaybackState2.channelData?.let {
            if (KBSPlusUtil.isForeignBlockCondition(it.foreign_blocking_yn)) {
                showNoServiceView()
                return
            }
            (activity as? KidsMainActivity)?.let { mainActivity ->
                val playMonitor = mainActivity.monitor
                // Bound to viewLifecycleOwner, so the observer is dropped with the view and never
                // delivers to a destroyed one. Earlier observers from this view are removed first.
                playMonitor.remainTimeLiveData?.removeObservers(viewLifecycleOwner)
                playMonitor.remainTimeLiveData?.observe(
                    viewLifecycleOwner,
                    FunctionObserver(12, RemainTimeCallback(this, 0))
                )
            }
        }
    }

    /**
     * Stops the shared player after showing the overlay, so a blocked channel ends playback rather
     * than only covering it.
     */
    fun showNoServiceView() {
        mNoServiceView.apply {
            update()
            visibility = View.VISIBLE
        }

        PlaybackState2.player?.stop()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(), while requireContext() and childFragmentManager can
        // still be used.
        val wv = watchHistoryViewModel
        val history = wv.onairItem.value
        history?.let {
            val channelCode = it.channel_code
            val deviceId = Settings.Secure.getString(
                requireContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // An END record is sent unless the player reports state 4; a missing player or
            // playbackInfo counts as 0, so the record is sent in that case.
            if ((PlaybackState2.player?.playbackInfo?.state ?: 0) != 4) {
                wv.sendWatchHistory(
                    WatchHistoryType.END, channelCode, deviceId!!
                )
            }
        }
        PlaybackState2.channelData = null
        handler.removeCallbacksAndMessages(null)
        // commitAllowingStateLoss lets the removal go through after state has been saved, where a
        // plain commit would throw.
        childFragmentManager.beginTransaction().remove(mPlayerFragment).commitAllowingStateLoss()
        PlaybackState2.player = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        getBinding<FragmentKidsOnairPlayerBinding>().root.requestLayout()


    }

    /**
     * Always pauses first, then plays at once when wifiOnly is set or the network type is 1.
     * Otherwise it marks the dialog as pending and creates and shows MobileDataDialog, each only
     * while the fragment is added and its state is not saved. If a dialog already exists, it
     * clears wifiOnly and leaves the player paused instead.
     */
    fun startPlayback() {
        PlaybackState2.player?.pause()
        val pref = KBSPlusApplication.appPreference
        if (pref.wifiOnly) {
            networkDialogPending = false
            PlaybackState2.player?.play()
        } else {
            if (KBSPlusUtil.getConnectNetworkType(requireContext()) == 1) {
                networkDialogPending = false
                PlaybackState2.player?.play()
            } else {
                networkDialogPending = true
                if (networkDialog == null) {
                    if (isAdded && !isStateSaved) {
                        networkDialog = MobileDataDialog().also {
                            it.listener = DialogCallback(
                                this, 16
                            )
                        }
                    }
                    // DialogFragment.show() throws IllegalStateException after state is saved, so
                    // the same guard is repeated here.
                    if (isAdded && !isStateSaved) {
                        networkDialog?.show(childFragmentManager, tag)
                    }
                } else {
                    if (isAdded) {
                        pref.wifiOnly = false
                        PlaybackState2.player?.pause()
                    }
                }

            }
        }
    }


    companion object {

        /**
         * Builds a config with a one-item playlist. The URL is the serviceUrl of the first
         * channel_item whose mediaType equals item.media_type ignoring case, so "abc" matches
         * "ABC". Entries with a null mediaType never match, and with no match the URL is empty.
         * autostart is false, so the player waits for an explicit play() call, such as the one in
         * startPlayback().
         */
        @JvmStatic
        fun buildPlayerItem(item: OnairItem): PlayerConfig {
            val serviceUrl: String =
                item.channel_item.firstOrNull {
                    item.media_type.uppercase(Locale.ROOT) == it.mediaType?.uppercase(
                        Locale.ROOT
                    )
                }?.let { it.serviceUrl.toString() } ?: ""

            val itemBuilder = PlaylistItemBuilder()
            itemBuilder.url = serviceUrl
            itemBuilder.title = item.title
            itemBuilder.subtitle = item.subtitle
            itemBuilder.thumbnailUrl = item.thumbnail_url
            val playlist = ArrayList<PlaylistItem>()
            playlist.add(PlaylistItem(itemBuilder))

            val configBuilder = PlayerConfigBuilder()
            configBuilder.uiConfig = PlayerUiConfig(qh1.s())
            configBuilder.playlist = playlist
            configBuilder.autostart = false
            return configBuilder.build()
        }
    }
}
