/*
 * Watch-history event kinds START, ING, PAUSE and END as plain constants; getEntries returns one
 * list shared across calls.
 */
package kr.co.branetor.domain.enumeration;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum WatchHistoryType {
    START,
    ING,
    PAUSE,
    END;

    private static final EnumEntries<WatchHistoryType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WatchHistoryType> getEntries() {
        return ENTRIES;
    }
}
