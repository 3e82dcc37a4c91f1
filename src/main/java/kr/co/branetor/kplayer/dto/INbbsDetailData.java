package kr.co.branetor.kplayer.dto;

import java.util.ArrayList;

/** What the old app reads of a INbbsDetailData (the methods its implementations share). */
public interface INbbsDetailData {
	NoticeItemV3.Nbbs_data.Data getData();
}
