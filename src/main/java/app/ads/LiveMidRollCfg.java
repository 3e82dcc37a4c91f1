/*
 * Carries nine nullable settings, four strings and five Integers, as an immutable value. The
 * constructor applies no checks: no ranges, no ordering between requestAdMinSec and
 * requestAdMaxSec, and no parsing of liveMidRollOnOff. Any such rule must be enforced by whoever
 * reads the fields. equals, hashCode and toString walk the nine fields in declaration order, so a
 * new field must be added to all three at the same position to keep equal objects hashing alike.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class LiveMidRollCfg {
    public final String prgScheduleUrl;
    public final String liveMidRollUrl;
    public final String liveNVodMidRollUrl;
    public final Integer liveMidRollFirstSlotsCnt;
    public final Integer liveMidRollAddSlotsCnt;
    /**
     * Kept as a boxed Integer, so a missing value stays null rather than defaulting to 0. Unboxing
     * a null into an int throws NullPointerException.
     */
    public final Integer liveMidRollNotPlayMinMillis;
    /**
     * A string, not a boolean or number, so equals compares it by exact, case-sensitive content.
     */
    public final String liveMidRollOnOff;
    /**
     * Stored independently of requestAdMinSec; nothing here keeps the minimum at or below the
     * maximum.
     */
    public final Integer requestAdMaxSec;
    public final Integer requestAdMinSec;

    public LiveMidRollCfg(String prgScheduleUrl, String liveMidRollUrl, String liveNVodMidRollUrl, Integer liveMidRollFirstSlotsCnt, Integer liveMidRollAddSlotsCnt, Integer liveMidRollNotPlayMinMillis, String liveMidRollOnOff, Integer requestAdMaxSec, Integer requestAdMinSec) {
        this.prgScheduleUrl = prgScheduleUrl;
        this.liveMidRollUrl = liveMidRollUrl;
        this.liveNVodMidRollUrl = liveNVodMidRollUrl;
        this.liveMidRollFirstSlotsCnt = liveMidRollFirstSlotsCnt;
        this.liveMidRollAddSlotsCnt = liveMidRollAddSlotsCnt;
        this.liveMidRollNotPlayMinMillis = liveMidRollNotPlayMinMillis;
        this.liveMidRollOnOff = liveMidRollOnOff;
        this.requestAdMaxSec = requestAdMaxSec;
        this.requestAdMinSec = requestAdMinSec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveMidRollCfg)) {
            return false;
        }

        LiveMidRollCfg oth = (LiveMidRollCfg) other;

        // The first unequal pair returns false. Integer fields compare by value through
        // Integer.equals, so two distinct boxes holding 5 are equal.
        if (!Intrinsics.areEqual(this.prgScheduleUrl, oth.prgScheduleUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveMidRollUrl, oth.liveMidRollUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveNVodMidRollUrl, oth.liveNVodMidRollUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveMidRollFirstSlotsCnt, oth.liveMidRollFirstSlotsCnt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveMidRollAddSlotsCnt, oth.liveMidRollAddSlotsCnt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveMidRollNotPlayMinMillis, oth.liveMidRollNotPlayMinMillis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveMidRollOnOff, oth.liveMidRollOnOff)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestAdMaxSec, oth.requestAdMaxSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestAdMinSec, oth.requestAdMinSec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String prgScheduleUrl = this.prgScheduleUrl;
        int i = 0;
        // The nine fields fold as h = h × 31 + fieldHash, starting from 0, with nulls counting 0.
        // With only requestAdMinSec = 2 set the hash is 2, and with only requestAdMaxSec = 2 it is
        // 62, so swapping the two values changes the hash.
        int i2 = (prgScheduleUrl == null ? 0 : prgScheduleUrl.hashCode()) * 31;

        String liveMidRollUrl = this.liveMidRollUrl;
        int i3 = (i2 + (liveMidRollUrl == null ? 0 : liveMidRollUrl.hashCode())) * 31;

        String liveNVodMidRollUrl = this.liveNVodMidRollUrl;
        int i4 = (i3 + (liveNVodMidRollUrl == null ? 0 : liveNVodMidRollUrl.hashCode())) * 31;

        Integer liveMidRollFirstSlotsCnt = this.liveMidRollFirstSlotsCnt;
        int i5 = (i4 + (liveMidRollFirstSlotsCnt == null ? 0 : liveMidRollFirstSlotsCnt.hashCode())) * 31;

        Integer liveMidRollAddSlotsCnt = this.liveMidRollAddSlotsCnt;
        int i6 = (i5 + (liveMidRollAddSlotsCnt == null ? 0 : liveMidRollAddSlotsCnt.hashCode())) * 31;

        Integer liveMidRollNotPlayMinMillis = this.liveMidRollNotPlayMinMillis;
        int i7 = (i6 + (liveMidRollNotPlayMinMillis == null ? 0 : liveMidRollNotPlayMinMillis.hashCode())) * 31;

        String liveMidRollOnOff = this.liveMidRollOnOff;
        int i8 = (i7 + (liveMidRollOnOff == null ? 0 : liveMidRollOnOff.hashCode())) * 31;

        Integer requestAdMaxSec = this.requestAdMaxSec;
        int i9 = (i8 + (requestAdMaxSec == null ? 0 : requestAdMaxSec.hashCode())) * 31;

        Integer requestAdMinSec = this.requestAdMinSec;
        return i9 + (requestAdMinSec != null ? requestAdMinSec.hashCode() : i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Lists all nine fields in declaration order, with "null" for absent ones; URL strings are
        // printed in full.
        sb.append("LiveMidRollCfg(prgScheduleUrl=");
        sb.append(this.prgScheduleUrl);
        sb.append(", liveMidRollUrl=");
        sb.append(this.liveMidRollUrl);
        sb.append(", liveNVodMidRollUrl=");
        sb.append(this.liveNVodMidRollUrl);
        sb.append(", liveMidRollFirstSlotsCnt=");
        sb.append(this.liveMidRollFirstSlotsCnt);
        sb.append(", liveMidRollAddSlotsCnt=");
        sb.append(this.liveMidRollAddSlotsCnt);
        sb.append(", liveMidRollNotPlayMinMillis=");
        sb.append(this.liveMidRollNotPlayMinMillis);
        sb.append(", liveMidRollOnOff=");
        sb.append(this.liveMidRollOnOff);
        sb.append(", requestAdMaxSec=");
        sb.append(this.requestAdMaxSec);
        sb.append(", requestAdMinSec=");
        sb.append(this.requestAdMinSec);
        sb.append(")");
        return sb.toString();
    }
}
