/*
 * Two playback locations, LOCAL and REMOTE, as stored by GoogleCastManager.
 */
package kr.co.branetor.kplayer.cast;

public enum PlaybackLocation {
    LOCAL, REMOTE
}
