/*
 * Holds five nullable settings as an immutable value. The constructor stores each argument as
 * given, and equals, hashCode and toString all read the same five fields in declaration order. Two
 * instances are equal exactly when each field pair is equal or both null. Equal instances
 * therefore also hash alike, so the type can serve as a map key or set element.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalConfig {
    public final Integer adOn;
    /**
     * Compared through Double.equals, so NaN equals NaN while 0.0 and -0.0 count as different
     * values.
     */
    public final Double delayLimit;
    public final Integer wrapperNestedCallLimit;
    public final String liveChannelADUnAvail;
    public final Integer extPlayerOn;

    public GlobalConfig(Integer adOn, Double delayLimit, Integer wrapperNestedCallLimit, String liveChannelADUnAvail, Integer extPlayerOn) {
        this.adOn = adOn;
        this.delayLimit = delayLimit;
        this.wrapperNestedCallLimit = wrapperNestedCallLimit;
        this.liveChannelADUnAvail = liveChannelADUnAvail;
        this.extPlayerOn = extPlayerOn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any cast. The class
        // is final, so no subclass can make the check one-sided.
        if (!(other instanceof GlobalConfig)) {
            return false;
        }

        GlobalConfig oth = (GlobalConfig) other;

        if (!Intrinsics.areEqual(this.adOn, oth.adOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.delayLimit, oth.delayLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wrapperNestedCallLimit, oth.wrapperNestedCallLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveChannelADUnAvail, oth.liveChannelADUnAvail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extPlayerOn, oth.extPlayerOn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer adOn = this.adOn;
        int i = 0;
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // adding 0. For adOn = 1 and every other field null, the result is 1 × 31^4 = 923521. Int
        // overflow wraps silently.
        int i2 = (adOn == null ? 0 : adOn.hashCode()) * 31;

        Double delayLimit = this.delayLimit;
        int i3 = (i2 + (delayLimit == null ? 0 : delayLimit.hashCode())) * 31;

        Integer wrapperNestedCallLimit = this.wrapperNestedCallLimit;
        int i4 = (i3 + (wrapperNestedCallLimit == null ? 0 : wrapperNestedCallLimit.hashCode())) * 31;

        String liveChannelADUnAvail = this.liveChannelADUnAvail;
        int i5 = (i4 + (liveChannelADUnAvail == null ? 0 : liveChannelADUnAvail.hashCode())) * 31;

        Integer extPlayerOn = this.extPlayerOn;
        return i5 + (extPlayerOn != null ? extPlayerOn.hashCode() : i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label reads "Global", not the class name, and null fields print as "null".
        sb.append("Global(adOn=");
        sb.append(this.adOn);
        sb.append(", delayLimit=");
        sb.append(this.delayLimit);
        sb.append(", wrapperNestedCallLimit=");
        sb.append(this.wrapperNestedCallLimit);
        sb.append(", liveChannelADUnAvail=");
        sb.append(this.liveChannelADUnAvail);
        sb.append(", extPlayerOn=");
        sb.append(this.extPlayerOn);
        sb.append(")");
        return sb.toString();
    }
}
