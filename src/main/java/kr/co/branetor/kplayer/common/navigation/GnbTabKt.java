package kr.co.branetor.kplayer.common.navigation;

import ci.OnairGridLambda;

import app.util.sequence.e_2;
import app.util.sequence.g_2;
import app.util.sequence.j_2;
import app.util.sequence.l_2;

public final class GnbTabKt {
    /**
     * True when the tab's tag differs from str.
     */
    public static boolean a(String str, GnbTab gnbTab) {
        return otherTab$lambda$0(str, gnbTab);
    }

    /**
     * Builds a sequence over all tabs, paired with a filter that holds exceptTag; an empty enum
     * yields e_2.a instead of wrapping the array.
     */
    public static final j_2 otherTab(GnbTab.Companion companion, String exceptTag) {
        j_2 tabSequence;
        ch.j_2.f(companion, "<this>");
        ch.j_2.f(exceptTag, "exceptTag");
        GnbTab[] values = GnbTab.values();
        ch.j_2.f(values, "<this>");
        if (values.length == 0) {
            tabSequence = e_2.a;
        } else {
            tabSequence = new l_2(values, 1);
        }
        return new g_2(tabSequence, true, new OnairGridLambda(exceptTag, 12));
    }

    /**
     * The tab whose tag equals str is the one excluded; all others pass.
     */
    private static final boolean otherTab$lambda$0(String str, GnbTab it) {
        ch.j_2.f(it, "it");
        return !ch.j_2.a(it.getTag(), str);
    }
}
