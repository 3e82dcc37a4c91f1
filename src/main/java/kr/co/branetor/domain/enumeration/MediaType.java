/*
 * Kinds of media as six plain constants with no data; getEntries returns one list built when the
 * class loads.
 */
package kr.co.branetor.domain.enumeration;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MediaType {
    RADIO,
    BORA,

    TV,
    CC,
    PREVIEW,
    LOCAL;

    private static final EnumEntries<MediaType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MediaType> getEntries() {
        return ENTRIES;
    }
}
