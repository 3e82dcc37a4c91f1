package kr.co.branetor.kplayer.dto;

import java.util.List;

/** What the old app reads of a NoticeMessage (the methods its implementations share). */
public interface NoticeMessage extends java.io.Serializable {
	List<? extends NoticeButton> getButtons();
	String getMessage();
	String getTitle();
	boolean isForceExit();
}
