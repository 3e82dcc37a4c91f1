/*
 * Connects Cast session lifecycle events and the result of a mobile-data dialog to a
 * VodPlayerFragment's playback state. Session start and resume events go to
 * handleSessionConnected, which stores the session on the fragment and its googleCastManager and,
 * unless the fragment is already PLAYING, switches playback to REMOTE and loads media there. Start
 * failures, resume failures and session end all go to handleSessionEnded, which switches back to
 * LOCAL. The fragment's castSessionState, playbackState and playbackLocation fields are the shared
 * state, and the manager's copies are set from them right after each change.
 */
package app.vod.replay

import app.playback.PlaybackSession
import ui.dialog.VodDataAlertListener
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.data.newModel.CastSessionState
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.data.newModel.PlaybackState
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment

class CastSessionCallback (
    val playerFragment: VodPlayerFragment
) : SessionManagerListener<CastSession>, VodDataAlertListener {

    /**
     * Handles the dialog choice. "confirm" stores mobile-data permission and reruns the fragment's
     * "premium" alert check. "cancel" removes the player fragment from its NormalMainActivity
     * host. Any other value does nothing. In every case the fragment's dialog reference is cleared
     * afterwards.
     */
    override fun onOptionSelected(option: String) {
        when (option) {
            "confirm" -> {
                (KBSPlusApplication.instance).preferences().setMobileDataAllowed(true)
                playerFragment.checkAlert("premium")
            }
            "cancel" -> {
                (playerFragment.activity as NormalMainActivity).removeVodPlayerFragment()
            }

            else -> {}

        }
        playerFragment.mobileDataDialog = null
    }

    override fun onSessionStarting(session: CastSession) {
        playerFragment.castSessionState = CastSessionState.STARTING
        // The state was assigned on the line above, so the non-null assertion here cannot fail.
        playerFragment.playerControlsViewModel.castSessionState.i(playerFragment.castSessionState!!)
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        playerFragment.castSessionState = CastSessionState.STARTED
        playerFragment.playerControlsViewModel.castSessionState.i(playerFragment.castSessionState!!)
        handleSessionConnected(session)
    }

    fun handleSessionConnected(castSession: CastSession) {
        FirebaseCrashlytics.getInstance().log("mSessionManagerListener onApplicationConnected 리스너 감지")
        playerFragment.castSession = castSession
        playerFragment.googleCastManager.castSession = playerFragment.castSession

        // If the fragment is already PLAYING, the session is recorded but the location is left
        // unchanged, so the running playback continues.
        if (playerFragment.playbackState == PlaybackState.PLAYING) return
        playerFragment.playbackState = PlaybackState.IDLE
        playerFragment.playbackLocation = PlaybackLocation.REMOTE
        playerFragment.googleCastManager.playbackLocation = playerFragment.playbackLocation
        playerFragment.loadRemoteMedia(playerFragment.playbackLocation)
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        handleSessionEnded()
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        handleSessionConnected(session)
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        handleSessionEnded()
    }

    override fun onSessionEnding(session: CastSession) {
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        handleSessionEnded()
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
    }

    fun handleSessionEnded() {
        // Unmutes the cast player if one exists; the safe call does nothing when PlaybackSession
        // has none.
        PlaybackSession.castPlayer?.isMuted = false

        playerFragment.playbackState = PlaybackState.IDLE
        playerFragment.playbackLocation = PlaybackLocation.LOCAL
        playerFragment.googleCastManager.playbackLocation = playerFragment.playbackLocation
        // The manager's location is set before reset(), and loadRemoteMedia is then called with
        // LOCAL so that media reloads on the device.
        playerFragment.googleCastManager.reset()
        playerFragment.loadRemoteMedia(playerFragment.playbackLocation)

        // The controls are hidden and checkThreeMinDate runs only when the cast player's state
        // equals 5, the content type is "VOD" and useMa is "P". A null anywhere along these chains
        // makes the condition false.
        if (PlaybackSession.castPlayer?.playerState?.state == 5
            && playerFragment.playerControlsViewModel.contentType.value == "VOD" && playerFragment.currentMedia?.right?.useMa == "P"
        ) {
            playerFragment.mPlayerControls.hideControls()
            playerFragment.checkThreeMinDate()
        }


    }
}
