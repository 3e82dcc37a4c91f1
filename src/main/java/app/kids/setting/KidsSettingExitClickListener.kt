/*
 * Handles the buttons of the exit-reservation dialog, one listener instance per button, picked by
 * clickId. Id 0 schedules an app exit after the selected hours and minutes through an AlarmBinder
 * and caches that binder on the fragment. It then restarts the fragment's countdown timer and
 * pushes the formatted remaining time into the setting view model. Ids 1 and 2 go back to the
 * settings dialog, with 2 dismissing first; any other id cancels the reservation and stops the
 * timer.
 */
package app.kids.setting

import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Timer
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppExitReservationDialogFragment
import playback.AlarmBinder

class KidsSettingExitClickListener(
    val fragment: KidsSettingAppExitReservationDialogFragment,
    val clickId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickId) {
            // 예약하기 버튼 클릭 리스너
            0 -> {
                val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.log("btnSettingDone 버튼 클릭")
                // Converts the selection to milliseconds; for example, 1 h 30 min gives (60 + 30)
                // * 60 * 1000 = 5,400,000.
                val totalRest =
                    (fragment.selectedHours * 60 + fragment.selectedMinutes) * 60 * 1000
                
                val alarmCallback = fragment.pendingCallback
                // On first use the binder is taken from KidsMainActivity's alarm service manager
                // and stored in pendingCallback, so later clicks and the cancel branch reuse it;
                // under any other activity type nothing is scheduled.
                if (alarmCallback == null) {
                    if (fragment.activity is KidsMainActivity) {
                        val kidsMainActivity = fragment.activity as KidsMainActivity
                        val binder = kidsMainActivity.alarmServiceManager.e as AlarmBinder
                        fragment.pendingCallback = binder
                        binder.scheduleExit(System.currentTimeMillis() + totalRest, "KidsSettingAppExitReservationDialogFragment")
                    }
                } else {
                    alarmCallback.scheduleExit((System.currentTimeMillis() + totalRest), "KidsSettingAppExitReservationDialogFragment")
                }
                fragment.alarmViewModel.enableLiveData.i(false)
                // A cancelled Timer cannot accept new tasks, so a fresh one is created before the
                // countdown is scheduled every 500 ms.
                fragment.mTimer.cancel()
                fragment.mTimer = Timer()
                fragment.mTimer.schedule(ExitCountdownTask(fragment, 0), 0, 500)
                fragment.updateButtons(true)
                fragment.updateReservationView(true)
                
                val restHourMin = (fragment.selectedHours * 60 + fragment.selectedMinutes) * 60 * 1000
                val hms = KBSPlusUtil.formatRest(restHourMin)
                val hmsList = hms.split(":")
                // The view model is updated only when the formatted string splits into exactly
                // three colon-separated parts, read as hour, minute and second.
                if (hmsList.isNotEmpty() && hmsList.size == 3) {
                    fragment.settingViewModel.hour.i(hmsList[0])
                    fragment.settingViewModel.minute.i(hmsList[1])
                    fragment.settingViewModel.second.i(hmsList[2])
                }
            }

            1 -> {
                fragment.findNavController().navigate(R.id.action_kidsSettingAppExitReservationDialogFragment_to_kidsSettingAppDialogFragment)
            }

            2 -> {
                fragment.dismiss()
                fragment.findNavController().navigate(R.id.action_kidsSettingAppExitReservationDialogFragment_to_kidsSettingAppDialogFragment)
            }

            // 예약 취소 버튼 클릭 리스너
            else -> {
                val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.log("btnSettingCancel 버튼 클릭")
                fragment.updateButtons(false)
                fragment.updateReservationView(false)
                val alarmCallback = fragment.pendingCallback
                // If no binder was ever cached, the cancel call is skipped, but the buttons,
                // reservation view and timer are still reset.
                alarmCallback?.cancelExitReservation()
                // The timer is cancelled without being replaced; the reserve branch creates a new
                // one before using it again.
                fragment.mTimer.cancel()
            }
        }
    }
}
