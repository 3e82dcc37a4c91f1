/*
 * Reacts to four observed values from the exit-reservation dialog, chosen by kind: kinds 0, 1 and
 * 2 copy a string into the hour, minute and second text views, and any other kind treats the value
 * as a Boolean flag. When that flag is true, the callback resets the dialog's buttons and
 * reservation view with false. It then cancels the reservation through the alarm binder if one is
 * bound, and stops the countdown timer.
 */
package app.kids.setting;

import java.util.Timer;

import kotlin.jvm.functions.Function1;
import kr.co.branetor.kplayer.databinding.FragmentKidsmodeSettingAppExitReservationBinding;
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppExitReservationDialogFragment;
import kotlin.Unit;
import playback.AlarmBinder;

public final class ExitReservationTimerCallback implements Function1 {

    // Selects which observed value this callback handles.
    public final int kind;
    public final KidsSettingAppExitReservationDialogFragment fragment;

    public ExitReservationTimerCallback(KidsSettingAppExitReservationDialogFragment kidsSettingAppExitReservationDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = kidsSettingAppExitReservationDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null string skips the update, so the view keeps the text it showed before.
                if (obj != null) {
                    ((FragmentKidsmodeSettingAppExitReservationBinding) this.fragment.getBinding()).tvReservedHour.setText((String) obj);
                }
                // Returning Unit.INSTANCE fulfils the Kotlin Function1 contract for a lambda that
                // has no result.
                return Unit.INSTANCE;
            case 1:
                if (obj != null) {
                    ((FragmentKidsmodeSettingAppExitReservationBinding) this.fragment.getBinding()).tvReservedMinute.setText((String) obj);
                }
                return Unit.INSTANCE;
            case 2:
                if (obj != null) {
                    ((FragmentKidsmodeSettingAppExitReservationBinding) this.fragment.getBinding()).tvReservedSecond.setText((String) obj);
                }
                return Unit.INSTANCE;
            default:
                // A false flag leaves the dialog, the binder and the timer untouched.
                if (((Boolean) obj).booleanValue()) {
                    this.fragment.updateButtons(false);
                    this.fragment.updateReservationView(false);
                    AlarmBinder alarmBinder = this.fragment.alarmBinder;
                    if (alarmBinder != null) {
                        alarmBinder.cancelExitReservation();
                    }
                    Timer timer = this.fragment.countdownTimer;
                    // A cancelled java.util.Timer cannot schedule further tasks, so a later
                    // countdown needs a new Timer instance.
                    timer.cancel();
                }
                return Unit.INSTANCE;
        }
    }
}
