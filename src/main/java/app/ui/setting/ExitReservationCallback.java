/*
 * Serves as two Kotlin one-argument callbacks for the exit reservation screen, chosen by kind:
 * kind 0 writes a reserved-time string into the screen's label, and any other kind reacts to a
 * Boolean by ending the reservation. Both paths return Unit.INSTANCE.
 */
package app.ui.setting;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import playback.AlarmBinder;

import kr.co.branetor.kplayer.databinding.FragmentSettingAppExitReservationBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppExitReservationFragment;

public final class ExitReservationCallback implements Function1 {
    /**
     * Fixed at construction. 0 selects the label update and every other value selects the cancel
     * path.
     */
    public final int kind;
    public final SettingAppExitReservationFragment fragment;

    public ExitReservationCallback(SettingAppExitReservationFragment settingAppExitReservationFragment, int kind) {
        this.kind = kind;
        this.fragment = settingAppExitReservationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException here. A null one leaves the
                // label unchanged.
                String str = (String) obj;
                if (str != null) {
                    ((FragmentSettingAppExitReservationBinding) this.fragment.getBinding2()).tvReservedTime.setText(str);
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                // Only true ends the reservation, and false and null do nothing. The cancel button
                // and the label are hidden first. Then the listener, if set, is told to cancel,
                // and the fragment's Timer is cancelled; after that the Timer accepts no further
                // tasks.
                if (bool != null && bool.booleanValue()) {
                    SettingAppExitReservationFragment settingAppExitReservationFragment = this.fragment;
                    settingAppExitReservationFragment.setCancelButtonVisible(false);
                    settingAppExitReservationFragment.setReservedTimeVisible(false);
                    AlarmBinder alarmBinder = settingAppExitReservationFragment.listener;
                    if (alarmBinder != null) {
                        alarmBinder.cancelExitReservation();
                    }
                    Timer timer = settingAppExitReservationFragment.timer;
                    timer.cancel();
                }
                return Unit.INSTANCE;
        }
    }
}
