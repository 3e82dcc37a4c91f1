/*
 * Maps a string to a creative type by exact, case-sensitive match on the constant name, returning
 * null when nothing matches.
 */
package kr.co.ralrorio.ad.enums;

public enum Vast2CreativeType {
	Linear, NonLinearAds;
	
	/**
	 * Vast2CreativeType 객체 생성 하기.
	 */
	public static Vast2CreativeType getCreativeTypeByString(String str) {
		Vast2CreativeType result = null;
		for (Vast2CreativeType type : Vast2CreativeType.values()) {
			if (str.equals(type.toString())) {
				result = type;
				break;
			}
		}
		return result;
	}

}
