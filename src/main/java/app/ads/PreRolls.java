/*
 * Holds five nullable settings plus an ArrayList. The scalar fields use null-safe comparison,
 * while the list is compared and hashed by calling its own equals and hashCode directly. Those
 * calls assume the list reference is non-null. ArrayList equality is element-wise and ordered, so
 * two PreRolls holding the same items in a different order are unequal.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class PreRolls {
    public final Integer whenSkipMessage;
    public final Integer whenSkipButtonAvailAfterMessageShown;
    public final String basementURL;
    public final String basementPage;
    public final String pagePosDelim;

    /**
     * Raw ArrayList stored by reference: the field is final but the list's contents are not.
     * Adding or removing items through any holder of the reference changes equals and hashCode
     * afterwards. An instance already used as a hash key then can no longer be found.
     */
    public final ArrayList preRoll;

    public PreRolls(Integer whenSkipMessage, Integer whenSkipButtonAvailAfterMessageShown, String basementURL, String basementPage, String pagePosDelim, ArrayList preRoll) {
        this.whenSkipMessage = whenSkipMessage;
        this.whenSkipButtonAvailAfterMessageShown = whenSkipButtonAvailAfterMessageShown;
        this.basementURL = basementURL;
        this.basementPage = basementPage;
        this.pagePosDelim = pagePosDelim;
        this.preRoll = preRoll;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreRolls)) {
            return false;
        }

        PreRolls oth = (PreRolls) other;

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
        // Called on this.preRoll directly, so a null list here throws NullPointerException instead
        // of returning false; a null oth.preRoll just compares unequal.
        if (!this.preRoll.equals(oth.preRoll)) {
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

        // The reused local i takes pagePosDelim's hash, or stays 0 when it is null.
        if (pagePosDelim != null) {
            i = pagePosDelim.hashCode();
        }
        // The same 31-fold, written with the list term first: (i5 + i) × 31 + list hash. An empty
        // list adds 1, since an empty ArrayList hashes to 1.
        return this.preRoll.hashCode() + ((i5 + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PreRolls(whenSkipMessage=");
        sb.append(this.whenSkipMessage);
        sb.append(", whenSkipButtonAvailAfterMessageShown=");
        sb.append(this.whenSkipButtonAvailAfterMessageShown);
        sb.append(", basementURL=");
        sb.append(this.basementURL);
        sb.append(", basementPage=");
        sb.append(this.basementPage);
        sb.append(", pagePosDelim=");
        sb.append(this.pagePosDelim);
        sb.append(", preRoll=");
        sb.append(this.preRoll);
        sb.append(")");
        return sb.toString();
    }
}
