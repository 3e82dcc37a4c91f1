/*
 * Six player kinds (ONAIR and VOD, each in a standard, easy or simple form, and a kids form) with
 * no data per constant; getEntries returns one shared list.
 */
package kr.co.branetor.domain.enumeration;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PlayerType {
    ONAIR,
    EASY_ONAIR,
    KIDS_ONAIR,
    VOD,
    SIMPLE_VOD,
    KIDS_VOD;

    private static final EnumEntries<PlayerType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlayerType> getEntries() {
        return ENTRIES;
    }
}
