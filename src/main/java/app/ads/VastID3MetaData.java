/*
 * Holds seven nullable strings as an immutable value. Each field, including those named for times,
 * is kept as raw text with no parsing, so values are compared, hashed and printed exactly as
 * supplied. equals checks the seven fields in declaration order with null-safe, case-sensitive
 * string equality, and hashCode folds them in the same order with a multiplier of 31.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class VastID3MetaData {
    /**
     * Text, not a number, so "10" and "10.0" count as different values under equals.
     */
    public final String mediaTime;
    public final String startTime;
    public final String stopTime;
    public final String programId;
    public final String sectionType;
    public final String programName;
    public final String section;

    /**
     * Arguments are stored as given, with no trimming or null check. Callers must pass them in
     * field order, since the compiler cannot tell seven same-typed strings apart.
     */
    public VastID3MetaData(String mediaTime, String startTime, String stopTime, String programId, String sectionType, String programName, String section) {
        this.mediaTime = mediaTime;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.programId = programId;
        this.sectionType = sectionType;
        this.programName = programName;
        this.section = section;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VastID3MetaData)) {
            return false;
        }

        VastID3MetaData oth = (VastID3MetaData) other;

        // The first unequal field ends the check; two instances with all seven fields null are
        // equal.
        if (!Intrinsics.areEqual(this.mediaTime, oth.mediaTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, oth.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stopTime, oth.stopTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programId, oth.programId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionType, oth.sectionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programName, oth.programName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.section, oth.section)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String mediaTime = this.mediaTime;
        int i = 0;
        // Example: only section = "a" gives 97, while only mediaTime = "a" gives 97 × 31^6 = 97 ×
        // 887503681, which overflows int and wraps.
        int i2 = (mediaTime == null ? 0 : mediaTime.hashCode()) * 31;

        String startTime = this.startTime;
        int i3 = (i2 + (startTime == null ? 0 : startTime.hashCode())) * 31;

        String stopTime = this.stopTime;
        int i4 = (i3 + (stopTime == null ? 0 : stopTime.hashCode())) * 31;

        String programId = this.programId;
        int i5 = (i4 + (programId == null ? 0 : programId.hashCode())) * 31;

        String sectionType = this.sectionType;
        int i6 = (i5 + (sectionType == null ? 0 : sectionType.hashCode())) * 31;

        String programName = this.programName;
        int i7 = (i6 + (programName == null ? 0 : programName.hashCode())) * 31;

        String section = this.section;
        return i7 + (section != null ? section.hashCode() : i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VastID3MetaData(mediaTime=");
        sb.append(this.mediaTime);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", stopTime=");
        sb.append(this.stopTime);
        sb.append(", programId=");
        sb.append(this.programId);
        sb.append(", sectionType=");
        sb.append(this.sectionType);
        sb.append(", programName=");
        sb.append(this.programName);
        sb.append(", section=");
        sb.append(this.section);
        sb.append(")");
        return sb.toString();
    }
}
