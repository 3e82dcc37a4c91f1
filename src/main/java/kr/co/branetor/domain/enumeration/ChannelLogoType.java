package kr.co.branetor.domain.enumeration;

import a.a_2;

import xg.EnumEntries;

/**
 * Declaration order sets ordinal and values() order.
 */
public enum ChannelLogoType {
    DEFAULT,
    GRAY,
    WHITE;

    private static final EnumEntries<ChannelLogoType> ENTRIES = a_2.enumEntries(values());

    public static EnumEntries<ChannelLogoType> getEntries() {
        return ENTRIES;
    }
}
