/*
 * Four channel categories (TV, NVOD, RADIO and a fallback UNDEFINED) that carry no data;
 * getEntries returns one list built when the class loads.
 */
package kr.co.branetor.domain.enumeration;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SimpleOnairChannelType {
    TV,
    NVOD,
    RADIO,
    UNDEFINED;

    private static final EnumEntries<SimpleOnairChannelType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SimpleOnairChannelType> getEntries() {
        return ENTRIES;
    }
}
