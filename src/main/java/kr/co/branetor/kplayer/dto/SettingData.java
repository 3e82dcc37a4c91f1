package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 셋팅 데이터 규격.
 * 
 */
public interface SettingData extends Serializable, IBaseData {

	/**
	 * 채널 갯수.
	 * 
	 * @return {@link String}
	 */
	String getChannelCnt();

	/**
	 * 이벤트 최신 등록일.
	 * 
	 * @return {@link String}
	 */
	String getEventLatestDate();

	/**
	 * 이벤트 총 갯수.
	 * 
	 * @return {@link String}
	 */
	String getEventCnt();

	/**
	 * 공지사항 최신 등록일.
	 * 
	 * @return {@link String}
	 */
	String getNoticeLatestDate();

	/**
	 * 검색 힌트 항목.
	 * 
	 * @return {@link String}
	 */
	String getSearchHint();
}
