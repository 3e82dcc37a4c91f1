/*
 * Holds four SynchronizedLazy values, each built around a DialogActionListener numbered 1 to 4. It
 * also has a static helper that turns a millisecond count into zero-padded hours, minutes and
 * seconds.
 */
package kr.co.branetor.kplayer.normal.setting;

import base.BaseViewModel;

import lazy.SynchronizedLazy;

import java.util.Arrays;
import java.util.Locale;

import dialog.DialogActionListener;

public final class SettingAppExitReservationFragmentViewModel extends BaseViewModel {

    public final SynchronizedLazy stateOne = new SynchronizedLazy(new DialogActionListener(1));
    public final SynchronizedLazy stateTwo = new SynchronizedLazy(new DialogActionListener(2));
    public final SynchronizedLazy stateThree = new SynchronizedLazy(new DialogActionListener(3));
    public final SynchronizedLazy stateFour = new SynchronizedLazy(new DialogActionListener(4));

    // Formats milliseconds as hh:mm:ss.
    public static String formatDuration(long durationMillis) {
        long hours = durationMillis / 3600000;
        long minuteMillis = 60000;
        // Example: 3,723,000 ms gives 1 hour, the 123,000 ms left gives 2 minutes, and 3,723,000 %
        // 60,000 = 3,000 gives 3 seconds, so "01:02:03". Hours never wrap at 24, so 90,000,000 ms
        // prints "25:00:00".
        long minutes = (durationMillis % 3600000) / minuteMillis;
        long seconds = (durationMillis % minuteMillis) / 1000;
        Locale locale = Locale.getDefault();
        Object[] args = {Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)};
        // The default locale is passed, so the digit characters follow that locale.
        return String.format(locale, "%02d:%02d:%02d", Arrays.copyOf(args, 3));
    }
}
