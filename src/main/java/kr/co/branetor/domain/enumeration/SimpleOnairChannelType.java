package kr.co.branetor.domain.enumeration;

import a.a_2;

import xg.EnumEntries;

public enum SimpleOnairChannelType {
    TV,
    NVOD,
    RADIO,
    UNDEFINED;

    private static final EnumEntries<SimpleOnairChannelType> ENTRIES = a_2.enumEntries(values());

    public static EnumEntries<SimpleOnairChannelType> getEntries() {
        return ENTRIES;
    }
}
