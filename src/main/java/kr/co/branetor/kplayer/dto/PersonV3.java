/*
 * Cast member of a program: an ID, a Korean name, a cast name, an image link, and two value/label
 * code pairs. Only the value of each pair is exposed.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 프로그램 출연자 정보
 */
public class PersonV3 implements Serializable, Person {
	private static final long serialVersionUID = -1474663320418497959L;

	private String broadcast_person_ID;
	private String name_korean;
	private String cast_name;
	private String image_URL;
	private ValueLabelPair broadcast_person_role_code; // 배역 구분 코드
	private ValueLabelPair broadcast_person_classification_code; // 진행자 구분 코드


	@Override
	public String getKoreanName() {
		// A null name becomes an empty string, so callers can use it without a check.
		return name_korean == null ? "" : name_korean;
	}

	@Override
	public String getCastName(){ return cast_name; }

	@Override
	public String getImageUrl(){ return image_URL; }

	@Override
	public String getPersonId(){ return broadcast_person_ID; }

	@Override
	public String getRoleCode(){
		// A missing pair gives "", but a present pair with a null value returns null.
		return broadcast_person_role_code == null ? "" : broadcast_person_role_code.value;
	}

	@Override
	public String getClassificationCode() {
		return broadcast_person_classification_code == null ? "" : broadcast_person_classification_code.value;
	}

	/**
	 * Getters read only value; label is carried as received.
	 */
	static class ValueLabelPair implements Serializable{
		private static final long serialVersionUID = 8938846004235538870L;

		String value;
		String label;
	}
}
