/*
 * Immutable value of three nullable Integers and one String, compared field by field with
 * null-safe equality and hashed with the usual 31-multiplier fold. Nothing relates the three
 * Integer values to each other or checks their sign.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class Overlay {
    /**
     * Boxed, so null means unset. Under equals, null and 0 differ, but both add 0 to hashCode, so
     * they collide in hash tables while staying unequal.
     */
    public final Integer whenOverlayShown;
    public final Integer whenXButtonAvail;
    public final Integer whenDestroy;
    public final String content;

    public Overlay(Integer whenOverlayShown, Integer whenXButtonAvail, Integer whenDestroy, String content) {
        this.whenOverlayShown = whenOverlayShown;
        this.whenXButtonAvail = whenXButtonAvail;
        this.whenDestroy = whenDestroy;
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Overlay)) {
            return false;
        }

        Overlay oth = (Overlay) other;

        if (!Intrinsics.areEqual(this.whenOverlayShown, oth.whenOverlayShown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whenXButtonAvail, oth.whenXButtonAvail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whenDestroy, oth.whenDestroy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, oth.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer whenOverlayShown = this.whenOverlayShown;
        int i = 0;
        // Example: whenOverlayShown = 1, whenXButtonAvail = 2, whenDestroy = 3 and content null
        // give ((1 × 31 + 2) × 31 + 3) × 31 + 0 = 31806.
        int i2 = (whenOverlayShown == null ? 0 : whenOverlayShown.hashCode()) * 31;

        Integer whenXButtonAvail = this.whenXButtonAvail;
        int i3 = (i2 + (whenXButtonAvail == null ? 0 : whenXButtonAvail.hashCode())) * 31;

        Integer whenDestroy = this.whenDestroy;
        int i4 = (i3 + (whenDestroy == null ? 0 : whenDestroy.hashCode())) * 31;

        String content = this.content;
        return i4 + (content != null ? content.hashCode() : i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // content is appended as is, so a long string appears in full in any log line built from
        // this.
        sb.append("Overlay(whenOverlayShown=");
        sb.append(this.whenOverlayShown);
        sb.append(", whenXButtonAvail=");
        sb.append(this.whenXButtonAvail);
        sb.append(", whenDestroy=");
        sb.append(this.whenDestroy);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(")");
        return sb.toString();
    }
}
