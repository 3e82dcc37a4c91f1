/*
 * Declares 37 fixed tag constants. Nothing in the shown code gives them a value, so each one is
 * identified only by its name and its ordinal, which follows declaration order.
 */
package kr.co.branetor.kplayer.common.log;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LogTag {
    LIFE_CYCLE,
    PERMISSION,
    BROADCAST,
    API,
    API_STATS,
    FA,
    INTRO,
    AD,
    AD_GOOGLE,
    AD_TNK,
    PLAYER,
    PLAYER_ACTION,
    ALARM,
    DB,
    PLAYER_AD_IMA,
    WEB,
    AUDIO_FOCUS,
    SCHEDULE,
    SONG,
    HANDLER,
    NOTIFICATION,
    PIP,
    ON_AIR,
    RADIO,
    VOD,
    CLIP,
    NON_BROAD,
    CHAT,
    GOOGLE_CAST,
    NAVIGATION,
    EVENT,
    EMAIL,
    DIALOG,
    OBSERVE,
    SETTING,
    MODE_SELECT,
    SERVICE;

    /**
     * Built once when the class loads, so getEntries returns the same immutable list on every
     * call.
     */
    private static final EnumEntries<LogTag> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LogTag> getEntries() {
        return $ENTRIES;
    }
}
