/*
 * Observable Boolean property whose afterChange reaction depends on kind. Kind 0 clears
 * TimeShiftSettings.timeShiftEnabled whenever the new value is false. Any other kind logs the old
 * and new values at verbose level, tagged with a stack frame's file and line.
 */
package app.player4;

import android.util.Log;
import kotlin.properties.ObservableProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AdShowObserver extends ObservableProperty<Boolean> {
    public final int kind;

    public AdShowObserver(int kind, Boolean initialValue) {
        super(initialValue);
        this.kind = kind;
    }

    @Override
    public final void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
        switch (this.kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(property, "property");
                if (!((Boolean) newValue).booleanValue()) {
                    TimeShiftSettings.instance.getClass();
                    TimeShiftSettings.timeShiftEnabled = false;
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(property, "property");
                String msg = "isShowAD old:" + ((Boolean) oldValue).booleanValue() + " -> new:" + ((Boolean) newValue).booleanValue();
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Index 0 is afterChange itself and index 1 is the frame that called it, so a
                // change from true to false logs "[File:line] isShowAD old:true -> new:false".
                StackTraceElement element = new Throwable().getStackTrace()[1];
                String fileName = element.getFileName();
                Log.v("AppLog", new StringBuilder("[").append(fileName).append(":").append(element.getLineNumber()).append("] ").append(msg).toString());
            }
        }
    }
}
