/*
 * Sorts simple on-air channels into TV, NVOD and RADIO, with UNDEFINED for anything that fits none
 * of them.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SimpleOnairChannelType {

    // TV
    TV,

    // NVOD
    NVOD,

    // 라디오
    RADIO,

    UNDEFINED,
    ;


    private static final EnumEntries<SimpleOnairChannelType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SimpleOnairChannelType> getEntries() {
        return $ENTRIES;
    }
}
