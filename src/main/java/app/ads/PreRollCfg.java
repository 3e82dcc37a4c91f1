/*
 * Holds four nullable strings and one nullable Integer as an immutable value. equals, hashCode and
 * toString read them in declaration order. No field is validated or derived from another, so the
 * four strings may be set independently or all left null.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class PreRollCfg {
    public final String preRollUrl;
    public final String preRollLiveUrl;
    public final String preRollVodUrl;
    public final String preRollNVodUrl;
    /**
     * Boxed, so a null count and a count of 0 are unequal, though both add 0 to the hash.
     */
    public final  Integer preRollSlotsCnt;

    public PreRollCfg(String preRollUrl, String preRollLiveUrl, String preRollVodUrl, String preRollNVodUrl, Integer preRollSlotsCnt) {
        this.preRollUrl = preRollUrl;
        this.preRollLiveUrl = preRollLiveUrl;
        this.preRollVodUrl = preRollVodUrl;
        this.preRollNVodUrl = preRollNVodUrl;
        this.preRollSlotsCnt = preRollSlotsCnt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreRollCfg)) {
            return false;
        }

        PreRollCfg oth = (PreRollCfg) other;

        // Null-safe comparison per field: two nulls match, and a null never matches a non-null
        // value.
        if (!Intrinsics.areEqual(this.preRollUrl, oth.preRollUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preRollLiveUrl, oth.preRollLiveUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preRollVodUrl, oth.preRollVodUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preRollNVodUrl, oth.preRollNVodUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preRollSlotsCnt, oth.preRollSlotsCnt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String preRollUrl = this.preRollUrl;
        int i = 0;
        // Example: preRollSlotsCnt = 3 with all strings null hashes to 3. Setting preRollUrl to
        // "a" instead, with everything else null, gives 97 × 31^4 = 89581537.
        int i2 = (preRollUrl == null ? 0 : preRollUrl.hashCode()) * 31;
        String preRollLiveUrl = this.preRollLiveUrl;

        int i3 = (i2 + (preRollLiveUrl == null ? 0 : preRollLiveUrl.hashCode())) * 31;
        String preRollVodUrl = this.preRollVodUrl;

        int i4 = (i3 + (preRollVodUrl == null ? 0 : preRollVodUrl.hashCode())) * 31;
        String preRollNVodUrl = this.preRollNVodUrl;

        int i5 = (i4 + (preRollNVodUrl == null ? 0 : preRollNVodUrl.hashCode())) * 31;
        Integer preRollSlotsCnt = this.preRollSlotsCnt;

        return i5 + (preRollSlotsCnt != null ? preRollSlotsCnt.hashCode() : i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Strings print unquoted, so a field holding the text "null" looks the same as a null
        // field, and an empty string leaves nothing after the equals sign.
        sb.append("PreRollCfg(preRollUrl=");
        sb.append(this.preRollUrl);
        sb.append(", preRollLiveUrl=");
        sb.append(this.preRollLiveUrl);
        sb.append(", preRollVodUrl=");
        sb.append(this.preRollVodUrl);
        sb.append(", preRollNVodUrl=");
        sb.append(this.preRollNVodUrl);
        sb.append(", preRollSlotsCnt=");
        sb.append(this.preRollSlotsCnt);
        sb.append(")");
        return sb.toString();
    }
}
