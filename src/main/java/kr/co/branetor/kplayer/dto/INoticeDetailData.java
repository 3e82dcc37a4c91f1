package kr.co.branetor.kplayer.dto;

import java.util.ArrayList;

/** What the old app reads of a INoticeDetailData (the methods its implementations share). */
public interface INoticeDetailData {
	String getContent();
	String getSeq();
}
