package kr.co.branetor.domain.enumeration;

import a.a_2;

import xg.EnumEntries;

public enum PlayerType {
    ONAIR,
    SIMPLE_ONAIR,
    KIDS_ONAIR,
    VOD,
    SIMPLE_VOD,
    KIDS_VOD;

    private static final EnumEntries<PlayerType> ENTRIES = a_2.enumEntries(values());

    public static EnumEntries<PlayerType> getEntries() {
        return ENTRIES;
    }
}
