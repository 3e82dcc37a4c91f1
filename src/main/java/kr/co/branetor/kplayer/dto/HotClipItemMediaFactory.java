/*
 * Models one short clip as a HotClipItem and MediaFactory. It is filled field by field through its
 * setters and read through the interface getters. Several getters share one field: program_code
 * backs both programme codes and program_id backs both episode ids, while many interface members
 * simply return null or false. getCurrentEpisode builds a new HotClipEpisode on each call; being
 * an inner class, that view reads this clip's fields when its getters run, so it sees setter
 * changes made after it was created. The duration is stored as the raw playtime string and
 * converted to minutes only on request.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

import kr.co.branetor.kplayer.hotclip.HotClipUtils;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * HotClipItemMediaFactory.java
 * </pre>
 */

public class HotClipItemMediaFactory implements HotClipItem, MediaFactory, Serializable {

	private static final long serialVersionUID = 670298114681809161L;

	/**
	 * 숏클립 아이디
	 */
	private String clipid;

	public HotClipUtils.CLIP_TYPE clipType;

	public HotClipUtils.PLAY_TYPE playType;


	/**
	 * 미디어 URL
	 */
	private String mediaurl;

	/**
	 * 등록일자
	 */
	private String regdate;

	/**
	 * 이미지 주소
	 */
	private String contentimg;
	/**
	 * 재생시간
	 */
	private String playtime;
	private String adlink;

	/**
	 * 라이킷 수
	 */
	private int like_count;
	/**
	 * 방문 수
	 */
	private int visit_count;
	private String program_code;
	private String program_id;
	/**
	 * 스마라 프로그램 아이디
	 */
	private String smr_program_id;

	/**
	 * 숏클립 타이틀
	 */
	private String clip_title;

	/**
	 * Returns program_title, as getProgram_title does, rather than clip_title. The episode view's
	 * getTitle returns clip_title instead.
	 */
	@Override
	public String getTitle() {
		return this.program_title;
	}

	@Override
	public String getShortclip_id(){
		return this.clipid;
	}

	@Override
	public String getShortclip_title() {
		return this.clip_title;
	}

	@Override
	public String getProgram_code() {
		return this.program_code;
	}

	@Override
	public String getProgram_title() {
		return this.program_title;
	}

	@Override
	public String getEpisode_id() {
		return this.program_id;
	}

	/**
	 * Returns the same field as getProgram_code.
	 */
	@Override
	public String getCp_program_code() {
		return this.program_code;
	}

	/**
	 * Returns the same field as getEpisode_id.
	 */
	@Override
	public String getCp_episode_id() {
		return this.program_id;
	}

	/**
	 * Reads program_date, not regdate; the episode view's getProgrammingDate uses regdate.
	 */
	@Override
	public String getPlanned_date() {
		return this.program_date;
	}

	/**
	 * 재생시간(초)을 분 단위로 반환
	 */
	@Override
	public String getDuration_time() {
		float time;
		try {
			// playtime is parsed as seconds and divided by 60. For example, "90" gives 1.5,
			// returned as "1.5".
			time = (float) Float.parseFloat(this.playtime) / 60;
		} catch (Exception e) {
			// A null or non-numeric playtime throws here. The trace is printed and the result
			// falls back to "0.0".
			e.printStackTrace();
			time = 0;
		}
		// Concatenating a float always shows a decimal part, so whole minutes come out as "2.0".
		return time + "";
	}

	/**
	 * Returns the raw playtime string without converting it.
	 */
	@Override
	public String getDurationtime() {
		return playtime;
	}

	@Override
	public String getPlanned_start_time() {
		return this.program_start_time;
	}

	@Override
	public String getPlanned_end_time() {
		return this.program_end_time;
	}

	@Override
	public String getSequence_number() {
		return this.program_number;
	}

	@Override
	public String getImageUrl() {
		return this.contentimg;
	}

	/**
	 * A new view is made on each call. Every view reads the same fields of this clip, so all of
	 * them show the same current values.
	 */
	@Override
	public Episode getCurrentEpisode() {
		return new HotClipEpisode();
	}

	@Override
	public String getSmrchannelid() {
		return this.smr_channel_id;
	}

	@Override
	public String getSmrprogramid() {
		return this.smr_program_id;
	}

	@Override
	public String getSmrcpid() {
		return this.cpid;
	}

	@Override
	public String getSmrcategory() {
		return this.smr_category;
	}

	@Override
	public String getSmrsection() {
		return this.smr_section;
	}

	@Override
	public String getclipcategory() {
		return this.smr_clipcategory;
	}

	@Override
	public int getChannelGroupId() {
		return -1;
	}

	@Override
	public boolean isVideo() {
		return true;
	}

	/**
	 * 편성 날짜
	 */
	private String program_date;

	/**
	 * 프로그램 회차
	 */
	private String program_number;

	private String description;
	private String smr_clipcategory;
	/**
	 * 섹션 코드
	 */
	private String section_code;
	/**
	 * 스마라 채널 코드
	 */
	private String smr_channel_id;
	/**
	 * 스마라 섹션
	 */
	private String smr_section;
	/**
	 * 요일
	 */
	private String program_day_of_week;
	/**
	 * 시작 시간
	 */
	private String program_start_time;

	/**
	 * 종료 시간
	 */
	private String program_end_time;

	private String program_title;

	/**
	 * 스마라
	 */
	private String smr_category;
	/**
	 * 스마라
	 */
	private String cpid;

	/**
	 * 프로그램 홈 URL
	 */
	private String program_homeurl;
	
	private String tag_list;
	/**
	 * 배우 목록
	 */
	private String program_actor;
	/**
	 * 한컷 최종 목표 URL
	 */
	private String target_url;
	private String play1_url;
	private String play2_url;
	private String play3_url;


	/**
	 * Episode view of the enclosing clip. As a non-static inner class it keeps a reference to its
	 * clip, and each getter reads that clip's current fields. Its setters do nothing, so the smr
	 * values and cpid cannot be changed through it.
	 */
	public class HotClipEpisode implements Episode {

		
		private static final long serialVersionUID = 3444160261024701587L;

		@Override
		public int getChannelGroupId() {
			return -1;
		}

		public String getProgramId() {
			return program_id;
		}

		/**
		 * The programme title here comes from clip_title and the episode title from program_title,
		 * the reverse of the enclosing clip, whose getProgram_title returns program_title.
		 */
		@Override
		public String getProgramTitle() {
			return clip_title;
		}

		@Override
		public String getEpisodeTitle() {
			return program_title;
		}

		/**
		 * Returns clipid, while the enclosing clip's getId returns null.
		 */
		@Override
		public String getId() {
			return clipid;
		}

		@Override
		public void setScfTheme(String scfTheme) {

		}

		@Override
		public String getSmrProgramId() {
			return smr_program_id;
		}

		@Override
		public String getSmrSection() {
			return smr_section;
		}

		@Override
		public String getSectionCode() {
			return section_code;
		}

		@Override
		public String getcontentsIdx() {
			return null;
		}

		@Override
		public String getcontentsKorName() {
			return null;
		}

		@Override
		public String getserviceCode() {
			return null;
		}

		@Override
		public String getSmrcpid() {
			return cpid;
		}

		@Override
		public String getSmrcategory() {
			return smr_category;
		}

		@Override
		public String getSmrchannelid() {
			return smr_channel_id;
		}

		@Override
		public String getServiceStartTime() {
			return program_start_time;
		}

		@Override
		public String getServiceEndTime() {
			return program_end_time;
		}

		@Override
		public String getProgramCode() {
			return program_code;
		}


		@Override
		public String getGroupCode() {
			return null;
		}

		/**
		 * Returns null rather than an empty list, so code that iterates the result has to test for
		 * null first.
		 */
		@Override
		public List<String> getImageUrls() {
			return null;
		}

		@Override
		public String getImageUrl() {
			return contentimg;
		}

		/**
		 * Passes on the raw playtime string rather than the minute value from getDuration_time.
		 */
		@Override
		public String getServiceDurationMins() {
			return getDurationtime();
		}

		/**
		 * Uses regdate, not program_date as the enclosing clip's getPlanned_date does.
		 */
		@Override
		public String getProgrammingDate() {
			return regdate;
		}

		@Override
		public String getChannelName() {
			return null;
		}

		@Override
		public boolean isVideo() {
			return true;
		}

		@Override
		public String getTitle() {
			return clip_title;
		}

		public String getEpisodeId() {
			return program_id;
		}

		@Override
		public boolean hasMediaList() {
			return false;
		}

		/**
		 * Null here goes with hasMediaList returning false.
		 */
		@Override
		public List<Object> getMediaList() {
			return null;
		}

		@Override
		public String getSubTitle() {
			return null;
		}

		@Override
		public String getResult() {
			return null;
		}

		@Override
		public String getResult_msg() {
			return null;
		}

		/**
		 * Returns this view itself rather than a new one.
		 */
		@Override
		public Episode getCurrentEpisode() {
			return this;
		}

		@Override
		public String getMasterProgramCode() {
			return "";
		}

		/**
		 * These setters are empty, so the values stay those of the enclosing clip.
		 */
		@Override
		public void setSmr_program_id(String s) {

		}

		@Override
		public void setSmr_section(String s) {

		}

		@Override
		public void setSmr_category(String s) {

		}

		@Override
		public void setSmr_channel_id(String s) {

		}

		@Override
		public void setCpid(String s) {

		}

	}

	public void setClipid(String clipid) {
		this.clipid = clipid;
	}

	public void setMediaurl(String mediaurl) {
		this.mediaurl = mediaurl;
	}

	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}

	public void setContentimg(String contentimg) {
		this.contentimg = contentimg;
	}

	/**
	 * playtime feeds both getDurationtime and the minutes that getDuration_time computes.
	 */
	public void setPlaytime(String playtime) {
		this.playtime = playtime;
	}

	public void setAdlink(String adlink) {
		this.adlink = adlink;
	}

	public void setLike_count(int like_count) {
		this.like_count = like_count;
	}

	public void setVisit_count(int visit_count) {
		this.visit_count = visit_count;
	}

	public void setProgram_code(String program_code) {
		this.program_code = program_code;
	}

	public void setProgram_id(String program_id) {
		this.program_id = program_id;
	}

	public void setSmr_program_id(String smr_program_id) {
		this.smr_program_id = smr_program_id;
	}

	public void setClip_title(String clip_title) {
		this.clip_title = clip_title;
	}

	/**
	 * description 설정
	 */
	public void setDescription(String description){
		this.description = description;
	}


	 public void setProgram_date(String date){
		 this.program_date = date;
	}

	 public void setProgram_number(String num){
		 this.program_number = num;
	}

	 public void setSmr_clipcategory(String smr_clipcategory){
		 this.smr_clipcategory = smr_clipcategory;
	}

	 public void setSection_code(String section_code){
		 this.section_code = section_code;
	}

	 public void setSmr_channel_id(String id){
		 this.smr_channel_id = id;
	}

	 public void setSmr_section(String smr_section){
		 this.smr_section = smr_section;
	}

	 public void setProgram_day_of_week(String program_day_of_week){
		 this.program_day_of_week = program_day_of_week;
	}

	 public void setProgram_start_time(String program_start_time){
		 this.program_start_time = program_start_time;
	}

	 public void setProgram_end_time(String program_end_time){
		 this.program_end_time = program_end_time;
	}

	 /**
	  * program_title feeds getTitle, getProgram_title and the episode view's getEpisodeTitle.
	  */
	 public void setProgram_title(String program_title){
		 this.program_title = program_title;
	}

	 public void setCpid(String cpid){
		 this.cpid = cpid;
	}

	 public void setProgram_homeurl(String program_homeurl){
		 this.program_homeurl = program_homeurl;
	}

	 public void setTag_list(String tag_list){
		 this.tag_list = tag_list;
	}

	 public void setProgram_actor(String program_actor){
		 this.program_actor = program_actor;
	}

	public void setSmr_category(String category){
		this.smr_category = category;
	}
	public void setTarget_url(String url){
		this.target_url = url;
	}
	public void setPlay1_url(String play1_url) {
		this.play1_url = play1_url;
	}

	public void setPlay2_url(String play2_url) {
		this.play2_url = play2_url;
	}

	public void setPlay3_url(String play3_url) {
		this.play3_url = play3_url;
	}

	public String getPlay1_url() {
		return play1_url;
	}

	public String getPlay2_url() {
		return play2_url;
	}

	public String getPlay3_url() {
		return play3_url;
	}



	/**
	 * getSubTitle
	 */
	@Override
	public String getSubTitle(){
		return null;
	}

	/**
	 * 한컷 identifier 반환
	 */
	@Override
	public String getId() {
		// Null here, while the episode view reports clipid as its id.
		return null;
	}

	/**
	 * getCp_channel_code
	 */
	@Override
	public String getCp_channel_code() {
		return null;
	}

	/**
	 * getCp_channel_name
	 */
	@Override
	public String getCp_channel_name() {
		return null;
	}

	/**
	 * getPlay_count
	 */
	@Override
	public String getPlay_count() {
		return null;
	}

	/**
	 * quality
	 */
	@Override
	public boolean hasQuality(){
		// This model has no quality variants: hasQuality is false and getQuality returns null.
		return false;
	}

	/**
	 * quality
	 */
	@Override
	public List<String> getQuality(){
		return null;
	}

	/**
	 * getRealfile_name
	 */
	@Override
	public String getRealfile_name(){
		return null;
	}

	/**
	 * getRegistration_date_time
	 */
	@Override
	public String getRegistration_date_time(){
		return null;
	}

	/**
	 * result_code
	 */
	@Override
	public String getResult(){
		// Result code and message are both null for this model.
		return null;
	}

	/**
	 * result_message
	 */
	@Override
	public String getResult_msg(){
		return null;
	}

	/**
	 * shortclip_theme_codes
	 */
	@Override
	public List<? extends HotClipListImpl.ShortclipThemeCodes> getShortclip_theme_codes(){
		return null;
	}


}
