/*
 * Four states for playback, from playing through idle.
 */
package kr.co.branetor.kplayer.normal.cast;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    BUFFERING,
    IDLE
}
