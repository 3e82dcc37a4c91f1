/*
 * Holds two nullable Integers, three nullable strings and a raw ArrayList as a value type. Scalar
 * fields compare through Intrinsics.areEqual, while the list is compared and hashed by its own
 * methods, called directly. Equality therefore follows the list's ordered, element-wise
 * comparison. Field layout and hash fold match PreRolls field for field.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class SMRs {
    public final Integer whenSkipMessage;
    public final Integer whenSkipButtonAvailAfterMessageShown;
    public final String basementURL;
    public final String basementPage;
    public final String pagePosDelim;
    /**
     * Final reference with mutable contents, kept as passed. Later changes the caller makes to the
     * list alter this object's equals, hashCode and toString output.
     */
    public final ArrayList smr;

    public SMRs(Integer whenSkipMessage, Integer whenSkipButtonAvailAfterMessageShown, String basementURL, String basementPage, String pagePosDelim, ArrayList smr) {
        this.whenSkipMessage = whenSkipMessage;
        this.whenSkipButtonAvailAfterMessageShown = whenSkipButtonAvailAfterMessageShown;
        this.basementURL = basementURL;
        this.basementPage = basementPage;
        this.pagePosDelim = pagePosDelim;
        this.smr = smr;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SMRs)) {
            return false;
        }

        SMRs oth = (SMRs) other;

        if (!Intrinsics.areEqual(this.whenSkipMessage, oth.whenSkipMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whenSkipButtonAvailAfterMessageShown, oth.whenSkipButtonAvailAfterMessageShown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.basementURL, oth.basementURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.basementPage, oth.basementPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pagePosDelim, oth.pagePosDelim)) {
            return false;
        }
        // Invoked on this.smr, which must be non-null: a null this.smr throws
        // NullPointerException, while a null oth.smr yields false.
        if (!this.smr.equals(oth.smr)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer whenSkipMessage = this.whenSkipMessage;
        int i = 0;
        int i2 = (whenSkipMessage == null ? 0 : whenSkipMessage.hashCode()) * 31;

        Integer whenSkipButtonAvailAfterMessageShown = this.whenSkipButtonAvailAfterMessageShown;
        int i3 = (i2 + (whenSkipButtonAvailAfterMessageShown == null ? 0 : whenSkipButtonAvailAfterMessageShown.hashCode())) * 31;

        String basementURL = this.basementURL;
        int i4 = (i3 + (basementURL == null ? 0 : basementURL.hashCode())) * 31;

        String basementPage = this.basementPage;
        int i5 = (i4 + (basementPage == null ? 0 : basementPage.hashCode())) * 31;

        String pagePosDelim = this.pagePosDelim;
        // Reuses i, which starts at 0, so a null pagePosDelim contributes nothing.
        if (pagePosDelim != null) {
            i = pagePosDelim.hashCode();
        }
        // Example: all five scalars null and an empty list give (0 + 0) × 31 + 1 = 1, because an
        // empty ArrayList hashes to 1.
        return this.smr.hashCode() + ((i5 + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SMRs(whenSkipMessage=");
        sb.append(this.whenSkipMessage);
        sb.append(", whenSkipButtonAvailAfterMessageShown=");
        sb.append(this.whenSkipButtonAvailAfterMessageShown);
        sb.append(", basementURL=");
        sb.append(this.basementURL);
        sb.append(", basementPage=");
        sb.append(this.basementPage);
        sb.append(", pagePosDelim=");
        sb.append(this.pagePosDelim);
        sb.append(", smr=");
        // Prints the list through ArrayList.toString, as bracketed, comma-separated element
        // strings.
        sb.append(this.smr);
        sb.append(")");
        return sb.toString();
    }
}
