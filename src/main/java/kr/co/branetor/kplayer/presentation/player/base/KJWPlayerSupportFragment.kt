/*
 * Hosts a JWPlayer view as a fragment and stacks app-specific overlays on it, chosen by a player
 * type name read from the fragment arguments. onViewCreated gets the player with its built-in UI
 * hidden, registers this fragment for ad and playback events, adds a cover image and a controls
 * view (plus a hidden no-service view for on-air types), then a progress dialog, and finally hands
 * player, view and controls to DCAdManager.bind. Three GestureDetectors turn touches on the
 * controls into control toggling, and onFullscreen swaps which one some controls use. Ad events
 * keep mIsAdPlaying current, which two detectors read in onDown, and report ad completion to
 * MainActivity. Picture-in-picture changes hide or restore the controls and are passed to
 * DCAdManager.
 */
package kr.co.branetor.kplayer.presentation.player.base

import ai.garsato.ad.DCAdManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.JWPlayerSupportFragment
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.events.AdBreakEndEvent
import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.AdErrorEvent
import com.jwplayer.pub.api.events.BufferEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.IdleEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.view.JWPlayerView
import kr.co.branetor.domain.enumeration.PlayerType
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import android.content.Intent
import app.playback.PlaybackSession
import kr.co.branetor.kplayer.common.service.NewPlaybackService
import kr.co.branetor.kplayer.presentation.player.onair.KidsOnairPlayerControls
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerControls
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerCoverImageView
import kr.co.branetor.kplayer.presentation.player.onair.SimpleOnairPlayerControls
import kr.co.branetor.kplayer.presentation.player.vod.KidsModeVodPlayerControls
import kr.co.branetor.kplayer.presentation.player.vod.KidsModeVodPlayerCoverImageView
import kr.co.branetor.kplayer.presentation.player.vod.SimpleVodPlayerControls
import kr.co.branetor.kplayer.presentation.player.vod.SimpleVodPlayerCoverImageView
import kr.co.branetor.kplayer.presentation.player.vod.VodPlayerControls
import kr.co.branetor.kplayer.presentation.player.vod.VodPlayerCoverImageView
import timber.log.Timber

/**
 * The fragment implements each listener interface itself so onViewCreated can pass this to every
 * addListener call. Every view-backed lateinit field is assigned in onViewCreated, so touch
 * callbacks and event handlers that read them assume that call has run.
 */
@Suppress("DEPRECATION")
class KJWPlayerSupportFragment : JWPlayerSupportFragment(),
    AdvertisingEvents.OnAdBreakStartListener,
    AdvertisingEvents.OnAdBreakEndListener,
    AdvertisingEvents.OnAdErrorListener,
    VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnBufferListener,
    VideoPlayerEvents.OnReadyListener,
    VideoPlayerEvents.OnPlayListener {

    /**
     * Assigned only when the fragment's root view is a JWPlayerView; otherwise it stays
     * uninitialized and the getPlayer call in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPlayerView: JWPlayerView

    lateinit var mPlayer: JWPlayer

    /**
     * Holds whichever controls class matches mPlayerType, and later code casts it to that exact
     * class, so the class assigned here and the type checked at each cast must agree. For a type
     * matching no branch it is never assigned, and the bind call at the end of onViewCreated fails
     * when reading it.
     */
    lateinit var mControls: BasePlayerControls

    /**
     * Created for every known type, but for KIDS_ONAIR the cover is kept here without being added
     * to the player view.
     */
    lateinit var mPlayerImageView: BasePlayerCoverImageView

    /**
     * Only the three on-air types create this view; for VOD types it stays uninitialized and must
     * not be read.
     */
    lateinit var mNoServiceView: NoServicePlayerView

    /**
     * Set by onAdBreakStart and cleared by ad break end, ready and play events. While true, onDown
     * in the full-screen and general detectors returns false, so the touch listener reports the
     * down event as unhandled and taps on those controls do not toggle them.
     */
    var mIsAdPlaying = false

    /**
     * Written before any branching in onPictureInPictureModeChanged so that onFullscreen, which
     * may fire afterwards, sees the current mode.
     */
    var mIsInPictureInPictureMode = false

    /**
     * Nullable rather than lateinit so setHideProgressDialog can test whether initViewProgressBar
     * has run.
     */
    private var mPlayerProgressDialog: PlayerProgressDialog? = null

    private var mPlayerInitListener: JWPlayer.PlayerInitializationListener? = null
    /**
     * Holds a PlayerType name such as "VOD" and is compared against PlayerType names everywhere;
     * it stays empty until onViewCreated reads the arguments.
     */
    private var mPlayerType = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If PLAYER_TYPE is absent, getString returns null and toString() turns it into the text
        // "null", which matches no PlayerType name, so none of the branches below runs.
        arguments?.let { bundle ->
            mPlayerType = bundle.getString("PLAYER_TYPE").toString()
        }

        if (view is JWPlayerView) {
            mPlayerView = view
        }

        // The player comes from the view bound to the view lifecycle, and is set up with every
        // built-in JW control hidden so the app controls added below are the only ones on screen.
        mPlayer = mPlayerView.getPlayer(viewLifecycleOwner)
        mPlayer.setup(hideUi())
        // onFullscreen is not registered here; it is an override from JWPlayerSupportFragment
        // rather than one of the listener interfaces attached below.
        mPlayer.addListener(EventType.AD_BREAK_START, this)
        mPlayer.addListener(EventType.AD_BREAK_END, this)
        mPlayer.addListener(EventType.IDLE, this)
        mPlayer.addListener(EventType.BUFFER, this)
        mPlayer.addListener(EventType.READY, this)
        mPlayer.addListener(EventType.AD_ERROR, this)
        mPlayer.addListener(EventType.PLAY, this)

        // Each type gets one cover and one controls class; only on-air types also get the
        // no-service view. SIMPLE_VOD and KIDS_VOD build their views with the activity as context,
        // the others with requireContext().
        if (PlayerType.ONAIR.name == mPlayerType) {
            initViewOnairPlayerCover()
            initViewOnairPlayerControls()
            initViewNoService()
        } else if (PlayerType.EASY_ONAIR.name == mPlayerType) {
            initViewOnairPlayerCover()
            initViewEasyOnairPlayerControls()
            initViewNoService()
        } else if (PlayerType.KIDS_ONAIR.name == mPlayerType) {
            initViewOnairPlayerCover()
            initViewKidsOnairPlayerControls()
            initViewNoService()
        } else if (PlayerType.VOD.name == mPlayerType) {
            initViewVodPlayerCover()
            initViewVodPlayerControls()
        } else if (PlayerType.SIMPLE_VOD.name == mPlayerType) {
            initViewSimpleVodPlayerMask()
            initViewSimpleVodPlayerControls()
        } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
            initViewKidsVodPlayerMask()
            initViewKidsVodPlayerControls()
        }

        // Added after the other overlays, so addView puts the progress dialog last in the child
        // order, drawn above the controls.
        initViewProgressBar()

        (DCAdManager).bind(
            requireContext(),
            viewLifecycleOwner,
            mPlayer,
            mPlayerView,
            mControls as View,
            mPlayerType
        )
    }

    fun setPlayerInitListener(initListener: JWPlayer.PlayerInitializationListener) {
        mPlayerInitListener = initListener
    }

    /**
     * The only setting in this config is hiding every built-in JW control, which leaves touch
     * handling to the app controls.
     */
    private fun hideUi(): PlayerConfig {
        return PlayerConfig.Builder()
            .uiConfig(UiConfig.Builder().hideAllControls().build())
            .build()
    }

    /**
     * INVISIBLE keeps the dialog's layout space, unlike the GONE it starts with. The throw is
     * reached only when called before initViewProgressBar; setHideProgressDialog checks for null
     * first.
     */
    private fun hideProgressDialog() {
        val playerProgressDialog = mPlayerProgressDialog
            ?: throw UninitializedPropertyAccessException("lateinit property mPlayerProgressDialog has not been initialized")
        playerProgressDialog.visibility = View.INVISIBLE
    }

    private fun initViewProgressBar() {
        mPlayerProgressDialog = PlayerProgressDialog(requireContext()).apply {
            this.visibility = View.GONE
        }
        val playerProgressDialog =
            mPlayerProgressDialog ?: throw IllegalStateException("mPlayerProgressDialog")
        mPlayerView.addView(playerProgressDialog)
    }

    private fun initViewOnairPlayerCover() {
        mPlayerImageView = OnairPlayerCoverImageView(requireContext())

        // The empty check never decides anything here because only on-air branches call this; the
        // effective rule is that KIDS_ONAIR keeps its cover unattached.
        if (mPlayerType != "" && mPlayerType != PlayerType.KIDS_ONAIR.name) {
            mPlayerView.addView(mPlayerImageView)
        }
    }

    /**
     * Every controls variant fills the player view and takes the same id
     * k_jw_player_support_fragment_controls. ONAIR starts with the general detector, and
     * onFullscreen later switches it to the full-screen one.
     */
    private fun initViewOnairPlayerControls() {
        mControls = OnairPlayerControls(requireContext())

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        (mControls as View).id = R.id.k_jw_player_support_fragment_controls

        (mControls as View).layoutParams = params

        mPlayerView.addView(mControls as View)

        (mControls as OnairPlayerControls).setOnTouchListener(getGeneralTouchListener())
    }

    /**
     * Added after the controls so that, once made visible, it draws above them.
     */
    private fun initViewNoService() {
        mNoServiceView = NoServicePlayerView(requireContext())

        mNoServiceView.visibility = View.GONE

        mPlayerView.addView(mNoServiceView)
    }

    /**
     * EASY_ONAIR uses the non-motion-layout detector, whose onDown returns true regardless of
     * mIsAdPlaying, so taps toggle its controls even during an ad; onFullscreen never replaces
     * this listener.
     */
    private fun initViewEasyOnairPlayerControls() {
        mControls = SimpleOnairPlayerControls(requireContext())

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        (mControls as View).id = R.id.k_jw_player_support_fragment_controls

        (mControls as View).layoutParams = params

        mPlayerView.addView(mControls as View)

        (mControls as SimpleOnairPlayerControls).setOnTouchListener(getNonMotionLayoutTouchListener())
    }

    /**
     * KIDS_ONAIR also keeps the non-motion-layout detector in full screen, since onFullscreen
     * changes listeners only for ONAIR, VOD and KIDS_VOD.
     */
    private fun initViewKidsOnairPlayerControls() {
        mControls = KidsOnairPlayerControls(requireContext())

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        (mControls as View).id = R.id.k_jw_player_support_fragment_controls

        (mControls as View).layoutParams = params

        mPlayerView.addView(mControls as View)

        (mControls as KidsOnairPlayerControls).setOnTouchListener(getNonMotionLayoutTouchListener())
    }

    /**
     * Unlike the on-air cover, the VOD cover is added unconditionally.
     */
    private fun initViewVodPlayerCover() {
        mPlayerImageView = VodPlayerCoverImageView(requireContext())
        mPlayerView.addView(mPlayerImageView)
    }

    /**
     * VOD starts with the general detector; in full screen it switches to the full-screen
     * detector, which adds double-tap handling.
     */
    private fun initViewVodPlayerControls() {
        mControls = VodPlayerControls(requireContext())

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        (mControls as View).id = R.id.k_jw_player_support_fragment_controls

        (mControls as View).layoutParams = params

        mPlayerView.addView(mControls as View)

        (mControls as VodPlayerControls).setOnTouchListener(getGeneralTouchListener())
    }

    private fun initViewSimpleVodPlayerMask() {
        mPlayerImageView = SimpleVodPlayerCoverImageView(requireActivity())
        mPlayerView.addView(mPlayerImageView as View)
    }

    /**
     * SIMPLE_VOD keeps the non-motion-layout detector in and out of full screen, and its overlays
     * use the activity as context.
     */
    private fun initViewSimpleVodPlayerControls() {
        mControls = SimpleVodPlayerControls(requireActivity())

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        (mControls as View).id = R.id.k_jw_player_support_fragment_controls

        (mControls as View).layoutParams = params

        mPlayerView.addView(mControls as View)

        (mControls as SimpleVodPlayerControls).setOnTouchListener(getNonMotionLayoutTouchListener())
    }

    private fun initViewKidsVodPlayerMask() {
        mPlayerImageView = KidsModeVodPlayerCoverImageView(requireActivity())
        mPlayerView.addView(mPlayerImageView)
    }

    /**
     * KIDS_VOD starts with the general detector and, like VOD, switches to the full-screen
     * detector in full screen.
     */
    private fun initViewKidsVodPlayerControls() {
        mControls = KidsModeVodPlayerControls(requireActivity())

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        (mControls as View).id = R.id.k_jw_player_support_fragment_controls

        (mControls as View).layoutParams = params

        mPlayerView.addView(mControls as View)

        (mControls as KidsModeVodPlayerControls).setOnTouchListener(getGeneralTouchListener())
    }

    /**
     * Drives ONAIR, VOD and KIDS_VOD controls in full screen. Beyond toggling, it routes ONAIR
     * taps through the mobile data check and VOD double taps to the controls.
     */
    private val fullScreenGestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            // Returning false while an ad plays makes the listener report the down event as
            // unhandled, so the following taps of that gesture are not handled here.
            override fun onDown(e: MotionEvent): Boolean {
                return !mIsAdPlaying
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return super.onSingleTapUp(e)
            }

            // Flings and scrolls are never consumed, leaving them to whatever handles the touch
            // next.
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float,
            ): Boolean {
                return false
            }

            // ONAIR first asks for mobile data confirmation when it is required, and only
            // otherwise toggles the controls. If the host (MainActivity or X's NormalMainActivity)
            // has no onair fragment, the tap does nothing.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (PlayerType.ONAIR.name == mPlayerType) {
                    ((if (requireActivity() is NormalMainActivity) (requireActivity() as NormalMainActivity).onairPlayerFragment
                        else (requireActivity() as MainActivity).mOnairPlayerFragment)
                        ?.let { onairPlayerFragment ->
                            if (onairPlayerFragment.mIsRequiredMobileDataUseConfirm) {
                                onairPlayerFragment.checkMobileDataUseConfirm()
                            } else {
                                (mControls as OnairPlayerControls).toggleControls()
                            }
                        })
                } else if (PlayerType.VOD.name == mPlayerType) {
                    (mControls as VodPlayerControls).toggleControls()
                } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
                    (mControls as KidsModeVodPlayerControls).toggleControls()
                }

                return false
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
            }

            // For VOD, doubleTabClick runs only while getIsDoubleClick reports false, so repeated
            // double taps while it reports true are dropped; VOD always returns false, and other
            // types get the default result.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (PlayerType.VOD.name == mPlayerType) {
                    if (!(mControls as VodPlayerControls).getIsDoubleClick()) {
                        (mControls as VodPlayerControls).doubleTabClick(e)
                    }

                    return false
                }

                return super.onDoubleTap(e)
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return super.onDoubleTapEvent(e)
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float,
            ): Boolean {
                return false
            }
        })

    /**
     * A new listener is created on each call, but all share one fullScreenGestureDetector, so tap
     * timing state carries across them.
     */
    fun getFullScreenTouchListener(): View.OnTouchListener {
        return View.OnTouchListener { v, event -> fullScreenGestureDetector.onTouchEvent(event) }
    }

    /**
     * Used by ONAIR, VOD and KIDS_VOD outside full screen; a confirmed single tap calls
     * toggleControls on the base type, so no cast is needed.
     */
    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return !mIsAdPlaying
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mControls.toggleControls()
                return false
            }
        })

    fun getGeneralTouchListener(): View.OnTouchListener {
        return View.OnTouchListener { v, motionEvent ->
            gestureDetector.onTouchEvent(
                motionEvent
            )
        }
    }

    /**
     * onDown always returns true, so the down event is reported as handled even during ads, and
     * GestureDetector keeps the gesture to confirm a single tap.
     */
    private val nonMotionLayoutGestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mControls.toggleControls()
                return false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return super.onDoubleTap(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return super.onSingleTapUp(e)
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float,
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return super.onDoubleTapEvent(e)
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float,
            ): Boolean {
                return false
            }
        })

    fun getNonMotionLayoutTouchListener(): View.OnTouchListener {
        return View.OnTouchListener { v, motionEvent ->
            nonMotionLayoutGestureDetector.onTouchEvent(
                motionEvent
            )
        }
    }

    /**
     * Entering PiP hides the controls for every known type. Leaving it calls toggleControls for
     * ONAIR and VOD, so their visibility flips from whatever it was, while the other four types
     * call showControls. DCAdManager is told the new mode in either case.
     */
    @Deprecated("Deprecated in Java")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        mIsInPictureInPictureMode = isInPictureInPictureMode

        if (isInPictureInPictureMode) {
            if (PlayerType.ONAIR.name == mPlayerType) {
                (mControls as OnairPlayerControls).hideControls()
            } else if (PlayerType.EASY_ONAIR.name == mPlayerType) {
                (mControls as SimpleOnairPlayerControls).hideControls()
            } else if (PlayerType.KIDS_ONAIR.name == mPlayerType) {
                (mControls as KidsOnairPlayerControls).hideControls()
            } else if (PlayerType.VOD.name == mPlayerType) {
                (mControls as VodPlayerControls).hideControls()
            } else if (PlayerType.SIMPLE_VOD.name == mPlayerType) {
                (mControls as SimpleVodPlayerControls).hideControls()
            } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
                (mControls as KidsModeVodPlayerControls).hideControls()
            }
        } else {
            if (PlayerType.ONAIR.name == mPlayerType) {
                (mControls as OnairPlayerControls).toggleControls()
            } else if (PlayerType.EASY_ONAIR.name == mPlayerType) {
                (mControls as SimpleOnairPlayerControls).showControls()
            } else if (PlayerType.KIDS_ONAIR.name == mPlayerType) {
                (mControls as KidsOnairPlayerControls).showControls()
            } else if (PlayerType.VOD.name == mPlayerType) {
                (mControls as VodPlayerControls).toggleControls()
            } else if (PlayerType.SIMPLE_VOD.name == mPlayerType) {
                (mControls as SimpleVodPlayerControls).showControls()
            } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
                (mControls as KidsModeVodPlayerControls).showControls()
            }
        }
        (DCAdManager).setPipMode(isInPictureInPictureMode)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * A null event does nothing. Only ONAIR, VOD and KIDS_VOD change listeners: full-screen
     * detector on entry, general detector on exit; the other types keep their initial listener.
     */
    override fun onFullscreen(fullscreenEvent: FullscreenEvent?) {
        fullscreenEvent?.let {
            if (fullscreenEvent.getFullscreen()) {
                if (PlayerType.ONAIR.name == mPlayerType) {
                    (mControls as OnairPlayerControls).setOnTouchListener(getFullScreenTouchListener())
                } else if (PlayerType.VOD.name == mPlayerType) {
                    (mControls as VodPlayerControls).setOnTouchListener(getFullScreenTouchListener())
                } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
                    (mControls as KidsModeVodPlayerControls).setOnTouchListener(
                        getFullScreenTouchListener()
                    )
                }

                // Entering full screen while mIsInPictureInPictureMode is true immediately leaves
                // it again; a NullPointerException from that call is only logged.
                if (mIsInPictureInPictureMode) {
                    // PIP 모드에서는 전체화면을 해제한다.
                    try {
                        mPlayer.setFullscreen(false, true)
                    } catch (e: NullPointerException) {
                        Timber.e(e)
                    }
                }
            } else {
                if (PlayerType.ONAIR.name == mPlayerType) {
                    (mControls as OnairPlayerControls).setOnTouchListener(getGeneralTouchListener())
                } else if (PlayerType.VOD.name == mPlayerType) {
                    (mControls as VodPlayerControls).setOnTouchListener(getGeneralTouchListener())
                } else if (PlayerType.KIDS_VOD.name == mPlayerType) {
                    (mControls as KidsModeVodPlayerControls).setOnTouchListener(
                        getGeneralTouchListener()
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Under NormalMainActivity the cast player is cleared and NewPlaybackService stopped; any
     * other host is cast to MainActivity and asked to unbind. Every exception, including a failed
     * cast or a null activity, is caught and dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (activity is NormalMainActivity) {
                PlaybackSession.castPlayer = null
                activity?.stopService(Intent(activity, NewPlaybackService::class.java))
            } else (activity as MainActivity).doUnbindService()
        } catch (e: Exception) {
        }
    }

    /**
     * Raises the ad flag, then marks the ad as not complete on MainActivity; under any other host
     * the cast fails and the catch drops it.
     */
    override fun onAdBreakStart(adBreakStartEvent: AdBreakStartEvent) {
        mIsAdPlaying = true
        try {
            (activity as MainActivity).setJWPlayerVODAdShowComplete(false)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the ad flag and reports the ad as complete to MainActivity.
     */
    override fun onAdBreakEnd(adBreakEndEvent: AdBreakEndEvent) {
        mIsAdPlaying = false
        try {
            (activity as MainActivity).setJWPlayerVODAdShowComplete(true)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the ad flag but reports the ad as not complete, the same value onAdBreakStart sends.
     */
    override fun onReady(readyEvent: ReadyEvent) {
        mIsAdPlaying = false
        try {
            (activity as MainActivity).setJWPlayerVODAdShowComplete(false)
        } catch (e: Exception) {
        }
    }

    /**
     * Only the flag is cleared here; MainActivity is not notified.
     */
    override fun onPlay(playEvent: PlayEvent) {
        mIsAdPlaying = false
    }

    override fun onBuffer(bufferEvent: BufferEvent) {
    }

    override fun onIdle(idleEvent: IdleEvent) {

    }

    /**
     * Does nothing before initViewProgressBar has created the dialog, so it is safe to call before
     * onViewCreated without throwing.
     */
    fun setHideProgressDialog() {
        if (mPlayerProgressDialog != null) {
            hideProgressDialog()
        }
    }

    /**
     * Reports the ad as complete like onAdBreakEnd but leaves mIsAdPlaying as it is, so if an ad
     * error is not followed by an ad break end, the flag stays true until the next ready or play
     * event.
     */
    override fun onAdError(adErrorEvent: AdErrorEvent) {
        try {
            (activity as MainActivity).setJWPlayerVODAdShowComplete(true)
        } catch (e: Exception) {
        }
    }

    companion object {
        const val TAG = "KJWPlayerSupportFragment"
        private fun newInstance(): KJWPlayerSupportFragment {
            return KJWPlayerSupportFragment()
        }

        /**
         * Stores the config as a parcelable and the type by name; for example newInstance(null,
         * PlayerType.VOD) stores "VOD", and onViewCreated then builds the VOD cover and VOD
         * controls. Rotating the device also switches full screen, through
         * setFullscreenOnDeviceRotate(true).
         */
        fun newInstance(
            playerConfig: PlayerConfig?,
            type: PlayerType,
        ): KJWPlayerSupportFragment {
            val kJWPlayerSupportFragment = newInstance()

            kJWPlayerSupportFragment.arguments = Bundle().apply {
                putParcelable("PLAYER_CONFIG", playerConfig)
                putString("PLAYER_TYPE", type.name)
            }

            kJWPlayerSupportFragment.setFullscreenOnDeviceRotate(true)

            return kJWPlayerSupportFragment
        }
    }
}
