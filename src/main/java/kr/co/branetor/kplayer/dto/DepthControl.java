package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 메인 메뉴 활성화분기 설정.
 *
 */
public interface DepthControl extends Serializable{
	/**
	 * 메인 생방송 활성화
	 * main_live:on
	 */
	public boolean isMainLive();
	
	/**
	 * 메인 다시보기 활성화
	 * main_review:on
	 */
	public boolean isMainReview();
	
	/**
	 * 메인 편성표 활성화
	 * main_time_table:on
	 */
	public boolean isMainTimeTable();
	
	/**
	 * 메인 개인화 메뉴 활성화
	 * main_personal:on
	 */
	public boolean isMainPersonal();
	
	/**
	 * main_kshop:on
	 */
	public boolean isMainKshop();

    /**
     * 다채널 보기
     * main_multi_magazine:on
     */
    public boolean isMainMultiMagazine();

    /**
	 * LIVE(tv)
	 * live_tv:  on
	 */
	public boolean isLiveTv();
	
	/**
	 * LIVE(radio)
	 * live_radio:  on
	 */
	public boolean isLiveRadio();
	

	/**
	 * "live_country":"on"
	 */
	public boolean isLiveCountry();
	
	/**
	 * "live_theme":"on"
	 */
	public boolean isLiveTheme();

	/**
	 * "live_segment":"on"
	 */
	public boolean isLiveSegment();

	/**
	 * REVIEW(TV)
	 * review_tv:  "on"
	 */
	public boolean isReviewTv();
	
	/**
	 * REVIEW(RADIO)
	 * review_radio:  "on"
	 */
	public boolean isReviewRadio();
	
	/**
	 * REVIEW CHANNELs
	 * review_channels:  "on"
	 */
	public boolean isReviewChannels();
	
	
	/**
	 * review_zzim:  "on"
	 */
	public boolean isReviewZzim();
	
	/**
	 * review_conpia:  "on"
	 */
	public boolean isReviewConpia();
	
	
	/**
	 * 통합검색
	 * total_search:  "on"
	 */
	public boolean isTotalSearch();
	

	
	/**
	 * review_worldcup:  "on"
	 */
	public boolean isReviewWorldCup();
	
	
	/**
	 * review_vividvod:  "on"
	 */
	public boolean isReviewVividVod();
	

	/**
	 * review_horizontal:  "on"
	 */
	public boolean isReviewHorizontal();
	
	/**
	 * 시청기록
	 * "history_menu": "on"
	 */
	public boolean isHistoryMenu() ;
	
	/**
	 * HOT CLIP MENU
	 * "hotclip_menu": "on",
	 */
	public boolean isHotClip() ;
	
	/**
	 * "quality": "on",
	 */
	public boolean isQuality() ;
}
