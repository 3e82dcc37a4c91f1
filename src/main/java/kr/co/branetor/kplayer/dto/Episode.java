package kr.co.branetor.kplayer.dto;

import java.util.List;

/**
 * 정규편성 정보
 */

public interface Episode extends IBaseItem, PlayerData {


	/**
	 * The constant MEDIA_RADIO.
	 */
	String MEDIA_RADIO = "02";
	/**
	 * The constant IMAGE_SIZE_NORMAL.
	 */
	String IMAGE_SIZE_NORMAL = "C";
	/**
	 * The constant IMAGE_SIZE_MAX.
	 */
	String IMAGE_SIZE_MAX = "S";
	/**
	 * The constant IMAGE_SIZE_MINI_PLAYER.
	 */
	String IMAGE_SIZE_MINI_PLAYER = "B";

	


	/**
	 * See {@link #IMAGE_SIZE_NORMAL} or {@link #IMAGE_SIZE_MAX} or {@link #IMAGE_SIZE_MINI_PLAYER}.
	 *
	 * @return 이미지 URL.
	 */
	String getImageUrl();

	/**
	 * See {@link #IMAGE_SIZE_NORMAL} or {@link #IMAGE_SIZE_MAX}
	 *
	 * @return 이미지 URL 목록.
	 */
	List<String> getImageUrls();

	/**
	 * 채널명 조회
	 *
	 * @return 채널명.
	 */
	String getChannelName();

	
	/**
	 * Returns EpisodeV3.EssenceItem directly, which ties this interface to the EpisodeV3 nested
	 * type.
	 */
	List<EpisodeV3.EssenceItem> getEssense();
	boolean hasEssense();

	/**
	 * 조회된 방송 시작 시간 조회
	 * 
	 * @return 조회된 방송 시작 시간.
	 */
	String getServiceStartTime();

	/**
	 * 조회된 방송 종료 시간
	 *
	 * @return 조회된 방송 종료 시간.
	 */
	String getServiceEndTime();

	/** 편성 시간(분) **/
	String getServiceDurationMins();

	String getProgrammingDate();
	String getEpisodeTitle();
	String getProgramTitle();
	String getProgramCode();
	String getGroupCode();

	@Override
	String getId();
	
	String getcontentsIdx() ;
	String getcontentsKorName() ;
	
	/**
	 * 채널 코드
	 *
	 * @return 채널 코드.
	 */
	public String getserviceCode();

}
