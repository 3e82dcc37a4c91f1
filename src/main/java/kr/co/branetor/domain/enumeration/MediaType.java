package kr.co.branetor.domain.enumeration;

import a.a_2;

import xg.EnumEntries;

/**
 * Declaration order sets ordinal and values() order.
 */
public enum MediaType {
    RADIO,
    BORA,

    TV,
    CC,
    PREVIEW,
    LOCAL;

    private static final EnumEntries<MediaType> ENTRIES = a_2.enumEntries(values());

    public static EnumEntries<MediaType> getEntries() {
        return ENTRIES;
    }
}
