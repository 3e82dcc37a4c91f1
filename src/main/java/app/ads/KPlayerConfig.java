/*
 * Groups six nested config objects, any of which may be null, into one immutable value. equals
 * compares them pairwise in declaration order through Intrinsics.areEqual, which treats two nulls
 * as equal and otherwise calls the left object's equals. The comparison therefore goes as deep as
 * each nested type's own equals. hashCode folds the nested hashes in the same order, and toString
 * embeds each nested object's own text, giving one nested line for the whole tree.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class KPlayerConfig {
    public final GlobalConfig global;
    public final PreRolls preRolls;
    public final SMRs smrs;
    public final Overlays overlays;
    public final PreRollCfg preRollCfg;
    public final LiveMidRollCfg liveMidRollCfg;

    /**
     * References are stored as passed, with no copy, so the nested objects are shared with the
     * caller.
     */
    public KPlayerConfig(GlobalConfig global, PreRolls preRolls, SMRs smrs, Overlays overlays, PreRollCfg preRollCfg, LiveMidRollCfg liveMidRollCfg) {
        this.global = global;
        this.preRolls = preRolls;
        this.smrs = smrs;
        this.overlays = overlays;
        this.preRollCfg = preRollCfg;
        this.liveMidRollCfg = liveMidRollCfg;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KPlayerConfig)) {
            return false;
        }

        KPlayerConfig oth = (KPlayerConfig) other;

        // The first mismatching component ends the comparison, so later components are never
        // visited.
        if (!Intrinsics.areEqual(this.global, oth.global)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preRolls, oth.preRolls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smrs, oth.smrs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlays, oth.overlays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preRollCfg, oth.preRollCfg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveMidRollCfg, oth.liveMidRollCfg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        GlobalConfig globalConfig = this.global;
        int i = 0;
        // A null component contributes 0. With only global set, the result is global.hashCode() ×
        // 31^5, where 31^5 = 28629151, and the product wraps on int overflow.
        int i2 = (globalConfig == null ? 0 : globalConfig.hashCode()) * 31;

        PreRolls preRolls = this.preRolls;
        int i3 = (i2 + (preRolls == null ? 0 : preRolls.hashCode())) * 31;

        SMRs smrs = this.smrs;
        int i4 = (i3 + (smrs == null ? 0 : smrs.hashCode())) * 31;

        Overlays overlays = this.overlays;
        int i5 = (i4 + (overlays == null ? 0 : overlays.hashCode())) * 31;

        PreRollCfg preRollCfg = this.preRollCfg;
        int i6 = (i5 + (preRollCfg == null ? 0 : preRollCfg.hashCode())) * 31;

        LiveMidRollCfg liveMidRollCfg = this.liveMidRollCfg;
        return i6 + (liveMidRollCfg != null ? liveMidRollCfg.hashCode() : i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix is "KPlayer", not the full class name, so log text cannot be matched on the
        // type name.
        sb.append("KPlayer(global=");
        sb.append(this.global);
        sb.append(", preRolls=");
        sb.append(this.preRolls);
        sb.append(", smrs=");
        sb.append(this.smrs);
        sb.append(", overlays=");
        sb.append(this.overlays);
        sb.append(", preRollCfg=");
        sb.append(this.preRollCfg);
        sb.append(", liveMidRollCfg=");
        sb.append(this.liveMidRollCfg);
        sb.append(")");
        return sb.toString();
    }
}
