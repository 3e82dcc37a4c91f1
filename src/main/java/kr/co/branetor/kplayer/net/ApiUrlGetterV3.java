/*
 * Resolves endpoint URLs from the client init info. The constructor casts the info to Config and
 * copies each non-null list of ApiUrl entries into a HashMap keyed by board id. The getters then
 * look up a fixed id in the matching map and return its URL. A few getters read Config fields
 * directly or fill an id into an SNS link template. A map whose source list was null stays null,
 * so getters that read it throw, and getType swaps base DTO classes for their V3 subclasses.
 */
package kr.co.branetor.kplayer.net;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.ChannelItemV3;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.ChannelsV3;
import kr.co.branetor.kplayer.dto.Config;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.EpisodeList;
import kr.co.branetor.kplayer.dto.EpisodeListV3;
import kr.co.branetor.kplayer.dto.EpisodeV3;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.IClientInitInfo.ApiUrl;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.LiveStreamV3;
import kr.co.branetor.kplayer.dto.StreamItem;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.dto.UserInfoV3;

public class ApiUrlGetterV3 implements ApiUrlGetter{

	/**
	 * There is one map per list in the init info, keyed by getBoardID. Each map is null unless the
	 * constructor saw a non-null source list.
	 */
	private HashMap<String, ApiUrl> cms_api_map;
	private HashMap<String, ApiUrl> k_api_map;
	private HashMap<String, ApiUrl> sns_api_map;
	private HashMap<String, ApiUrl> web_view_map;
	private HashMap<String, ApiUrl> push_api_map;
	private HashMap<String, ApiUrl> ummsapi_list;
    private HashMap<String, ApiUrl> personalapi_list;


	/**
	 * The init info cast to Config. The link, update, another-app and domain getters read it
	 * directly.
	 */
	Config mConfig;
	/**
	 * Seven fixed push endpoints, built once when the class loads. Each entry's id, display name
	 * and URL come from the PushItem constructor arguments.
	 */
	private static final List<ApiUrl> PUSH_API = new ArrayList<ApiUrl>();
	static {

		PushItem item1 = new PushItem("push_autho",
				"푸시 권한 받기",
				"http://push.example/server/auth/sendAuthClient");
		PUSH_API.add(item1);

		PushItem item2 = new PushItem("push_device_reg",
				"푸시 장치 등록",
				"http://push.example/server/device/regist");

		PUSH_API.add(item2);

		PushItem item3 = new PushItem("push_noti_item_check",
				"푸시 Notification 읽음 체크",
				"http://push.example/server/noti/check");

		PUSH_API.add(item3);

		PushItem item4 = new PushItem("push_location_sync",
				"푸시 지역 정보 싱크",
				"http://push.example/server/sync/location");

		PUSH_API.add(item4);

		PushItem item5 = new PushItem("push_user_id_reg",
				"푸시 사용자 정보 등록",
				"http://push.example/server/device/userid/update");

		PUSH_API.add(item5);

		PushItem item6 = new PushItem("push_phone_info_reg",
				"푸시 폰 정보 설정",
				"http://push.example/server/push/registerDeviceService.do");

		PUSH_API.add(item6);

		PushItem item7 = new PushItem("push_alarm_agree",
				"푸시 알람 수신동의",
				"http://push.example/server/alarm/regist");

		PUSH_API.add(item7);

	}

	AppEnvironment mEnvironment;

	/**
	 * Throws ClassCastException if info is not a Config. Each source list is checked separately,
	 * so a missing list leaves only its own map null.
	 */
	public ApiUrlGetterV3(IClientInitInfo info, AppEnvironment environemnt) {
		mConfig = (Config)info;
		mEnvironment = environemnt;

		if(info.getCmsUrls() != null){
			cms_api_map = new HashMap<String, ApiUrl>();
			parseMap(cms_api_map, info.getCmsUrls());
		}
		if(info.getBoardItems() != null){
			k_api_map = new HashMap<String, ApiUrl>();
			parseMap(k_api_map, info.getBoardItems());
		}
		if(info.getSNSItems() != null){
			sns_api_map = new HashMap<String, ApiUrl>();
			parseMap(sns_api_map, info.getSNSItems());
		}
		if(info.getWebViewItems() != null){
			web_view_map = new HashMap<String, ApiUrl>();
			parseMap(web_view_map, info.getWebViewItems());
		}
		if(info.getPushItems() != null){
			push_api_map = new HashMap<String, ApiUrl>();
			// push_api_map comes only from the init info's push list and is separate from the
			// static PUSH_API entries.
			parseMap(push_api_map, info.getPushItems());
		}
		if(info.getUmmsUrls() != null){
			ummsapi_list = new HashMap<String, ApiUrl>();
			parseMap(ummsapi_list, info.getUmmsUrls());
		}
		if(info.getPersonalUrls() != null){
			personalapi_list = new HashMap<String, ApiUrl>();
			parseMap(personalapi_list, info.getPersonalUrls());
		}
	}

	/**
	 * Later entries overwrite earlier ones with the same board id, so a list holding two items
	 * with id x keeps only the second. An empty list yields an empty map.
	 */
	private void parseMap(HashMap<String, ApiUrl> map,  List<? extends ApiUrl> list){
		for(ApiUrl item : list){
			map.put(item.getBoardID(), item);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> Type getType(Type t) {
		if(t == ChannelItem.class)
			return ChannelItemV3.class;
		if(t == Channels.class)
			return ChannelsV3.class;
		if(t == LiveStream.class)
			return LiveStreamV3.class;
		if(t == Episode.class)
			return EpisodeV3.class;
		if(t == UserInfo.class)
			return UserInfoV3.class;
		if(t == EpisodeList.class)
			return EpisodeListV3.class;

		return null;
	}

	@Override
	public Map<String, ApiUrl> getCmsApi() {
		// Returns the internal map itself, so any change a caller makes is seen by every getter
		// below.
		return cms_api_map;
	}

    @Override
    public Map<String, ApiUrl> getKApi() {
        return k_api_map;
    }

    @Override
    public String getOnDemandLogUrl() {
        // Each single-URL getter looks up one fixed id. A missing id makes get return null and
        // getUrl throw NullPointerException, and a null cms_api_map also throws.
        return cms_api_map.get("personal_vod_log_status").getUrl();
    }

    @Override
    public String getReadOnDemandLogUrl() {
        return cms_api_map.get("personal_vod_log_read").getUrl();
    }

    @Override
    public String getOnAirLogUrl() {
        return cms_api_map.get("personal_onair_log_status").getUrl();
    }

    @Override
    public String getDeleteAlarmUrl() {
        return cms_api_map.get("personal_alarm_delete").getUrl();
    }

    @Override
    public String getCreateAlarmUrl() {
        return cms_api_map.get("personal_alarm_create").getUrl();
    }

    @Override
    public String getAlarmListUrl() {
        return cms_api_map.get("personal_alarm_list").getUrl();
    }

    @Override
    public String getPlaylistUrl() {
        return cms_api_map.get("personal_playlist_list").getUrl();
    }

    @Override
    public String getCreatePlaylistUrl() {
        return cms_api_map.get("personal_playlist_create").getUrl();
    }

    @Override
    public String getDeletePlaylistUrl() {
        return cms_api_map.get("personal_playlist_delete").getUrl();
    }

    @Override
    public String getUpdatePlaylistUrl() {
        return cms_api_map.get("personal_playlist_update").getUrl();

    }

    @Override
    public String getDeleteFavoriteUrl() {
        return cms_api_map.get("personal_favorite_episode_delete").getUrl();
    }

    @Override
    public String getUpdateFavoriteUrl() {
        return cms_api_map.get("personal_favorite_episode_update").getUrl();
    }

    @Override
    public String getCreateFavoriteUrl() {
        return cms_api_map.get("personal_favorite_episode_create").getUrl();
    }

    @Override
    public String getCreateCategoryUrl() {
        return cms_api_map.get("personal_playcategory_create").getUrl();
    }

    @Override
    public String getUpdateCategoryUrl() {
        return cms_api_map.get("personal_playcategory_update").getUrl();
    }

    @Override
    public String getEpisodeDetailUrl() {
        return cms_api_map.get("broadcast_episode_read").getUrl();
    }

    @Override
    public String getNowScheduleUrl() {
        return cms_api_map.get("now_schedule").getUrl();
    }

    @Override
    public String getLoginUrl() {
        return cms_api_map.get("security_login").getUrl();
    }

    @Override
    public String getEpisodeList() {
        return cms_api_map.get("broadcast_episode_list").getUrl();
    }

    @Override
    public String getPopularEpisode() {
        return cms_api_map.get("broadcast_popular_ep_list").getUrl();
    }

    @Override
    public String getFavoriteEpisodeListUrl() {
        return cms_api_map.get("personal_favorite_episode_list").getUrl();
    }

    @Override
    public String getFavoriteChannelListUrl() {
        return cms_api_map.get("personal_favorite_channel_list").getUrl();
    }

    @Override
    public String getCategoryListUrl() {
        return cms_api_map.get("personal_playcategory_list").getUrl();
    }


    @Override
    public String createFavoriteChannelListUrl() {
        return cms_api_map.get("personal_favorite_channel_create").getUrl();
    }

    @Override
    public String deleteFavoriteChannelListUrl() {
        return cms_api_map.get("personal_favorite_channel_delete").getUrl();
    }

    @Override
    public String getCategoryDeleteUrl() {
        return cms_api_map.get("personal_playcategory_delete").getUrl();
    }

    @Override
    public String getFavoriteChannelListOrderSetUrl() {
        return cms_api_map.get("personal_favorite_channel_order_set").getUrl();
    }

    @Override
    public String getSubscriptionListUrl() { return cms_api_map.get("personal_subscribe_program_list").getUrl(); }

    @Override
    public String getDeleteSubscriptionUrl() { return cms_api_map.get("personal_subscribe_program_delete").getUrl(); }

    @Override
    public String getCreateSubscriptionUrl() { return cms_api_map.get("personal_subscribe_program_create").getUrl(); }

    @Override
    public String getUpdateUrl(){
        // These values are read from Config rather than from a keyed map, so they work even when
        // every map is null.
        return mConfig.getUpdateUrl();
    }

	@Override
	public String getAnotherAppUrl() {
		return mConfig.getAnotherAppUrl();
	}


	@Override
	public String getKDomainUrl() {
		return mConfig.getKDomain();
	}


    @Override
    public Map<String, ApiUrl> getUmmsApi() {
        return ummsapi_list;
    }

	@Override
	public String getUmmsEpisodeDetailUrl() {
		// This uses the same id as getEpisodeDetailUrl but looks it up in the UMMS map, so the two
		// results can differ.
		return ummsapi_list.get("broadcast_episode_read").getUrl();
	}

	@Override
	public String getUmmsSegmentDetailUrl() {
		return ummsapi_list.get("broadcast_segment_read").getUrl();
	}

	@Override
	public String getUmmsHotClipDetailUrl() {
		return ummsapi_list.get("clip_detail").getUrl();
	}

	@Override
	public String getUmmsSmartContentsFarmDetailUrl() {
		return ummsapi_list.get("scf_detail").getUrl();
	}

    /**
     * Returns the map built from getPersonalUrls. No single-URL getter in this class reads it.
     */
    @Override
    public Map<String, ApiUrl> getPersonalApi() { return personalapi_list; }


	@Override
	public String getLiveLinkUrl(String channelCode, boolean isSns) {
		// Fills every {:channel_code:} in the configured template, then appends /sns when isSns is
		// true. For example, the template base/live/{:channel_code:} with code 11 and isSns true
		// gives base/live/11/sns. A null channelCode makes String.replace throw.
		String url = mConfig.getSNSLink().live.link_url;
		url = url.replace("{:channel_code:}", channelCode);
		url += (isSns?"/sns":"");
		return url;
	}

	@Override
	public String getReviewLinkUrl(String episodeId, boolean isSns) {
		String url = mConfig.getSNSLink().review.link_url;
		url = url.replace("{:episode_id:}", episodeId);
		url += (isSns?"/sns":"");
		return url;
	}


	@Override
	public String getHotclipLinkUrl(String segmentId, boolean isSns) {
		String url = mConfig.getSNSLink().hotclip.link_url;
		// The template placeholder is {:hotclip_id:}, and it is filled here with the segmentId
		// argument.
		url = url.replace("{:hotclip_id:}", segmentId);
		url += (isSns?"/sns":"");
		return url;
	}

	@Override
	public String getChannelsUrl() {
		// The channel, stream, board and billing ids all come from k_api_map, which is built from
		// the init info's board items.
		return k_api_map.get("live_episode_info").getUrl();
	}

	@Override
	public String getOneTimeUrl(ChannelItem citem, String channelCode, String host, String url){
		// Delegates to the two-argument form, which builds the result from citem and the
		// live_stream entry.
		return getOneTimeUrl(citem, channelCode);
	}

	@Override
    public String getOneTimeUrl(ChannelItem info, String url) {
		StringBuilder builder = new StringBuilder();
		// The base URL and the ? are appended before the null check, but a null stream list still
		// returns null rather than the partial URL.
		builder.append(k_api_map.get("live_stream").getUrl()).append("?");

		if(info.getStreamItems() == null) return null;

		try {
			// Only the first stream item is used, so an empty list throws
			// IndexOutOfBoundsException. The service URL is form-encoded: a b&c becomes a+b%26c,
			// giving base?service_url=a+b%26c.
			builder.append("service_url=").append(URLEncoder.encode(((StreamItem) info.getStreamItems().get(0)).getServiceUrl(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this branch is not expected to run. The
			// exception is rethrown unchecked because the interface method declares no checked
			// exception.
			throw new IllegalStateException(e);
		}
		return builder.toString();
	}

	@Override
	public String getEpisodelLiveStreamUrl() {
		return k_api_map.get("review_stream").getUrl();
	}

	@Override
	public String getPremiumEpisodelLiveStreamUrl() { return k_api_map.get("premium_review_stream").getUrl(); }

	@Override
	public String getCommentEventURL() {
		return k_api_map.get("line_event").getUrl();
	}

	@Override
	public String getPromotionUrl() {
		return k_api_map.get("promotion").getUrl();
	}

	@Override
	public String getFAQListURL() {
		return k_api_map.get("mobile_faq_list").getUrl();
	}

	@Override
	public String getNoticeListUrl() {
		return k_api_map.get("mobile_notice_list").getUrl();
	}

	@Override
	public String getNoticeDetailUrl() { return k_api_map.get("mobile_notice_detail").getUrl(); }

	@Override
	public String getCommentUrl() {
		return k_api_map.get("kbs_line_board_list").getUrl();
	}

	@Override
	public String getCommentWriteUrl() {
		return k_api_map.get("kbs_line_board_write").getUrl();
	}

	@Override
	public String getSimpleVoiceUrl() {
		return k_api_map.get("voice_req").getUrl();
	}

	@Override
	public String getSNSloginCheckUrl() {
		// SNS lookups use the map built from getSNSItems.
		return sns_api_map.get("user_sns_info").getUrl();
	}

	@Override
	public String getEventUrl() {
		// Web view pages come from the map built from getWebViewItems.
		return web_view_map.get("event").getUrl();
	}

	@Override
	public String getSearchUrl() {
		return web_view_map.get("web_search").getUrl();
	}

	@Override
	public Map<String, ApiUrl> getPushApi() {
		// Returns the init-info push map, not the static PUSH_API list.
		return push_api_map;
	}

	@Override
	public String getShortenerUrl() {
		return sns_api_map.get("shortener_url").getUrl();
	}

	@Override
	public String getBroadcastGenrePgList() {
		// The genre list and SCF detail ids live in the CMS map, while the matching SCF stream ids
		// live in k_api_map.
		return cms_api_map.get("broadcast_genre_pg_list").getUrl();
	}

    @Override
    public String getScfDetailUrl() {
        return cms_api_map.get("scf_local_detail").getUrl();
    }

    @Override
    public String getScfGsStreamUrl() {
        return k_api_map.get("scf_ginsight_stream").getUrl();
    }

	@Override
	public String getGsDetailUrl() {
		return cms_api_map.get("scf_ginsight_detail").getUrl();
	}

                      @Override
    public String getScfLocalStreamUrl() {
        return k_api_map.get("scf_stream").getUrl();
    }

    @Override
    public String getOsDetailUrl() {
        return cms_api_map.get("scf_2016olympic_detail").getUrl();
    }

    @Override
    public String getScfOsStreamUrl() {
        return k_api_map.get("scf_2016olympic_stream").getUrl();
    }

	@Override
	public String getBillingInfo() {
		// Returns an empty string when the map, the bill_get_info entry or its URL is null, so
		// this getter never throws on missing data. Otherwise it returns the entry's URL.
		if(k_api_map == null || (k_api_map != null && k_api_map.get("bill_get_info") == null)
				|| (k_api_map != null && k_api_map.get("bill_get_info") != null && k_api_map.get("bill_get_info").getUrl() == null)) {
			return "";
		}
		return k_api_map.get("bill_get_info").getUrl();
	}

	@Override
	public String getBillChkVodAuth() {
		return k_api_map.get("bill_chk_vod_auth").getUrl();
	}

	@Override
	public String getEpisodeLikeDataUrl() {
		return k_api_map.get("like_episode_data").getUrl();
	}

	@Override
	public String getSegmentLikeDataUrl() {
		return k_api_map.get("like_segment_data").getUrl();
	}

	@Override
	public String getEpisodeRatingsDataUrl() {
		return k_api_map.get("ratings_episode_data").getUrl();
	}

	@Override
	public String getSegmentRatingsDataUrl() {
		return k_api_map.get("ratings_segment_data").getUrl();
	}

	@Override
	public String getLocalNavigationBarUrl() {
		return k_api_map.get("app_lnb_custom_data").getUrl();
	}

	@Override
	public String getLiveStreamUrl() {
		// This is the same entry that getOneTimeUrl uses as its base, returned here without a
		// query string.
		return k_api_map.get("live_stream").getUrl();
	}

	@Override
	public String getEpisodeStreamUrl() {
		return k_api_map.get("episode_stream").getUrl();
	}

	@Override
	public String getSegmentStreamUrl() {
		return k_api_map.get("segment_stream").getUrl();
	}

	@Override
	public String getClipStreamUrl() {
		return k_api_map.get("clip_stream").getUrl();
	}

	@Override
	public String getSNSLoginResultUrl(String channel) {
		return "";
	}

	@Override
	public String getSNSLoginUrl(String channel) {
		return "";
	}

	@Override
	public String getSNSWriteUrl(String channel) {
		return "";
	}

	@Override
	public String getSNSlogoutUrl(String channel) {
		return "";
	}

	/**
	 * A fixed ApiUrl entry for the push list. Its id, name and URL come from the constructor,
	 * while every instance reports a max count of -1, the method post and a null query map.
	 */
	static class PushItem implements ApiUrl{
		private static final long serialVersionUID = 36883456248391529L;
		String code;
		String name;
		String url;

		public PushItem(String m_code, String m_name, String m_url){
			code = m_code;
			name = m_name;
			url = m_url;
		}

		@Override
		public String getBoardID() {
			return code;
		}

		@Override
		public String getBoardName() {
			return name;
		}

		@Override
		public String getUrl() {
			return url;
		}

		@Override
		public int getMaxCount() {
			return -1;
		}

		@Override
		public String getMethod() {
			return "post";
		}

		@Override
		public Map<String, Object> getQueryMap() {
			return null;
		}
	};
}
