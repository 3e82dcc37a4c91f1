package kr.co.branetor.kplayer.ui.normal

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.navigation.fragment.NavHostFragment
import app.ads2.ExitCallback
import app.playback.PlaybackSession
import app.service.MainActivityTask
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.cast.PlaybackState
import kr.co.branetor.kplayer.common.CommonAlertDialog
import java.lang.ref.WeakReference

/**
 * NormalMainActivity's handler for AlarmService's exit-reservation messages (the screen's part of
 * X's merged ScreenHandler): 10000 shows the reservation dialog and arms the exit 30 seconds later,
 * 10002 stops playback, clears the reservation and finishes. The activity is held weakly, so a
 * delayed message does not keep a finished screen reachable.
 */
class NormalMainHandler(activity: NormalMainActivity) : Handler(Looper.getMainLooper()) {
    private val target = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        val activity = target.get() ?: return
        with(activity) {
            FirebaseCrashlytics.getInstance().log("handleMessage 함수 실행 : ${msg.what}")
            when (msg.what) {
                // Without the binder no exit is armed, but the dialog is still shown.
                MSG_APP_EXIT_RESERVATION_SHOW_DIALOG -> {
                    vodCastState?.sendHandlersMessage(MSG_APP_EXIT_RESERVATION, 30 * 1000L)
                    FirebaseCrashlytics.getInstance().log("showUiAppExitReservationDialog 함수 실행")
                    val exitDialog = CommonAlertDialog(activity)
                    exitDialog.titleText.set(getString(R.string.setting_app_exit_reservation_dialog_title))
                    exitDialog.contentText.set(getString(R.string.setting_app_exit_reservation_dialog_content))
                    exitDialog.confirmText.set(getString(R.string.confirm))
                    exitDialog.cancelBtnVisible.set(true)
                    exitDialog.cancelText.set("취소")
                    exitDialog.setOnConfirmClick { }
                    exitDialog.setOnCancelClick(ExitCallback(activity, 0))
                    exitDialog.show()
                }

                MSG_APP_EXIT_RESERVATION -> {
                    runOnUiThread(MainActivityTask(4))
                    PlaybackSession.castPlayer?.stop()
                    vodCastState?.reset()
                    finish()
                }
            }
        }
    }

    companion object {
        const val MSG_APP_EXIT_RESERVATION_SHOW_DIALOG = 10000
        const val MSG_APP_EXIT_RESERVATION = 10002
    }
}

/**
 * The cast state listener NormalMainActivity registers while resumed; the screen keeps no cast
 * state of its own, the session listener below follows the sessions.
 */
class NormalCastStateListener : CastStateListener {
    override fun onCastStateChanged(state: Int) {}
}

/**
 * NormalMainActivity's cast session listener: a resumed session moves idle playback to the cast
 * device, a session that ends or fails brings playback back to the phone, idle, and stops the cast
 * manager.
 */
class NormalCastSessionListener(private val activity: NormalMainActivity) : SessionManagerListener<CastSession> {
    override fun onSessionStarting(castSession: CastSession) {}

    override fun onSessionStarted(castSession: CastSession, sessionId: String) {
        activity.playerController = castSession
    }

    override fun onSessionStartFailed(castSession: CastSession, error: Int) {
        resetPlayback()
    }

    override fun onSessionEnding(castSession: CastSession) {}

    // The session is dropped before the reset, so the reset does not run against it.
    override fun onSessionEnded(castSession: CastSession, error: Int) {
        activity.playerController = null
        resetPlayback()
    }

    override fun onSessionResuming(castSession: CastSession, sessionId: String) {}

    // Playback already in progress keeps its location; anything else goes remote and idle.
    override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
        activity.playerController = castSession
        activity.mGoogleCastManager.setCastSession(castSession)
        if (activity.playbackState != PlaybackState.PLAYING) {
            activity.playbackState = PlaybackState.IDLE
            activity.playbackLocation = PlaybackLocation.REMOTE
            activity.mGoogleCastManager.setPlaybackLocation(activity.playbackLocation)
        }
    }

    override fun onSessionResumeFailed(castSession: CastSession, error: Int) {
        resetPlayback()
    }

    override fun onSessionSuspended(castSession: CastSession, reason: Int) {}

    private fun resetPlayback() {
        activity.playbackState = PlaybackState.IDLE
        activity.playbackLocation = PlaybackLocation.LOCAL
        activity.mGoogleCastManager.setPlaybackLocation(activity.playbackLocation)
        activity.mGoogleCastManager.stop()
    }
}

/**
 * Back on NormalMainActivity, as MAIN's general mode does it: an attached player is closed, else
 * back on home asks for the closing ad (whose close ends the app), and the bottom menu follows the
 * destination.
 */
fun NormalMainActivity.handleBack() {
    val fragmentContainer = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    if (fragmentContainer.navController.currentDestination == null) return
    val playerWasOpen = onairPlayerFragment?.isAdded == true || vodPlayerFragment?.isAdded == true
    if (onairPlayerFragment?.isAdded == true) removeOnairPlayerFragment()
    if (vodPlayerFragment?.isAdded == true) removeVodPlayerFragment()
    if (!playerWasOpen && fragmentContainer.navController.currentDestination!!.id == R.id.homeFragment) showTnkAd(true)
    handleUiBottomNavigation()
}
