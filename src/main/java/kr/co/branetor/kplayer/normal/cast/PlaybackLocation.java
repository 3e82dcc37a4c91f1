/*
 * Two values telling whether playback is local or remote.
 */
package kr.co.branetor.kplayer.normal.cast;

public enum PlaybackLocation {
    LOCAL,
    REMOTE
}
