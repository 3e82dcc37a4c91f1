/*
 * Names the three logo colour variants, DEFAULT, GRAY and WHITE, with a cached entries list for
 * iteration.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChannelLogoType {
    DEFAULT,
    GRAY,
    WHITE;


    private static final EnumEntries<ChannelLogoType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChannelLogoType> getEntries() {
        return $ENTRIES;
    }
}
