package kr.co.branetor.kplayer.common.navigation;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class GnbTabKt {
    /**
     * True when the tab's tag differs from exceptTag.
     */
    public static boolean a(String exceptTag, GnbTab gnbTab) {
        return otherTab$lambda$0(exceptTag, gnbTab);
    }

    /**
     * Builds a sequence over all tabs, paired with a filter that holds exceptTag; an empty enum
     * yields the empty sequence instead of wrapping the array.
     */
    public static final Sequence<GnbTab> otherTab(GnbTab.Companion companion, String exceptTag) {
        Sequence<GnbTab> tabSequence;
        Intrinsics.checkNotNullParameter(companion, "<this>");
        Intrinsics.checkNotNullParameter(exceptTag, "exceptTag");
        GnbTab[] values = GnbTab.values();
        Intrinsics.checkNotNullParameter(values, "<this>");
        if (values.length == 0) {
            tabSequence = SequencesKt.emptySequence();
        } else {
            tabSequence = ArraysKt.asSequence(values);
        }
        return SequencesKt.filter(tabSequence, it -> otherTab$lambda$0(exceptTag, it));
    }

    /**
     * The tab whose tag equals exceptTag is the one excluded; all others pass.
     */
    private static final boolean otherTab$lambda$0(String exceptTag, GnbTab it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !Intrinsics.areEqual(it.getTag(), exceptTag);
    }
}
