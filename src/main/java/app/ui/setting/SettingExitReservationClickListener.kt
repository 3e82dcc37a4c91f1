/*
 * Handles clicks on the exit-reservation screen, branching on mode: 0 navigates to the settings
 * screen, 1 cancels a reservation, and any other value schedules one. Both cancel and schedule
 * announce a sentence for accessibility. They also toggle the fragment's cancel button and
 * reserved-time text, and they stop or replace the fragment's shared mTimer. Scheduling reads the
 * fragment's hours and minutes at click time, so those must already hold the chosen values.
 */
package app.ui.setting

import android.view.View
import androidx.navigation.fragment.findNavController
import app.kids.setting.ExitCountdownTask
import java.util.Timer
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppExitReservationFragment

/**
 * 특정 시간 종료 예약 화면에 있는 Button의 OnClickListener
 */
class SettingExitReservationClickListener(
    private val fragment: SettingAppExitReservationFragment,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            //설정 화면으로 이동 하는 버튼
            0 -> fragment.findNavController().navigate(R.id.settingAppFragment)
            1 -> {
                val sentence = fragment.getString(R.string.content_description_setting_app_exit_reservation_cancel)
                KBSPlusUtil.viewAnnounceForAccessibility(v!!, sentence)
                //취소 버튼 숨기기
                fragment.setCancelButtonVisible(false)
                //종료 시간 설정 텍스트 숨기기
                fragment.setReservedTimeVisible(false)
                //종료 예약 설정 해제
                fragment.exitReservationCallBackListener?.cancelExitReservation()
                //타이머 취소
                fragment.mTimer.cancel()
            }
            //예약 버튼
            else -> {
                val sentence = fragment.getString(R.string.content_description_setting_app_exit_reservation_done)
                KBSPlusUtil.viewAnnounceForAccessibility(v!!, sentence)

                // Example: 1 hour 30 minutes gives (1*60+30)*1000*60 = 5,400,000 ms, added to the
                // current time to get the exit moment.
                val selectedMilliseconds =
                    (fragment.hours * 60 + fragment.minutes) * 1000 * 60

                //예약 설정 초기화
                val listener = fragment.exitReservationCallBackListener
                // With no listener yet, the activity's vodCastState is adopted and stored on the
                // fragment only when the host is a NormalMainActivity. Under any other host
                // nothing is scheduled, yet the alarm, timer and views below are still updated.
                if (listener == null) {
                    if (fragment.activity is NormalMainActivity) {
                        fragment.exitReservationCallBackListener = (fragment.activity as NormalMainActivity).vodCastState
                        fragment.exitReservationCallBackListener!!.scheduleExit(
                            System.currentTimeMillis() + selectedMilliseconds.toLong(),
                            "SettingAppExitReservationFragment"
                        )
                    }
                } else {
                    listener.scheduleExit(
                        System.currentTimeMillis() + selectedMilliseconds.toLong(),
                        "SettingAppExitReservationFragment"
                    )
                }

                //알람 서비스를 사용 설정 해제 한다
                val alarmService = fragment.alarmViewModel.value
                // Scheduling an exit switches the alarm off through alarmEnabled.
                alarmService.alarmEnabled.value = false

                //타이머 시작
                fragment.mTimer.cancel()
                // A cancelled java.util.Timer cannot accept new tasks, so a fresh one replaces it.
                // The countdown task then runs immediately and every 1000 ms after.
                fragment.mTimer = Timer()
                fragment.mTimer.schedule(ExitCountdownTask(fragment, 5), 0, 1000)

                //취소 버튼 보여주기
                fragment.setCancelButtonVisible(true)
                //종료 시간 설정 텍스트 보여주기
                fragment.setReservedTimeVisible(true)
                //남은 시간을 화면에 표시한다
                val totalMilliseconds =
                    (fragment.hours * 60 + fragment.minutes) * 1000 * 60
                // The label shows the full chosen span, not a live remainder: the same hours and
                // minutes in milliseconds, formatted by formatRest and written to versionState.
                fragment.settingViewModel.value.versionState.value.value =
                    KBSPlusUtil.formatRest(totalMilliseconds)
            }
        }
    }
}
