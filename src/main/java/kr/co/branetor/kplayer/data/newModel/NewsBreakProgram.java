/*
 * Lists the program codes that count as news breaks, and the companion tells whether a given code
 * is one of them.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NewsBreakProgram {
    /**
     * Codes use a hyphen where the constant names use an underscore.
     */
    T1999_0152("T1999-0152", "KBS 뉴스특보"),
    T2011_1150("T2011-1150", "KBS 뉴스특보 (제1부)"),
    T2011_1151("T2011-1151", "KBS 뉴스특보 (제3부)"),
    T2012_0606("T2012-0606", "KBS 뉴스특보 (제2부)");

    private static final EnumEntries<NewsBreakProgram> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String programCode;
    private final String programName;

    NewsBreakProgram(String programCode, String programName) {
        this.programCode = programCode;
        this.programName = programName;
    }

    public static EnumEntries<NewsBreakProgram> getEntries() {
        return $ENTRIES;
    }

    public final String getProgramCode() {
        return this.programCode;
    }

    public final String getProgramName() {
        return this.programName;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }


        /**
         * Scans all four constants and compares exactly and case-sensitively against the
         * hyphenated code, not the constant name: "T2011-1150" gives true, "T2011_1150" gives
         * false. A null argument makes checkNotNullParameter throw before the scan starts.
         */
        public final boolean isNewsBreakCode(String programCode) {
            Intrinsics.checkNotNullParameter(programCode, "programCode");
            for (NewsBreakProgram newsBreakProgram : NewsBreakProgram.values()) {
                if (programCode.equals(newsBreakProgram.getProgramCode())) return true;
            }
            return false;
        }
    }
}
