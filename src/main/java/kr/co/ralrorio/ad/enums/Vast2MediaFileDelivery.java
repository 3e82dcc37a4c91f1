/*
 * Maps a delivery string to its constant by exact, case-sensitive match on the constant name; a
 * null or unmatched string yields null.
 */
package kr.co.ralrorio.ad.enums;

public enum Vast2MediaFileDelivery {
	progressive, streaming;
	
	/**
	 * Vast2MediaFileDelivery 객체 생성하기.
	 */
	public static Vast2MediaFileDelivery getMediaFileDeliveryByString(String str) {
		Vast2MediaFileDelivery result = null;
		for(Vast2MediaFileDelivery type: Vast2MediaFileDelivery.values()) {
			if(type.toString().equals(str)) {
				result = type;
				break;
			}
		}
		return result;
	}
}
