/*
 * Holds three mid-roll ad flags whose changes go through LogFlagDelegate instances. Each delegate
 * logs a change and writes the result back into the public requestFirst, requestAdd or impression
 * field. The static properties array supplies the property reference each delegate's setValue
 * needs. Its order (0, 1, 2) matches the kind given to each delegate and the index each setter
 * passes. equals, hashCode and toString read only the mirrored fields.
 */
package ads.midroll;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class MidRollAdManager {
    public static final KProperty[] properties;
    public int count;
    public final LogFlagDelegate impressionDelegate;
    public final LogFlagDelegate requestAddDelegate;
    public final LogFlagDelegate requestFirstDelegate;
    public boolean requestFirst = false;
    public boolean requestAdd = false;
    public boolean impression = false;

    static {
        MutablePropertyReference1Impl l_2Var = new MutablePropertyReference1Impl(MidRollAdManager.class, "requestFirstLog", "getRequestFirstLog()Z", 0);
        properties = new KProperty[]{l_2Var, new MutablePropertyReference1Impl(MidRollAdManager.class, "requestAddLog", "getRequestAddLog()Z", 0), new MutablePropertyReference1Impl(MidRollAdManager.class, "impressionLog", "getImpressionLog()Z", 0)};
    }

    public MidRollAdManager() {
        this.requestFirstDelegate = new LogFlagDelegate(false, this, 0);
        // Field initializers run before this body, so requestAdd and impression are still false
        // here and all three delegates start at false, matching the fields.
        this.requestAddDelegate = new LogFlagDelegate(this.requestAdd, this, 1);
        this.impressionDelegate = new LogFlagDelegate(this.impression, this, 2);
    }

    public final void setRequestAdd(boolean value) {
        // Index 1 is the requestAdd reference, the same slot the kind-1 delegate mirrors.
        this.requestAddDelegate.setValue(this, properties[1], Boolean.valueOf(value));
    }

    public final void setRequestFirst(boolean value) {
        this.requestFirstDelegate.setValue(this, properties[0], Boolean.valueOf(value));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MidRollAdManager)) {
            return false;
        }
        MidRollAdManager midRollAdManager = (MidRollAdManager) obj;
        return this.requestFirst == midRollAdManager.requestFirst && this.requestAdd == midRollAdManager.requestAdd && this.impression == midRollAdManager.impression;
    }

    @Override
    public final int hashCode() {
        // With only requestFirst true, and Boolean.hashCode giving 1231 for true and 1237 for
        // false: (1231 * 31 + 1237) * 31 + 1237 = 1222575.
        return Boolean.hashCode(this.impression) + ((Boolean.hashCode(this.requestAdd) + (Boolean.hashCode(this.requestFirst) * 31)) * 31);
    }

    @Override
    public final String toString() {
        boolean requestFirst = this.requestFirst;
        boolean requestAdd = this.requestAdd;
        boolean impression = this.impression;
        StringBuilder sb = new StringBuilder("MidRollAdManager(requestFirst=");
        sb.append(requestFirst);
        sb.append(", requestAdd=");
        sb.append(requestAdd);
        sb.append(", impression=");
        sb.append(impression);
        sb.append(")");
        return sb.toString();
    }
}
