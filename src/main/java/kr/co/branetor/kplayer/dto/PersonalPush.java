/*
 * Result of a personal push request, exposing its result code.
 */
package kr.co.branetor.kplayer.dto;

public interface PersonalPush extends IBaseData {
	String getResult();
}
