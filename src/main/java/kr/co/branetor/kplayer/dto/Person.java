package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** What the old app reads of a Person (the methods its implementations share). */
public interface Person extends java.io.Serializable {
	String getCastName();
	String getClassificationCode();
	String getImageUrl();
	String getKoreanName();
	String getPersonId();
	String getRoleCode();
}
