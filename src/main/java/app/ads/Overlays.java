/*
 * Pairs three strings with one nested Overlay in an immutable value. Equality and hashing delegate
 * to Overlay's own equals and hashCode for the nested part. Two Overlays are therefore equal only
 * when their nested overlays compare equal or are both null.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class Overlays {
    public final String basementURL;
    public final String basementPage;
    public final String pagePosDelim;
    public final Overlay overlay;

    /**
     * The Overlay reference is stored as passed and shared with the caller.
     */
    public Overlays(String basementURL, String basementPage, String pagePosDelim, Overlay overlay) {
        this.basementURL = basementURL;
        this.basementPage = basementPage;
        this.pagePosDelim = pagePosDelim;
        this.overlay = overlay;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Overlays)) {
            return false;
        }

        Overlays oth = (Overlays) other;

        // Strings compare by content and case; an empty string is not equal to null.
        if (!Intrinsics.areEqual(this.basementURL, oth.basementURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.basementPage, oth.basementPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pagePosDelim, oth.pagePosDelim)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlay, oth.overlay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String basementURL = this.basementURL;
        int i = 0;
        // A null overlay adds 0 at the end, so the hash is then just the three strings' fold times
        // 31.
        int i2 = (basementURL == null ? 0 : basementURL.hashCode()) * 31;

        String basementPage = this.basementPage;
        int i3 = (i2 + (basementPage == null ? 0 : basementPage.hashCode())) * 31;

        String pagePosDelim = this.pagePosDelim;
        int i4 = (i3 + (pagePosDelim == null ? 0 : pagePosDelim.hashCode())) * 31;

        Overlay overlay = this.overlay;
        return i4 + (overlay != null ? overlay.hashCode() : i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Overlays(basementURL=");
        sb.append(this.basementURL);
        sb.append(", basementPage=");
        sb.append(this.basementPage);
        sb.append(", pagePosDelim=");
        sb.append(this.pagePosDelim);
        sb.append(", overlay=");
        // The nested overlay prints through Overlay.toString, giving "Overlay(...)" inside this
        // text, or "null".
        sb.append(this.overlay);
        sb.append(")");
        return sb.toString();
    }
}
