package kr.co.branetor.kplayer.dto;

import java.util.List;

/** What the old app reads of a NoticeButton (the methods its implementations share). */
public interface NoticeButton extends java.io.Serializable {
	String getOpenTarget();
	String getText();
}
