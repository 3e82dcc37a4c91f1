/*
 * Lists four cast session states: started, starting, connected and disconnected.
 */
package kr.co.branetor.kplayer.normal.cast;

public enum CastSessionState {
    STARTED, STARTING, CONNECTED, DISCONNECTED
}
