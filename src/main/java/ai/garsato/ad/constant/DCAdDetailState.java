/*
 * Six general playback states, then prepare, play, pause and release for both pre-roll and
 * mid-roll.
 */
package ai.garsato.ad.constant;

public enum DCAdDetailState {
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
    MID_ROLL_RELEASE,
}
