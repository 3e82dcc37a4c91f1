/*
 * Watches a Boolean property. Whenever its value actually changes, it writes a verbose log line
 * and copies the new value into one of three boolean fields on the owning MidRollAdManager. The
 * kind given at construction picks the field: 0 for requestFirst, 1 for requestAdd, any other
 * value for impression. ObservableProperty stores the value itself and calls afterChange after
 * each set, so the owner's plain field only mirrors the delegate. Writing that field directly
 * skips the log and leaves the delegate's stored value as it was.
 */
package ads.midroll;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogFlagDelegate extends ObservableProperty<Boolean> {
    /**
     * Picks which owner field this delegate mirrors; it is fixed for the delegate's life.
     */
    public final int kind;
    public final MidRollAdManager owner;

    public LogFlagDelegate(Boolean initialValue, MidRollAdManager owner, int kind) {
        super(initialValue);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
        // The three branches differ only in the log label and the target field. A set that keeps
        // the same value, such as false to false, skips both the log and the field write.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                boolean booleanValue = newValue.booleanValue();
                if (oldValue.booleanValue() != booleanValue) {
                    StringBuilder sb = new StringBuilder("MidRollAdExist.. requestFirst change.. ");
                    sb.append(oldValue);
                    sb.append(" → ");
                    sb.append(booleanValue);
                    String sb2 = sb.toString();
                    Intrinsics.checkNotNullParameter(sb2, "msg");
                    // Index 1 of a fresh stack trace is the frame that called afterChange, so the
                    // log prefix shows that caller's file and line rather than this method's.
                    StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
                    String fileName = stackTraceElement.getFileName();
                    Log.v("applog", new StringBuilder("[").append(fileName).append(":").append(stackTraceElement.getLineNumber()).append("] ").append(sb2).toString());
                    // The owner field is written after logging, and it ends equal to the
                    // delegate's new value.
                    this.owner.requestFirst = booleanValue;
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                boolean booleanValue2 = newValue.booleanValue();
                if (oldValue.booleanValue() != booleanValue2) {
                    StringBuilder sb3 = new StringBuilder("MidRollAdExist.. requestAdd change.. ");
                    sb3.append(oldValue);
                    sb3.append(" → ");
                    sb3.append(booleanValue2);
                    String sb4 = sb3.toString();
                    Intrinsics.checkNotNullParameter(sb4, "msg");
                    StackTraceElement stackTraceElement2 = new Throwable().getStackTrace()[1];
                    String fileName2 = stackTraceElement2.getFileName();
                    Log.v("applog", new StringBuilder("[").append(fileName2).append(":").append(stackTraceElement2.getLineNumber()).append("] ").append(sb4).toString());
                    this.owner.requestAdd = booleanValue2;
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                boolean booleanValue3 = newValue.booleanValue();
                if (oldValue.booleanValue() != booleanValue3) {
                    StringBuilder sb5 = new StringBuilder("MidRollAdExist.. impression change.. ");
                    sb5.append(oldValue);
                    sb5.append(" → ");
                    sb5.append(booleanValue3);
                    String sb6 = sb5.toString();
                    Intrinsics.checkNotNullParameter(sb6, "msg");
                    StackTraceElement stackTraceElement3 = new Throwable().getStackTrace()[1];
                    String fileName3 = stackTraceElement3.getFileName();
                    Log.v("applog", new StringBuilder("[").append(fileName3).append(":").append(stackTraceElement3.getLineNumber()).append("] ").append(sb6).toString());
                    this.owner.impression = booleanValue3;
                    return;
                }
                return;
        }
    }
}
