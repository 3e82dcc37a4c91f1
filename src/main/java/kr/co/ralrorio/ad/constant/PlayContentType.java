/*
 * Lists the content kinds a playback can have: LIVE, VOD, HOTCLIP, OTHER.
 */
package kr.co.ralrorio.ad.constant;

public enum PlayContentType {
	LIVE,
	VOD,
	HOTCLIP,
	OTHER
}
