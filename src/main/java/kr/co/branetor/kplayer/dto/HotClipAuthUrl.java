package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** What the old app reads of a HotClipAuthUrl (the methods its implementations share). */
public interface HotClipAuthUrl extends java.io.Serializable {
	String getReal_service_url();
}
