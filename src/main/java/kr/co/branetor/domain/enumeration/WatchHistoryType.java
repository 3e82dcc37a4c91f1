package kr.co.branetor.domain.enumeration;

import a.a_2;

import xg.EnumEntries;

/**
 * Declaration order sets ordinal and values() order.
 */
public enum WatchHistoryType {
    START,
    ING,
    PAUSE,
    END;

    private static final EnumEntries<WatchHistoryType> ENTRIES = a_2.enumEntries(values());

    public static EnumEntries<WatchHistoryType> getEntries() {
        return ENTRIES;
    }
}
