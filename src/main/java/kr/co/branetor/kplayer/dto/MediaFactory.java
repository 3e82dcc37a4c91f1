/*
 * Declares an empty marker type that adds no methods to its implementers.
 */
package kr.co.branetor.kplayer.dto;

public interface MediaFactory {
}
