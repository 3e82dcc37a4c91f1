package kr.co.branetor.kplayer.dto;

/**
 * Schedule entry. Every date, time and duration is returned as a String, so callers parse them
 * themselves.
 */
public interface ScheduleItem extends Episode {

	/**
	 * Possible values of getMediaCode(). They are strings, so compare them with equals.
	 */
	String MEDIA_CODE_TV = "01";
	String MEDIA_CODE_RADIO = "02";
	String MEDIA_CODE_INTERNATIONAL = "03";
	String MEDIA_CODE_SAT = "04";
	String MEDIA_CODE_DMB_VIDEO = "05";
	String MEDIA_CODE_DMB_AUDIO = "06";
	String MEDIA_CODE_INTERNET = "08";
	String MEDIA_CODE_N = "I9";

	boolean isIn(String time);

	/**
	 * 서비스 날짜
	 * 
	 * @return
	 */
	String getServiceDate();

	/**
	 * 매체구분코드<br>
	 * "01" : TV<br>
	 * "02" : RADIO<br>
	 * "03" : 국제<br>
	 * "04" : 위성<br>
	 * "05" : DMB 비디오<br>
	 * "06" : DMB 라디오<br>
	 * "08" : 인터넷<br>
	 * "I9" : N
	 * 
	 * @return {@code String}
	 */
	String getMediaCode();

	/**
	 * 편성일
	 * 
	 * @return
	 */
	String getProgrammingDate();

	/**
	 * 편성 시작시간
	 * 
	 * @return
	 */
	String getProgrammingStartTime();

	/**
	 * 편성 종료시간
	 * 
	 * @return
	 */
	String getProgrammingEndTime();

	/**
	 * 방영요일코드
	 * 
	 * @return
	 */
	String getOnAirDayCode();

	/**
	 * 방영요일
	 * 
	 * @return
	 */
	String getOnAirDay();

	/**
	 * 편성시작시간
	 * 
	 * @return
	 */
	String getServiceStartTime();

	/**
	 * 편성 종료시간
	 * 
	 * @return
	 */
	String getServiceEndTime();

	/**
	 * 프로그램 코드
	 * 
	 * @return
	 */
	String getProgramCode();

	/**
	 * 프로그램 방송시간 단위 : min
	 * 
	 * @return
	 */
	String getDurationMin();
}
