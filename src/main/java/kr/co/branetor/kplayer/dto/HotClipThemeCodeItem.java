package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** What the old app reads of a HotClipThemeCodeItem (the methods its implementations share). */
public interface HotClipThemeCodeItem extends java.io.Serializable {
	String getTheme_code();
	String getTheme_name();
}
