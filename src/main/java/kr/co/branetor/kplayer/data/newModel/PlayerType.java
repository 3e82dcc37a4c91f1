/*
 * Distinguishes player types by content, ONAIR or VOD, crossed with the general, SIMPLE and KIDS
 * variants, giving six constants.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerType {
    ONAIR,
    SIMPLE_ONAIR,
    KIDS_ONAIR,
    VOD,
    SIMPLE_VOD,
    KIDS_VOD;


    private static final EnumEntries<PlayerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlayerType> getEntries() {
        return $ENTRIES;
    }
}
