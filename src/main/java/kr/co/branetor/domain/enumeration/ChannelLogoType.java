/*
 * Three logo variants (DEFAULT, GRAY and WHITE); getEntries returns one list shared by every
 * caller.
 */
package kr.co.branetor.domain.enumeration;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ChannelLogoType {
    DEFAULT,
    GRAY,
    WHITE;

    private static final EnumEntries<ChannelLogoType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChannelLogoType> getEntries() {
        return ENTRIES;
    }
}
