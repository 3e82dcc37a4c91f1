/*
 * Lists the program codes treated as news-break programs and lets callers test a code against
 * them. Each constant holds a code, a display name and a note. The constant names use an
 * underscore where the codes use a hyphen, so codes must be matched through programCode and not
 * through valueOf.
 */
package kr.co.branetor.domain.enumeration;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;

public enum NewsBreakProgram {
    T1999_0152("T1999-0152", "KBS 뉴스특보", "TV"),
    T2011_1150("T2011-1150", "KBS 뉴스특보 (제작1부)", "TV"),
    T2011_1151("T2011-1151", "KBS 뉴스특보 (제작3부)", "TV"),
    T2012_0606("T2012-0606", "KBS 뉴스특보 (제작2부)", "TV");

    private final String programCode;
    private final String programName;
    private final String note;

    private static final EnumEntries<NewsBreakProgram> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    NewsBreakProgram(String programCode, String programName, String note) {
        this.programCode = programCode;
        this.programName = programName;
        this.note = note;
    }

    public static EnumEntries<NewsBreakProgram> getEntries() {
        return ENTRIES;
    }

    public final String getNote() {
        return note;
    }

    public final String getProgramCode() {
        return programCode;
    }

    public final String getProgramName() {
        return programName;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans all four constants with case-sensitive equals and stops at the first match. For
         * example, "T2011-1150" returns true, while "T2011_1150" returns false because only the
         * constant's name uses an underscore. A null code is rejected with an exception before the
         * scan starts.
         */
        public final boolean isNewsBreakCode(String programCode) {
            Intrinsics.checkNotNullParameter(programCode, "programCode");
            for (NewsBreakProgram newsBreakProgram : values()) {
                if (programCode.equals(newsBreakProgram.getProgramCode())) {
                    return true;
                }
            }
            return false;
        }

    }
}
