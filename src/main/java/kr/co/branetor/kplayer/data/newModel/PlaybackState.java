/*
 * Names the four playback states, PLAYING, PAUSED, BUFFERING and IDLE, with a cached entries list
 * for iteration.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    BUFFERING,
    IDLE;


    private static final EnumEntries<PlaybackState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlaybackState> getEntries() {
        return $ENTRIES;
    }
}
