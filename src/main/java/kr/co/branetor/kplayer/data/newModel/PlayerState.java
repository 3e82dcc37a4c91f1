/*
 * Names the player's lifecycle states from IDLE to RELEASE, plus separate prepare, play, pause and
 * release states for pre-roll and mid-roll. Ordinals follow declaration order.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerState {
    IDLE,
    PREPARE,
    PLAY,
    PAUSE,
    STOP,
    RELEASE,

    PRE_ROLL_PREPARE,
    PRE_ROLL_PLAY,
    PRE_ROLL_PAUSE,
    PRE_ROLL_RELEASE,

    MID_ROLL_PREPARE,
    MID_ROLL_PLAY,
    MID_ROLL_PAUSE,
    MID_ROLL_RELEASE;


    private static final EnumEntries<PlayerState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlayerState> getEntries() {
        return $ENTRIES;
    }
}
