/*
 * Models one schedule or radio programme entry that acts as both an Episode and a MediaFactory,
 * and returns itself as its current episode. Most methods hand back a single field, and several
 * names share one: program_title backs the programme, episode and plain titles, and program_code
 * backs both the programme and group codes. Two values are derived on first request and cached in
 * fields: the end time, from the start time plus the duration, and the image URL list, from
 * image_w. The media list is reduced to one item per bitrate each time it is read.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * EpisodeMediaFactory.java
 * 편성표/라디오 프로그램 Model
 * </pre>
 */
public class EpisodeMediaFactory implements Episode, MediaFactory {

	private static final long serialVersionUID = -2928379022302243048L;
	
	/**
	 * 프로그램제목
	 */
	private String program_title;
	/**
	 * 서브 제목
	 */
	private String program_subtitle;
	/**
	 * 프로그램 일련번호
	 */
	private String program_sequence_number;
	/**
	 * 프로그램 에피소드 아이디
	 */
	private String program_id;
	private String media_code;
	private String program_code;
	/**
	 * 재방분류
	 */
	private String rerun_classification;
	/**
	 * 재방코드 
	 */
	private String rerun_code;
	/**
	 * 참여자
	 */
	private String participants;
	/**
	 * 주요 내용, 줄거리
	 */
	private String main_story;
	private long like_count;
	private long visit_count;
	/**
	 * 대목코드 
	 */
	private String section_code;
	private String section_code_name;
	/**
	 * 스마라 category
	 */
	private String smr_category;
	/**
	 * 스마라 channel_id
	 */
	private String smr_channel_id;
	/**
	 * 스마라 section
	 */
	private String smr_section;
	/**
	 * 스마라 program_id
	 */
	private String smr_program_id;
	/**
	 * 스마라 cpid
	 */
	private String cpid;
	private String image_w;
	/**
	 * 편성날짜
	 */
	private String program_planned_date;
	/**
	 * 시작시간
	 */
	private String program_planned_start_time;
	
	private String descriptive_video_service_yn;
	/**
	 * 달림방송완료 YN (생방)
	 */
	private String broadcast_complete_yn;
	private String target_url;
	private String nkoreanet_target_url;
	/**
	 * iptv 채널코드
	 */
	private String channel_code;
	/**
	 * iptv 채널 명
	 */
	private String channel_code_name;
	/**
	 * 대목 분류 코드
	 */
	private String section_sub_code;
	/**
	 * 지역국 채널 코드
	 */
	private String local_station_code;
	/**
	 * 요일코드
	 */
	private String onair_day_code;
	/**
	 * 방송시간 (분단위)
	 */
	private int program_planned_minute;
	/**
	 * 명료화서비스 여부
	 */
	private String serviceCode;

	private String contents_id;
	private String contentsIdx;
	/**
	 * 프로그램명(시청등급)
	 */
	private String contentsKorName;

	/**
	 * 미디어 리스트
	 */
	private List<MediaListItem> media_list;
	/**
	 * 관련 이미지 정보
	 */
	List<Relation_imageItem> relation_image;
	/**
	 * 이미지 URL 리스트
	 */
	private String[] image_list;
	/**
	 * Built on the first getImageUrls call and reused afterwards; null means it has not been built
	 * yet.
	 */
	private List<String> imageUrls = null;
	/**
	 * 서비스 종료 시간
	 */
	private String serviceEndTime;
	
	private String result;
	private String result_msg;

	@Override
	public String getResult() {
		return result;
	}
	/**
	 * Result Message
	 */
	@Override
	public String getResult_msg() {
		return result_msg;
	}
	/**
	 * getProgramTitle
	 */
	@Override
	public String getProgramTitle() {
		return program_title;
	}

	/**
	 * Overwrites program_title, so getProgramTitle, getEpisodeTitle and getTitle all return the
	 * new value afterwards.
	 */
	@Override
	public void setScfTheme(String scfTheme) {
		this.program_title = scfTheme;
	}

	/**
	 * 해당 편성표가 에피소드 정보에 해당 됨으로 자기자신을 던진다.
	 * 
	 * @return 현재 에피소드
	 */
	@Override
	public Episode getCurrentEpisode() {
		return this;
	}

	@Override
	public String getEpisodeTitle() {
		return program_title;
	}

	@Override
	public String getId() {
		return program_id;
	}

	@Override
	public String getServiceStartTime() {
		return program_planned_start_time;
	}

	@Override
	public String getServiceEndTime() {
		// The end time is worked out once and kept, so a later setServiceStartTime does not change
		// a value that has already been computed.
		if( serviceEndTime == null ) {
			try {
				String startTime = this.getServiceStartTime();
				// A null start time, or one shorter than four characters, cannot be split into
				// hours and minutes, so it falls back to "0000".
				if( startTime == null || startTime.length() < 4 ) {
					this.serviceEndTime = "0000";
				} else {
					int hour = Integer.parseInt( startTime.substring( 0, 2 ) );
					// The duration is added to the start minutes before any carry. For example,
					// start "1050" with 30 minutes gives mins = 80.
					int mins = Integer.parseInt( startTime.substring( 2, 4 ) ) + Integer.parseInt( this.getServiceDurationMins() );
					// Whole hours are carried out of mins: in the example, 80 becomes hour 11 and
					// mins 20, formatted as "1120". Hours are not wrapped, so "2330" plus 90
					// minutes gives "2500".
					if( mins >= 60 ) {
						hour += mins/60;
						mins = mins%60;
					}
					// Locale.US keeps the digits ASCII whatever the default locale is, and %02d
					// pads each part to two digits.
					this.serviceEndTime = String.format( Locale.US, "%02d%02d", hour, mins );
				}
			} catch (Exception e) {
				// Any parse failure, such as non-digit characters in the first four positions,
				// also ends in "0000".
				this.serviceEndTime = "0000";
			}
		}
		return serviceEndTime;
	}

	@Override
	public String getProgramCode() {
		return program_code;
	}

	@Override
	public int getChannelGroupId() {
		return -1;
	}

	/**
	 * getChannelName
	 */
	@Override
	public String getChannelName() {
		return channel_code_name;
	}

	/**
	 * image_url
	 */
	@Override
	public String getImageUrl() {
		return image_w;
	}

	/**
	 * 방송 상태 체크
	 * @return 동영상 방송 여부 (프로그램 코드에 R 또는 A가 포함되면 false)
	 */
	@Override
	public boolean isVideo() {
		// A null code counts as video. Otherwise an uppercase R or A anywhere in the code makes it
		// non-video, so "X1" is video and "XR1" is not.
		return this.program_code == null || (!this.program_code.contains("R") && !this.program_code.contains("A"));
	}

	/**
	 * 제목 반환
	 */
	@Override
	public String getTitle() {
		return program_title;
	}

	@Override
	public String getSubTitle(){
		return program_subtitle;
	}

	/**
	 * 방송길이 반환(분)
	 */
	@Override
	public String getServiceDurationMins() {
		// Converts the int minute count, so the result is never null and is "0" while the field is
		// unset. getServiceEndTime parses this string back to a number.
		return String.valueOf(program_planned_minute);
	}

	/**
	 * 방송날짜 반환
	 */
	@Override
	public String getProgrammingDate() {
		return program_planned_date;
	}

	/**
	 * 비디오 목록 유무 체크
	 */
	@Override
	public boolean hasMediaList() {
		return media_list != null && media_list.size() > 0;
	}

	/**
	 * 비디오 화질별 리스트 반환
	 * @return 비디오 목록
	 */
	@Override
	public List<Object> getMediaList() {
		// Keeps one item per bitrate, the first met in list order. For example, items with
		// bitrates 1M, 2M and 1M give two entries, and the second 1M is dropped. This needs
		// media_list to be non-null, which hasMediaList tests.
		HashMap<String, MediaListItem> itemMap = new HashMap<String, MediaListItem>();
		for( MediaListItem item : media_list ) {
			// Null items are skipped. A null bitrate is a legal HashMap key, so the first item
			// with no bitrate is kept like any other.
			if( item != null && itemMap.get( item.getBitrate() ) == null ) {
				itemMap.put( item.getBitrate(), item );
			}
		}
		// The result follows HashMap iteration order, not the order of the source list or of the
		// bitrates.
		return new ArrayList<Object>( itemMap.values());
	}

	@Override
	public String getSectionCode(){
		return this.section_code;
	}

	@Override
	public String getSmrProgramId(){
		return this.smr_program_id;
	}

	@Override
	public String getSmrSection(){
		return this.smr_section;
	}

	@Override
	public String getSmrcpid() {
		return cpid;
	}

	@Override
	public String getSmrcategory() {
		return this.smr_category;
	}

	@Override
	public String getSmrchannelid() {
		return this.smr_channel_id;
	}

	@Override
	public String getGroupCode() {
		// Returns the same field as getProgramCode.
		return program_code;
	}


	@Override
	public List<String> getImageUrls() {
		// On the first call it holds image_w when that is non-null and is otherwise empty. The
		// same mutable list is returned on every call, so later changes to image_w do not show in
		// it.
		if( imageUrls == null ) {
			imageUrls = new ArrayList<>();
			if( image_w != null ) {
				imageUrls.add( image_w );
			}
		}
		return imageUrls;
	}


	@Override
	public String getcontentsIdx() {
		return this.contentsIdx;
	}

	@Override
	public String getcontentsKorName() {
		return this.contentsKorName;
	}

	@Override
	public String getserviceCode() {
		return this.serviceCode;
	}

	@Override
	public String getMasterProgramCode() {
		return "";
	}


	/**
	 * One media entry. getMediaList reads only its bitrate, which it uses as the deduplication
	 * key.
	 */
	protected static class MediaListItem implements Serializable {

		private static final long serialVersionUID = 8272459588317383646L;
		/**
		 * 파일경로
		 */
		private String file_path;
		/**
		 * 전송률
		 */
		private String bitrate;
		/**
		 * 재생시간
		 */
		private String duration;

		/**
		 * 화질 명
		 */
		public String getBitrate(){ return bitrate; }
		/**
		 * Holds six use_ flags as strings, with no accessors declared here.
		 */
		public static class Right implements Serializable {
			private static final long serialVersionUID = -7610536755486720532L;

			private String use_local;
			private String use_mw;
			private String use_pc;
			private String use_ext;
			private String use_ma;
			private String use_global;
		}
	}

	/**
	 * 관련 이미지 정보
	 */
	static class Relation_imageItem implements Serializable {
		private static final long serialVersionUID = -5119542987347837293L;
		/**
		 * 이미지 주소
		 */
		String image_url;
		String changed;
		/**
		 * ktype이 7인 경우 연관영상 href 용으로 사용
		 */
		String ktype;
		/**
		 * 이미지 등록일자
		 */
		String created;
	}

	/**
	 * Writes program_planned_date, the value getProgrammingDate returns.
	 */
	public void setProgrammingDate(String programming_date) {
		this.program_planned_date = programming_date;
	}

	/**
	 * Writes program_planned_start_time. If getServiceEndTime has already run, its cached end time
	 * is not recomputed.
	 */
	public void setServiceStartTime(String service_start_time) {
		this.program_planned_start_time = service_start_time;
	}

	@Override
	public void setSmr_category(String s) {
		this.smr_category = s;
	}

	@Override
	public void setSmr_channel_id(String s) {
		this.smr_channel_id = s;
	}

	@Override
	public void setSmr_program_id(String s) {
		this.smr_program_id = s;
	}

	@Override
	public void setCpid(String s) {
		this.cpid = s;
	}

	public void setSection_code(String section_code) {
		this.section_code = section_code;
	}

	@Override
	public void setSmr_section(String s) {
		this.smr_section = s;
	}
}
