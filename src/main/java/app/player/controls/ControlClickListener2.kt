/*
 * Routes a click by the type fixed at construction. Type 0 logs to Crashlytics and inverts the
 * cast player's controls visibility; any other value opens the three-minute info dialog. The
 * wrapped view supplies only its context, which is used for the auto-rotate check and for the
 * fragment manager.
 */
package app.player.controls

import android.view.View
import app.playback.PlaybackSession
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import ui.dialog.ThreeMinuteInfoDialogFragment

class ControlClickListener2(private val view: VodPlayerControlsView, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // FIREBASE.
                FirebaseCrashlytics.getInstance().log("fullscreenToggle 버튼 클릭")
                // Both branches invert the current controls visibility and differ only in the
                // second argument, which is true exactly when the device's auto-rotate setting is
                // on.
                if (KBSPlusUtil.isAutoRotateEnabled(view.context)) {
                    // A null castPlayer makes the click do nothing beyond the Crashlytics log.
                    PlaybackSession.castPlayer?.apply {
                        setControlsVisible(
                            !playerState.isControlsVisible,
                            true,
                        )
                    }
                } else {
                    PlaybackSession.castPlayer?.apply {
                        setControlsVisible(
                            playerState.isControlsVisible.not(),
                            false,
                        )
                    }
                }
            }
            else -> {
                val dialogFragment = ThreeMinuteInfoDialogFragment()
                // Requires the view's context to be a NormalMainActivity, because its support
                // fragment manager hosts the dialog under the tag ThreeMinute.
                dialogFragment.show((view.context as NormalMainActivity).supportFragmentManager, "ThreeMinute")
            }
        }
    }
}
