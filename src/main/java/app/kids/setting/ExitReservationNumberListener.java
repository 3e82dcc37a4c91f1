/*
 * Stores each number picked on a picker into the exit-reservation dialog, as the hour or the
 * minute, then asks the dialog to refresh its done button so the button reflects the latest pick.
 */
package app.kids.setting;

import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppExitReservationDialogFragment;
import picker.OnNumberSetListener;

public final class ExitReservationNumberListener implements OnNumberSetListener {

    // 0 sets the hours, anything else the minutes.
    public final int kind;
    public final KidsSettingAppExitReservationDialogFragment fragment;

    public ExitReservationNumberListener(KidsSettingAppExitReservationDialogFragment kidsSettingAppExitReservationDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = kidsSettingAppExitReservationDialogFragment;
    }

    @Override
    public final void onNumberSet(int value) {
        switch (this.kind) {
            case 0:
                // Both branches write the field before refreshing, so the done button is evaluated
                // against the value just picked.
                this.fragment.selectedHours = value;
                this.fragment.updateDoneButton();
                return;
            default:
                this.fragment.selectedMinutes = value;
                this.fragment.updateDoneButton();
                return;
        }
    }
}
