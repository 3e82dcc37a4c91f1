package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** What the old app reads of a ISNSObject (the methods its implementations share). */
public interface ISNSObject {
	String getToken();
	String getUserId();
}
