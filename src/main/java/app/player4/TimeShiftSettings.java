/*
 * Time shift counts as on only when the observable delegate is true and the static
 * timeShiftEnabled flag is also set. The delegate is an AdShowObserver of kind 0, so setting it to
 * false also clears that flag.
 */
package app.player4;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class TimeShiftSettings {

    public static final KProperty[] properties;

    public static final AdShowObserver timeShiftObserver;

    public static boolean timeShiftEnabled;

    public static final TimeShiftSettings instance;

    public final boolean isTimeShift() {
        return ((Boolean) timeShiftObserver.getValue(this, properties[0])).booleanValue()
                && timeShiftEnabled;
    }

    static {
        PropertyReference1Impl timeShiftProperty = new PropertyReference1Impl(TimeShiftSettings.class, "isTimeShift", "isTimeShift()Z", 0);
                properties = new KProperty[]{timeShiftProperty};
        instance = new TimeShiftSettings();
        Boolean defVal = false;
        timeShiftObserver = new AdShowObserver(0, defVal);
    }
}
