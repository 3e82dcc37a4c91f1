package ads.midroll;

import a0.ToStringHelper;
import app.handlers.UiRunnable;

import android.util.Log;

import ch.j_2;

/**
 * kind selects which owner field mirrors the value: 0 is requestFirst, 1 is requestAdd, and any
 * other value is impression.
 */
public final class LogFlagDelegate extends UiRunnable {
    public final int kind;
    public final MidRollAdManager owner;

    public LogFlagDelegate(Boolean bool, MidRollAdManager midRollAdManager, int i) {
        super(bool, 2);
        this.kind = i;
        this.owner = midRollAdManager;
    }

    @Override
    public final void afterChange(jh.c_2 property, Boolean bool, Boolean bool2) {
        switch (this.kind) {
            case 0:
                j_2.f(property, "property");
                // Both values are unboxed, so a null old or new value throws NullPointerException.
                boolean booleanValue = bool2.booleanValue();
                // Only a real change is logged and copied to the owner. Setting the same value
                // again leaves the owner field as it is.
                if (bool.booleanValue() != booleanValue) {
                    StringBuilder sb = new StringBuilder("MidRollAdExist.. requestFirst change.. ");
                    sb.append(bool);
                    sb.append(" → ");
                    sb.append(booleanValue);
                    String sb2 = sb.toString();
                    j_2.f(sb2, "msg");
                    StackTraceElement stackTraceElement = i3.a_2.p()[1];
                    String fileName = stackTraceElement.getFileName();
                    Log.v("applog", ToStringHelper.concatBuilder("[", stackTraceElement.getLineNumber(), fileName, ":", "] ").append(sb2).toString());
                    this.owner.requestFirst = booleanValue;
                    return;
                }
                return;
            case 1:
                j_2.f(property, "property");
                boolean booleanValue2 = bool2.booleanValue();
                // Same rule as kind 0, applied to requestAdd.
                if (bool.booleanValue() != booleanValue2) {
                    StringBuilder sb3 = new StringBuilder("MidRollAdExist.. requestAdd change.. ");
                    sb3.append(bool);
                    sb3.append(" → ");
                    sb3.append(booleanValue2);
                    String sb4 = sb3.toString();
                    j_2.f(sb4, "msg");
                    StackTraceElement stackTraceElement2 = i3.a_2.p()[1];
                    String fileName2 = stackTraceElement2.getFileName();
                    Log.v("applog", ToStringHelper.concatBuilder("[", stackTraceElement2.getLineNumber(), fileName2, ":", "] ").append(sb4).toString());
                    this.owner.requestAdd = booleanValue2;
                    return;
                }
                return;
            default:
                j_2.f(property, "property");
                boolean booleanValue3 = bool2.booleanValue();
                // Same rule as kind 0, applied to impression.
                if (bool.booleanValue() != booleanValue3) {
                    StringBuilder sb5 = new StringBuilder("MidRollAdExist.. impression change.. ");
                    sb5.append(bool);
                    sb5.append(" → ");
                    sb5.append(booleanValue3);
                    String sb6 = sb5.toString();
                    j_2.f(sb6, "msg");
                    StackTraceElement stackTraceElement3 = i3.a_2.p()[1];
                    String fileName3 = stackTraceElement3.getFileName();
                    Log.v("applog", ToStringHelper.concatBuilder("[", stackTraceElement3.getLineNumber(), fileName3, ":", "] ").append(sb6).toString());
                    this.owner.impression = booleanValue3;
                    return;
                }
                return;
        }
    }
}
