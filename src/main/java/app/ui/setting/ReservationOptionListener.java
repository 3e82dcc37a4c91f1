/*
 * Receives a number picked on the exit reservation screen and stores it as the minute (kind 0) or
 * as the hour (any other kind). It then asks the fragment to re-evaluate its done button.
 */
package app.ui.setting;

import picker.OnNumberSetListener;

import kr.co.branetor.kplayer.ui.normal.setting.SettingAppExitReservationFragment;

public final class ReservationOptionListener implements OnNumberSetListener {
    public final int kind;
    public final SettingAppExitReservationFragment fragment;

    public ReservationOptionListener(SettingAppExitReservationFragment settingAppExitReservationFragment, int kind) {
        this.kind = kind;
        this.fragment = settingAppExitReservationFragment;
    }

    @Override // picker.OnNumberSetListener
    public final void onNumberSet(int i) {
        switch (this.kind) {
            case 0:
                // The field is written before updateDoneButtonState so that the call sees the new
                // value.
                this.fragment.selectedMinute = i;
                this.fragment.updateDoneButtonState();
                return;
            default:
                this.fragment.selectedHour = i;
                this.fragment.updateDoneButtonState();
                return;
        }
    }
}
