/*
 * Names the four watch-history event kinds, START, ING, PAUSE and END, exposed through getEntries
 * in that order.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WatchHistoryType {
    START,
    ING,
    PAUSE,
    END,
    ;


    private static final EnumEntries<WatchHistoryType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WatchHistoryType> getEntries() {
        return $ENTRIES;
    }
}
