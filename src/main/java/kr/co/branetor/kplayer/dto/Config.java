/*
 * Carries the player's client configuration as plain fields and nested serializable holder types,
 * and exposes it through the IClientInitInfo accessors. Most getters return the stored field as
 * is, so an absent value comes back as null. A few derive their result: switch strings are
 * compared against "on", "ON" or "Y", list lookups scan for the first item with a matching code,
 * and ApiItem builds and caches its query map on first use. Several interface methods return
 * constants instead of stored fields, such as version status 2, result "S", an empty message and
 * no AOD block.
 */
package kr.co.branetor.kplayer.dto;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Config implements IClientInitInfo {

	/**
	 * Fixed so that serialized instances stay readable across builds as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -7534569953309435569L;

	/**
	 * 채널 갱신 제한 시간 설정
	 */
	public int android_channel_refresh_limit_time;

	/**
	 * 시간표 자동 갱신 주기 설정
	 */
	public int android_player_refresh_duration_time;

	/**
	 * 시간표 갱신 실행 시간 설정
	 */
	public int android_player_refresh_start_time;

	public int aod_rolling_second;

	@Override
	public boolean isLogOn() {
		// A null switch is overwritten with "off" in the field itself, so after the first call the
		// field is never null and this read changes state.
		if(mobile_error_log_is_active==null)
			mobile_error_log_is_active = "off";
		// The comparison is case-sensitive, so "on" turns logging on while "ON" or "On" leave it
		// off.
		return mobile_error_log_is_active.equals("on");
	}
	
	public LnbMenuSearch lnb_menu_search;
	
	public static class LnbMenuSearch implements  Serializable {
		private static final long serialVersionUID = -4778707137595090037L;
		public String title;
		public String url;
	}
	
	
	public int push_api_connect_request_count;
	public int push_api_connect_request_timeout;
	
	
	public int ummsapi_connect_request_count;
	public int ummsapi_connect_timeout;
	public UmmsInfo umms_info;
	
	
	public IntroInfo intro_info; //인트로 이미지 
	public CmsInfo cms_info;
	
	/**
	 * 별도의 앱 업데이트 URL
	 */
	String app_update_url;

	/*
	 * 다른 플레이어로 이동 url
	 */
	String another_app_url;
		
	
	/* 
	 * for sns feed
	 */
	SnsLink sns_feed_link;
	Sns_info sns_info;
	
	String sns_feed_msg;
	
	String mobile_error_log_is_active; // 에러 로그 서버로 보내기 여부 ("on"/"off")

	String cms_log_is_active;

	String client_ip;

	String cms_api_domain;

	String default_channel_code;

	String is_active_aod;
	String is_active_vod;

	/**
	 * RIO 서비스 기본 채널 코드
	 */
	public String rio_default_channel_code;
	public String u20_default_channel_code;

	public String auto_live_view;

	public String pooq_info;

	public String webview_cache_android_sdk;

	public OpenUrlInfoV3 kshop_info;
	public OpenUrlInfoV3 multi_magazine_info;
	/** Dual-screen (multi-camera) pages by channel. */
	public List<ExtensionItem> dual_extension_info;
	/**
	 * One channel_code and url pair of dual_extension_info; this class does no lookup by channel,
	 * so callers scan the list themselves.
	 */
	public static class ExtensionItem implements Serializable {
		private static final long serialVersionUID = 1L;
		public String channel_code;
		public String url;
		public String getChannelCode() { return channel_code; }
		public String getUrl() { return url; }
	}
	
	public static class SnsLink implements Serializable{
	
		private static final long serialVersionUID = -596731852281004453L;
		public LinkUrl live; // live tv/radio link
		public LinkUrl hotclip;
		public LinkUrl review;
		
		/**
		 * A wrapper around a single link_url, so live, hotclip and review can each be absent
		 * independently.
		 */
		public static class LinkUrl implements Serializable {
			private static final long serialVersionUID = -229690912975659676L;
			public String link_url;
		};
	}
	
	public static class PushInfo implements  Serializable{
		private static final long serialVersionUID = -7856066321979603285L;
		public String event_tag;
		public String content_tag;
	}
	
	public PushInfo push_info;	

	public static class UmmsInfo implements Serializable {
		private static final long serialVersionUID = -2038888620389435226L;

		public String domain;

		public String system_id;
	
		public String umms_api_key;
	}
	
	public PersonalInfo personal_info;
	
	public static class PersonalInfo implements Serializable {
		private static final long serialVersionUID = -8584194165541911346L;
		
		public String domain;
	} 
	
	

	public static class CmsInfo implements Serializable{
		private static final long serialVersionUID = -724905442378875520L;
		
		public String cms_api_key;
		public String domain;
		public String system_id;
	}
	
	public static class IntroInfo implements Serializable {
		private static final long serialVersionUID = -1604699853292495310L;
		public String android_phone_img_url;
	
		public String name;
	
		public String change_yn;
	
		public String update;
	
	}
	
	public GoogleApiKey cms_api_google_key;

	public static class GoogleApiKey implements Serializable{
	    private static final long serialVersionUID = 2301758441146150851L;
		public String android_phone;
		public String android_pad;
	}

	public static class PushKey implements Serializable{
		private static final long serialVersionUID = -5076079574329124648L;
		public PushKeyItem android;
	}

	public static class PushKeyItem implements Serializable{
		private static final long serialVersionUID = -6305975076355956884L;
		
		
		public String api_key;
		public String app_key;
		public String sender_id;
	}

	String vod_history_code;
	
	String server_date;

	String power_channel_code;

	public int kapi_connect_request_count;

	public int kapi_connect_request_timeout;
	
	public int personalapi_connect_timeout;

	public int cms_connect_request_timeout;
	
	public String app_login_url;
	public String app_auto_login_url;
	public String app_logout_url;
	
	BbsInfo nbbs_info;

	public int cms_connect_request_count;
	
	public int personalapi_connect_request_count;

	/**
	 * These private lists reach callers only through getBoardItems, getCmsUrls, getPushItems,
	 * getUmmsUrls, getPersonalUrls and getSNSItems, which return them unchanged.
	 */
	private List<ApiItem> kapi_list;
	private List<ApiItem> cms_api_lists;
	private List<ApiItem> push_api_list;

	/**
	 * UMMS(M-sherpa)
	 */
	private List<ApiItem> ummsapi_list;

	private List<ApiItem> personalapi_list;

	/**
	 * SNS(facebook, twitter)
	 */
	private List<ApiItem> sns_api_list;
	List<NoticeMessageV3>  system_notice;
	List<ApiItem> web_view_list ;

	List<MainMenuV3> menu_control;
	
	List<MainMenuV3> lnb_menu_control ; /*for LNB설정*/
	List<MainMenuV3> gnb_menu_control ; /*for GNB설정*/
	List<MainMenuV3> sub_menu_control; /*for 서브메뉴설정*/
	List<MainMenuV3> setting_menu_control ; /*for 환경설정 메뉴 설정*/
	
	
	List<Faq_category_listItem> faq_category_list ; /* FAQ 카테고리*/
	DepthControlV3 depth_control;
	
	DeviceUpdateUrlsV3 device_update_url;

	/**
	 * Package-private with no getters, so its name and code can be read only by code in this
	 * package.
	 */
	static class Faq_category_listItem implements Serializable {
		private static final long serialVersionUID = -8056411073897611755L;
		String name;
		String code;
	}

	public String admin_email;


	@Override
	public boolean isDomestic() {
		// Case-insensitive, unlike isLogOn: "on", "On" and "ON" all give true, and null gives
		// false.
		return is_domestic != null && is_domestic.toUpperCase().equals("ON");
	}

	
	/* 인트로 공지 URL */
	String intro_popup_url;

	
	/**
	 * HotClip ApiItem
	 */
	List<HotClipApiItemImpl> hotclip_api_list;

	String cc_code;

	public String ad_activation;
	
	/** CATCHUP DEPTH */
	public CatchUp catchup;
	
	public String app_ontime_login_url;
	public String app_ontime_token_url;
	public String app_login_me;

	@Override
	public List<? extends HotClipApiItem> getHotClipApiItems() {
		// Returns the list itself, or null when it is absent; it is not an empty list.
		return hotclip_api_list;
	}

	@Override
	public HotClipApiItemImpl getHotClipApiItem(String code) {
		// A linear scan returns the first item whose code equals the given one. code must be
		// non-null because equals is called on it, while an item with a null code simply fails to
		// match. A null list or no match gives null.
		if(hotclip_api_list == null)
			return null;
		for(HotClipApiItemImpl item : hotclip_api_list){
			if(code.equals(item.getCode() ))
				return item;
		}
		return null;
	}

	@Override
	public String getHotClipApiKey(String code) {
		// Uses the same first-match scan as getHotClipApiItem and returns only that item's API
		// key.
		if(hotclip_api_list == null)
			return null;
		for(HotClipApiItemImpl item : hotclip_api_list){
			if(code.equals(item.getCode() ))
				return item.getApiKey();
		}
		return null;
	}

	@Override
	public String getHotClipApiMethod(String code) {
		if(hotclip_api_list == null)
			return null;
		for(HotClipApiItemImpl item : hotclip_api_list){
			// The stored method is returned upper-cased, so "get" becomes "GET", which lets
			// callers compare against one form.
			if(code.equals(item.getCode() ))
				return item.getMethod().toUpperCase();
		}
		return null;
	}

	@Override
	public String getHistoryCode() {
		return vod_history_code;
	}
	
	public static class HotClipApiItemImpl implements HotClipApiItem{
		private static final long serialVersionUID = -3500703406051465010L;
		public String code;
		public String name;
		public String api_key;
		public String url;
		public String method;
		@Override
		public String getCode() {
			return code;
		}
		@Override
		public String getName() {
			return name;
		}
		@Override
		public String getApiKey() {
			return api_key;
		}
		@Override
		public String getUrl() {
			return url;
		}
		@Override
		public String getMethod() {
			return method;
		}
		
	}
	
	/**
	 * Plain int settings; any field that is never set keeps Java's default of 0.
	 */
	public static class CatchUp implements Serializable {
		private static final long serialVersionUID = -6446821343394511514L;
		public int playvod;
		public int vod;
		
		public int aod;
		public int playaod;

		public int vod_time_table_before;

        public int vod_time_table_after;

        public int aod_time_table_before;

        public int aod_time_table_after;
		
	}
	
	/**
	 * Exposes code and name under the board-oriented names getBoardID and getBoardName; url is
	 * also a public field.
	 */
	public static class ApiItem implements ApiUrl {

		private static final long serialVersionUID = -3500703406041213019L;

		public String getBoardID() {
			return code;
		}

		public String getBoardName() {
			return name;
		}

		public String getUrl() {
			return url;
		}

		public String getMethod() {
			return method;
		}
		
		/**
		 * Cache filled by getQueryMap. Once it is built, later changes to query are not reflected
		 * in it.
		 */
		Map<String,Object> queryMap;
		
		/**
		 * query 목록을 key/value 맵으로 변환 (key 또는 value가 null인 항목은 제외)
		 */
		public Map<String,Object> getQueryMap() {			
			// The map is built only on the first call. When query is null or empty the result is
			// an empty map, never null.
			if(queryMap == null){
				queryMap = new HashMap<String,Object>();
				
				if(query != null && query.size()>0){
					for(int i=0; i<query.size(); i++){
						final ApiQuery item = query.get(i);
						final String q = item.key;
						final String val = item.value;
						// Pairs with a null key or value are skipped. A duplicate key keeps the
						// last value, so [{a,1},{a,2}] gives {a=2}.
						if(q != null && val!=null)
							queryMap.put(q, val);
					}
				}
			}		
			return queryMap;
		}
		
		/**
		 * max_count is stored as a string, and -1 signals that it is absent or not an integer. For
		 * example "20" gives 20, while "20a" or null gives -1.
		 */
		public int getMaxCount(){
			if(max_count == null) return -1;
			try{
				return Integer.parseInt(max_count);
			}catch(Exception ex){
				return -1;
			}
		}

		String name;
		public String url;
		String method;
		String code;
		List<ApiQuery> query;
		String max_count;		
	}
	
	/**
	 * A key/value pair from an ApiItem's query list, read only through getQueryMap.
	 */
	static class ApiQuery implements Serializable {

		private static final long serialVersionUID = -8575735933712451391L;
		String key, value;

	}
	/**
	 * SNS FEED 연동 설정
	 */
	public static class Sns_info implements Serializable, IsnsInfo {
		private static final long serialVersionUID = 6617083745297433103L;
		
		@Override
		public String getRedirectURI() {
			return redirect_uri;
		}


		/*app_list item*/
		public static class Info_listItem implements Serializable, SNS {
			private static final long serialVersionUID = -5306715800551721524L;
			String name;

			String app_key;
			String app_secret;
			String login_api_url;
			String login_success_api_url;
			String feed_write_api_url;
			String callback_api_url;

			public String getName() {
				return name;
			}

			public String getAppKey() {
				return app_key;
			}

			public String getSecurityKey() {
				return app_secret;
			}

			public String getLoginSuccessURL() {
				return login_success_api_url;
			}

			public String getLoginURL() {
				return login_api_url;
			}

			public String getWriteURL() {
				return feed_write_api_url;
			}
		}

		List<Info_listItem> info_list;
		Info_listItem info_listItem;

		String redirect_uri;
		String name;
		String picture;
		String caption;
		String description;


		@Override
		public List<? extends SNS> getSNSList() {			
			return info_list;
		}


		@Override
		public SNS getSNS(String snsname) {
			// Returns the first entry whose name equals snsname exactly, which is case-sensitive.
			// A null list or no match gives null.
			if(info_list == null)
				return null;
			for(SNS sns : info_list){
				if(sns.getName().equals(snsname) )
					return sns;
			}
			return null;
		}
	}

	@Override
	public String getSNSFeedMsg() {
		return sns_feed_msg;
	}
	@Override
	public SnsLink getSNSLink() {
		return sns_feed_link;
	}
	
	
	@Override
	public List<? extends ApiUrl> getSNSItems() {
		return sns_api_list;
	}
	
	
	public Sns_info getSNSInfo() {
		return sns_info;
	}

	@Override
	public int getVersionStatus(Context context) {
		// The context is ignored and the result is always 2.
		return 2;
	}
	
	@Override
	public String getAppTitle() {
		// Always null; no title is stored in this configuration.
		return null;
	}




	@Override
	public String getMinReqAppVersion() {
		// Always null; the app_version_min_required values in app_info_list are not consulted
		// here.
		return null;
	}

	

	String last_version_code;
	
	@Override
	public String getLastVersion() {
		// Comes from last_version_code; app_info_list and last_version_text are not used by any
		// accessor in this class.
		return last_version_code;
	}

	@Override
	public String getUpdateUrl() {
		return app_update_url;
	}



	@Override
	public String getAnotherAppUrl() {

		return another_app_url;
	}

	
	static class App_info_listItem implements Serializable {
		private static final long serialVersionUID = 8416824557371492731L;
		String device; /* iphone, ipad, android_phone, android_pad */

		String version;

		String app_version_min_required;

	}


	List<App_info_listItem> app_info_list;
	App_info_listItem app_info_listItem;

	String last_version_text;	
	
	@Override
	public String getResult() {
		// Constant success code "S" and an empty message; neither is read from a stored field.
		return "S";
	}
	
	@Override
	public String getResult_msg() {
		return "";
	}

	public String svccode;

	@Override
	public String getCC_Code() {
		return cc_code;
	}

	public long tstamp;


	@Override
	public String getKDomain() {
		// The K domain comes from the player_k_mobile_web field.
		return player_k_mobile_web;
	}

	@Override
	public List<? extends ApiUrl> getBoardItems() {
		return kapi_list;
	}
	
	@Override
	public List<? extends ApiUrl> getCmsUrls() {
		return cms_api_lists;
	}
	
	@Override
	public List<? extends ApiUrl> getWebViewItems() {
		return web_view_list;
	}
	
	public List<MainMenuV3> getMenuControl() {
		return menu_control;
	}
	
	public List<MainMenuV3> getLnbMenuControl() {
		return lnb_menu_control;
	}
	
	public List<MainMenuV3> getGNBMenuControl() {
		return gnb_menu_control;
	}

    public List<MainMenuV3> getSubMenuControl() {
        return sub_menu_control;
    }

	public List<MainMenuV3> getSettingMenuControl() {
		return setting_menu_control;
	}

	public MainMenuV3 getWebViewInfo(String webviewName) {
		// Only menu_control is searched, not the LNB, GNB, sub or setting lists. Null entries are
		// skipped. TextUtils.equals treats two nulls as equal, so a null webviewName matches the
		// first item whose code is null.
		if(menu_control != null){
			for(MainMenuV3 item : menu_control){
				if(item != null )
					if(TextUtils.equals(item.getCode(),webviewName))
						return item;
			}
			return null;	
		}
		return null;
	}
	
	@Override
	public String getIntroPopupUrl() {
		return intro_popup_url;
	}

	public DepthControlV3 getDepthControl() {
		// Never returns null. When depth_control is absent, a fresh DepthControlV3 with every
		// switch null is returned, so every flag reads false. That object is not stored, so each
		// such call creates a new one.
		if(depth_control == null)
			return new DepthControlV3();
		else
			return depth_control;
	}
	

	@Override
	public List<? extends ApiUrl> getUmmsUrls() {
		return ummsapi_list;
	}
	
	@Override
	public List<? extends ApiUrl> getPersonalUrls() {
		return personalapi_list;
	}

	@Override
	public List<? extends NoticeMessage> getNoticeMessageList() {		
		return system_notice;
	}

	@Override
	public List<? extends ApiUrl> getPushItems() {
		return push_api_list;
	}
	
	@Override
	public BbsInfo getBbsInfo() {
		return nbbs_info;
	}

	String player_k_mobile_web;
	
	String is_domestic = null;
	
	/**
	 * Each flag is true only when its string equals lowercase "on" exactly; null, "ON" or any
	 * other value reads as off.
	 */
	public static class  DepthControlV3 implements DepthControl{
		private static final long serialVersionUID = 9100992968813133339L;

		private static final String ON = "on";

		/**
		 *  메인 메뉴 분기
		 */
        String main_live;
        String main_review;
        String main_time_table;
        String main_personal;
        
        /**
         *  Kshop 활성화 
         */
        String main_kshop;
        
        /**
         *  다채널 보기 
         */
        String main_multi_magazine;
        
      
        /**
         * LIVE - tv/라디오별 분기
         */
        String live_tv;
        String live_radio;

        String live_country;
        String live_theme;
        String live_segment;

        /**
         *  REVIEW - tv/라디오별 분기
         */
        String review_tv;
        String review_radio;
        String review_channels;
        String review_zzim;
        String review_conpia;
        String total_search;
        
        String review_worldcup;
        String review_vividvod;
        String review_horizontal;
        String history_menu;
        String hotclip_menu;
        String quality;

        /**
         * The package-private constructor limits direct creation to this package, as
         * getDepthControl does for its fallback.
         */
        DepthControlV3() {}
        
	/**
	 * 메인 생방송 활성화
	 */
	@Override
	public boolean isMainLive() {
		return ON.equals(main_live);
	}

	/**
	 * 메인 다시보기 활성화
	 */
	@Override
	public boolean isMainReview() {
		return ON.equals(main_review);
	}

	/**
	 * 메인 편성표 활성화
	 */
	@Override
	public boolean isMainTimeTable() {
		return ON.equals(main_time_table);
	}

	/**
	 * 메인 개인화 메뉴 활성화
	 */
	@Override
	public boolean isMainPersonal() {
		return ON.equals(main_personal);
	}

	@Override
	public boolean isMainKshop() {
		return ON.equals(main_kshop);
	}



    @Override
    public boolean isMainMultiMagazine() {
        return ON.equals(main_multi_magazine);
    }

    /**
	 * LIVE(tv)
	 */
	@Override
	public boolean isLiveTv() {
		return ON.equals(live_tv);
	}

	/**
	 * LIVE(radio)
	 */
	@Override
	public boolean isLiveRadio() { 
		return ON.equals(live_radio);
	}

	@Override
	public boolean isLiveCountry() {
		return ON.equals(live_country);
	}

	@Override
	public boolean isLiveTheme() {
		return ON.equals(live_theme);
	}

	@Override
	public boolean isLiveSegment() {
		return ON.equals(live_segment);
	}

	/**
	 * REVIEW(tv)
	 */
	@Override
	public boolean isReviewTv() {
		return ON.equals(review_tv);
	}

	/**
	 * REVIEW(radio)
	 */
	@Override
	public boolean isReviewRadio() {
		return ON.equals(review_radio);
	}

	@Override
	public boolean isReviewChannels() {
		return ON.equals(review_channels);
	}
	
	@Override
	public boolean isReviewZzim() {
		return ON.equals(review_zzim);
	}
	
	@Override
	public boolean isReviewConpia() {
		return ON.equals(review_conpia);
	}


	/**
	 * 통합검색
	 */
	@Override
	public boolean isTotalSearch() {
		return ON.equals(total_search);
	}



	@Override
	public boolean isReviewWorldCup() {
		return ON.equals(review_worldcup);
	}

	@Override
	public boolean isReviewVividVod() {
		return ON.equals(review_vividvod);
	}
	
	
	@Override
	public boolean isReviewHorizontal() {
		return ON.equals(review_horizontal);
	}

	/**
	 * 시청기록 메뉴
	 */
	@Override
	public boolean isHistoryMenu() {
		return ON.equals(history_menu);
	}

	@Override
	public boolean isHotClip() {
		return ON.equals(hotclip_menu);
	}

	@Override
	public boolean isQuality() {
		return ON.equals(quality);
	}

	}

	/**
	 * Holds update URLs for four device kinds; each getter returns its field unchanged, possibly
	 * null.
	 */
	static class DeviceUpdateUrlsV3 implements Serializable, DeviceUpdateUrls {
		private static final long serialVersionUID = -7996905358179298532L;
		String android_pad;
		String android_phone;
		String ipad;
		String iphone;

		@Override
		public String getiPhoneUrl() {
			return iphone;
		}

		@Override
		public String getiPadUrl() {
			return ipad;
		}

		@Override
		public String getAndroidPhoneUrl() {
			return android_phone;
		}

		@Override
		public String getAndroidPadUrl() {
			return android_pad;
		}
	}

	public static class OpenUrlInfoV3 implements OpenUrlInfo {
		private static final long serialVersionUID = -1436012744097719003L;
		public String label;
		public String open_target;
		public String open_url;
		public String popup;
		public String use_device_type;

		@Override
		public String getName() {
			return label;
		}

		/** open_url이 비어 있으면 기본 URL 반환 */
		@Override
		public String getUrl() {
			// A null or empty open_url falls back to a fixed default URL, so this never returns
			// null or an empty string.
			if(open_url != null && open_url.length() != 0)
				return open_url;
			return "http://www.naver.com";
		}

		@Override
		public String getTarget() {
			return open_target;
		}

		@Override
		public boolean isUseDeviceType() {
			// Only an exact "Y" counts as true; "y", "N" and null all give false.
			return use_device_type != null && use_device_type.equals("Y");
		}

		@Override
		public String getPopup() {
			return popup;
		}
	}
	
	@Override
	public boolean isBlockMobileAOD() {
		// Always false, so mobile AOD is never blocked by this configuration.
		return false;
	}

}
