/*
 * Four playback states: playing, paused, buffering and idle.
 */
package kr.co.branetor.kplayer.cast;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    BUFFERING,
    IDLE
}
