/*
 * Lists the media kinds: VIDEO, AUDIO and NONE.
 */
package kr.co.branetor.comm;

public enum MediaType {
    VIDEO,
    AUDIO,
    NONE
}
