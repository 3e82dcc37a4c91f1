/*
 * Names the six media sources the player tells apart, RADIO, BORA, TV, CC, PREVIEW and LOCAL, with
 * a cached entries list.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    RADIO,
    BORA,
    TV,
    CC,
    PREVIEW,
    LOCAL, ;

    private static final EnumEntries<MediaType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MediaType> getEntries() {
        return $ENTRIES;
    }

}
