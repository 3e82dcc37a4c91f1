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
	default List<EpisodeV3.EssenceItem> getEssense() { return null; }
	default boolean hasEssense() { return getEssense() != null && !getEssense().isEmpty(); }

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


	// What only some kinds of episode carry (schedule rows, favourites, media-factory items); the
	// others have none of it: null, false or 0.
	default String getEpisodeSequenceNumber() { return null; }
	default String getHomePageUrl() { return null; }
	default String getStory() { return null; }
	default String getRecommendIcon() { return null; }
	default String getRecommand() { return null; }
	default boolean isFree() { return false; }
	default String getPlayCount() { return null; }
	default String getLikeCount() { return null; }
	default void setCurrnetLikeCount(String count) { }
	default String getBoardCode() { return null; }
	default String getChannelCode() { return null; }
	default String getPlaylistId() { return null; }
	default String getMediaCode() { return null; }
	default String getProgrammingTableTitle() { return null; }
	default List<? extends Person> getBroadcastPeople() { return null; }

	// The SMR ad and media-list facts of the media-factory items.
	default String getSmrcpid() { return null; }
	default String getSmrchannelid() { return null; }
	default String getSmrcategory() { return null; }
	default String getSmrProgramId() { return null; }
	default String getSmrSection() { return null; }
	default int getChannelGroupId() { return 0; }
	default String getMasterProgramCode() { return null; }
	default String getSectionCode() { return null; }
	default boolean hasMediaList() { return false; }
	default List<Object> getMediaList() { return null; }
	default void setCpid(String s) { }
	default void setScfTheme(String scfTheme) { }
	default void setSmr_category(String s) { }
	default void setSmr_channel_id(String s) { }
	default void setSmr_program_id(String s) { }
	default void setSmr_section(String s) { }
}
