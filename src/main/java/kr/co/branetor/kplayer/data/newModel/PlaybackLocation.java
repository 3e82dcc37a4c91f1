/*
 * Tells whether playback runs locally or remotely, with the constants exposed in declaration order
 * through getEntries.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackLocation {
    LOCAL,
    REMOTE;


    private static final EnumEntries<PlaybackLocation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlaybackLocation> getEntries() {
        return $ENTRIES;
    }
}
