/*
 * Moves a player fragment through a MotionLayout's expanded, collapsed and removed states, with
 * mode 0 for the on-air fragment and any other mode for the VOD fragment. onStateChange hides the
 * controls when a transition starts and re-enables the to_removed transition when leaving
 * collapsed; onTransitionCompleted then applies the end state. Expanding restores the status bar,
 * hides bottom navigation, releases orientation and makes the casting header clickable; collapsing
 * reverses these, locks portrait and sets PlaybackSession.seekingStatus to true where expanding
 * sets it false. Completing removed asks NormalMainActivity to drop the fragment.
 */
package app.onair

import android.content.pm.ActivityInfo
import android.view.View
import app.playback.PlaybackSession
import app.ui.base.BaseFragment
import com.google.firebase.FirebaseApp
import com.bumptech.glide.c_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import motion.MotionLayout
import motion.TransitionListener
import player.events.PlayerMode

/**
 * mode decides which fragment type target is cast to; a mismatched target throws
 * ClassCastException on the first state change or completion.
 */
class PlayerTransitionListener(
    val target: BaseFragment,
    val mode: Int
) : TransitionListener {

    private fun onTransitionStarted(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
    }

    private fun onTransitionChanged(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
        when (mode) {
            0 -> {

            }
            else -> {

            }
        }
    }

    /**
     * Called when a transition begins from startId toward endId; both modes run the same steps on
     * their own fragment type.
     */
    override fun onStateChange(startId: Int, endId: Int) {
        when (mode) {
            0 -> {
                target as OnairPlayerFragment
                if (startId == R.id.collapsed) {
                    target.mPlayerControls.hideControls()
                    // Leaving collapsed toward expanded or removed enables to_removed in either
                    // case; any other endId leaves it as it was.
                    if (endId == R.id.expanded) {
                        target.binding.videoMotionLayout.getTransition(R.id.to_removed).isEnabled =
                            true
                    } else if (endId == R.id.removed) {
                        target.binding.videoMotionLayout.getTransition(R.id.to_removed).isEnabled =
                            true
                    }

                }

                // Starting from expanded only hides the controls and leaves to_removed untouched.
                if (startId == R.id.expanded) {
                    target.mPlayerControls.hideControls()
                }
            }
            else -> {
                // Same steps as mode 0, against the VOD fragment's own controls and binding.
                target as VodPlayerFragment
                if (startId == R.id.collapsed) {
                    target.mPlayerControls.hideControls()
                    if (endId == R.id.expanded) {
                        target.binding.videoMotionLayout.getTransition(R.id.to_removed).isEnabled =
                            true
                    } else if (endId == R.id.removed) {
                        target.binding.videoMotionLayout.getTransition(R.id.to_removed).isEnabled =
                            true
                    }
                }

                if (startId == R.id.expanded) {
                    target.mPlayerControls.hideControls()
                }
            }
        }
    }

    /**
     * Runs once the layout settles on currentId; in mode 0 only removed, expanded and collapsed
     * act, while the VOD branch logs to Crashlytics for every id first.
     */
    override fun onTransitionCompleted(currentId: Int, motionLayout: MotionLayout?) {
        when (mode) {
            0 -> {
                target as OnairPlayerFragment
                // The as? cast means a host other than NormalMainActivity skips the removal
                // instead of throwing.
                if (currentId == R.id.removed) {
                    (target.activity as? NormalMainActivity)?.removeOnairPlayerFragment()
                }

                if (currentId == R.id.expanded) {
                    // The elvis throws NullPointerException when the Crashlytics component is
                    // absent.
                    val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                    crashlytics.log("onTransitionCompleted expanded 감지")
                    PlaybackSession.seekingStatus = false

                    // For local playback, a cast player state code of 3 or 4 calls onLoadFinished;
                    // a null player or any other code skips it.
                    if (PlaybackLocation.REMOTE != target.playbackLocation) {
                        if (3 == PlaybackSession.castPlayer?.playerState?.stateCode ||
                            4 == PlaybackSession.castPlayer?.playerState?.stateCode
                        ) {
                            target.mPlayerControls.onLoadFinished()
                        }
                    }

                    // Remote playback uses layout mode 3, everything else mode 2.
                    if (PlaybackLocation.REMOTE == target.playbackLocation) {
                        target.updateLayoutMode(3)
                    } else {
                        target.updateLayoutMode(2)
                    }
                    target.getDescriptionView().description.visibility = View.VISIBLE

                    // Only when c_2.g holds and c_2.f is in PLAYER_AD_MODE is showAdvertiseLayout
                    // called; a null adUi skips it.
                    if (c_2.g) {
                        c_2.f.let {
                            if (it.playerMode == PlayerMode.PLAYER_AD_MODE) {
                                val ad = it.adUi
                                ad?.showAdvertiseLayout()
                            }
                        }
                    }
                    (target.activity as NormalMainActivity).restoreStatusBar()
                    (target.activity as NormalMainActivity).hideBottomNavigation()
                    // Expanded hands orientation back to the system; the collapsed branch locks it
                    // to portrait.
                    target.requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    target.binding.clCastingHeaderContainer.isClickable = true
                }

                if (currentId == R.id.collapsed) {
                    val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                    crashlytics.log("onTransitionCompleted collapsed 감지")
                    PlaybackSession.seekingStatus = true
                    target.mPlayerControls.hideControls()
                    target.resetPlayerState()
                    target.getDescriptionView().description.visibility = View.GONE
                    target.updateCastingUi()

                    if (c_2.g) {
                        c_2.f.let {
                            if (it.playerMode == PlayerMode.PLAYER_AD_MODE) {
                                val ad = it.adUi
                                ad?.updateViewVisibility()
                            }
                        }
                    }

                    // The direct casts below throw when the host is not a NormalMainActivity or is
                    // null, unlike the as? used for removed.
                    target.binding.clCastingHeaderContainer.isClickable = false
                    (target.activity as NormalMainActivity).setStatusBarHome()
                    (target.activity as NormalMainActivity).handleUiBottomNavigation()
                    target.requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                    // Without the ad player the mode counts as the origin mode
                    val adModeFlag = if (c_2.g) {
                        c_2.f.playerMode == PlayerMode.PLAYER_AD_MODE
                    } else {
                        false
                    }

                    // With c_2.g false the flag is false and ad-mode views are hidden; with c_2.g
                    // true and PLAYER_AD_MODE they are left as they are.
                    if (adModeFlag == false) {
                        target.setAdModeVisible(false)
                    }
                }
            }
            else -> {
                target as VodPlayerFragment

                val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.log("onTransitionCompleted 리스너 감지")


                // This cast runs for every VOD completion and throws when activity is not a
                // NormalMainActivity or is null.
                val activity = (target.activity as NormalMainActivity)
                if (currentId == R.id.removed) {
                    activity.removeVodPlayerFragment()
                }
                if (currentId == R.id.expanded) {
                    PlaybackSession.seekingStatus = false
                    // Same local-playback and state-code check as the on-air branch, with an extra
                    // split on isAdBreak.
                    if (PlaybackLocation.REMOTE != target.playbackLocation) {
                        if (3 == PlaybackSession.castPlayer?.playerState?.stateCode ||
                            4 == PlaybackSession.castPlayer?.playerState?.stateCode
                        ) {

                            if (target.isAdBreak) {
                                target.mPlayerControls.binding.btnAdDropdown.visibility =
                                    View.VISIBLE
                            } else {
                                target.mPlayerControls.binding.btnAdDropdown.visibility = View.GONE
                                target.mPlayerControls.onLoadFinished()
                            }
                        }
                    }

                    // Restores subtitles that the collapsed branch recorded as visible; a false or
                    // null record leaves them as they are.
                    if (target.getPlayerControlsViewModel()
                            .subtitlesLive.value == true
                    ) {
                        PlaybackSession.castPlayer?.let {
                            it.setSubtitlesVisible(true)
                        }
                    }
                    target.updateMiniPlayerControls()
                    target.mPlayerCover.getDescription().visibility = View.VISIBLE

                    if (target.activity is NormalMainActivity) {
                        (target.activity as NormalMainActivity).restoreStatusBar()
                        (target.activity as NormalMainActivity).hideBottomNavigation()
                        // requireActivity throws IllegalStateException when the fragment is
                        // detached; catching it lets the remaining steps still run.
                        try {
                            target.requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        } catch (e: IllegalStateException) {
                        }
                    }

                    target.binding.clCastingHeaderContainer.isClickable = true


                    // This runs after the ad-break branch above, so the dropdown ends GONE on
                    // every expanded completion.
                    target.mPlayerControls.binding.btnAdDropdown.visibility = View.GONE

                }
                if (currentId == R.id.collapsed) {
                    PlaybackSession.seekingStatus = true

                    // The current subtitle visibility is saved before it is turned off below; in
                    // the other order the saved value would always be false. Example: subtitles
                    // shown, so true is stored, they are hidden, and the next expanded completion
                    // makes them visible again. With no cast player null is stored and nothing is
                    // restored.
                    target.getPlayerControlsViewModel()
                        .subtitlesLive.value = PlaybackSession.castPlayer?.subtitlesVisible
                    PlaybackSession.castPlayer?.setSubtitlesVisible(false)

                    target.mPlayerControls.hideControls()
                    target.updateMiniPlayerControls()
                    // INVISIBLE keeps the description's space in the layout, unlike the GONE used
                    // in the on-air branch.
                    target.mPlayerCover.getDescription().visibility = View.INVISIBLE


                    target.mPlayerControls.binding.btnAdDropdown.visibility = View.GONE

                    if (target.activity is NormalMainActivity) {
                        (target.activity as NormalMainActivity).setStatusBarHome()
                        (target.activity as NormalMainActivity).handleUiBottomNavigation()

                        try {
                            target.requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        } catch (e: IllegalStateException) {

                        }
                    }

                    target.binding.clCastingHeaderContainer.isClickable = false
                }
            }
        }
    }
}
