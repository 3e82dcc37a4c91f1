package kr.co.branetor.kplayer.dto;


/** What the old app reads of a IsnsToken (the methods its implementations share). */
public interface IsnsToken {
	String getSecret();
	String getToken();
	String getUserId();
	String getUserKey();
}
