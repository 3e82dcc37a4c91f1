/*
 * Declares how the app resolves server endpoints. Some getters return whole maps of ApiUrl entries
 * keyed by board id, and others return single URL strings. A few fill a parameter such as a
 * channel code or episode id into a link. getType lets an implementation substitute its own DTO
 * types for the base ones.
 */
package kr.co.branetor.kplayer.net;

import java.lang.reflect.Type;
import java.util.Map;

import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.IClientInitInfo;

public interface ApiUrlGetter {

	/**
	 * Returns the CMS group keyed by board id. ApiUrlGetterV3 leaves it null when the init info
	 * had no CMS list, so callers must allow for null.
	 */
	public Map<String,IClientInitInfo.ApiUrl> getCmsApi();

	public Map<String,IClientInitInfo.ApiUrl> getUmmsApi();

    Map<String,IClientInitInfo.ApiUrl> getPersonalApi();

	public Map<String,IClientInitInfo.ApiUrl> getKApi();

    public String getOnDemandLogUrl();

	public String getReadOnDemandLogUrl();

	public String getOnAirLogUrl();

	public String getDeleteAlarmUrl();

	public String getCreateAlarmUrl();

	public String getAlarmListUrl();

	public String getPlaylistUrl();

	public String getCreatePlaylistUrl();

	public String getDeletePlaylistUrl();

	public String getUpdatePlaylistUrl();

	public String getDeleteFavoriteUrl();

	public String getUpdateFavoriteUrl();

	public String getCreateFavoriteUrl();

	public String getCreateCategoryUrl();

	public String getUpdateCategoryUrl();

	public String getEpisodeDetailUrl();

	public String getNowScheduleUrl();

	public String getLoginUrl();

	public String getEpisodeList();

	public String getPopularEpisode();

	public String getFavoriteEpisodeListUrl();

	public String getFavoriteChannelListUrl();

	public String getCategoryListUrl();

	public String createFavoriteChannelListUrl();

	public String deleteFavoriteChannelListUrl();

	public String getCategoryDeleteUrl();

	public String getFavoriteChannelListOrderSetUrl();

    public String getSubscriptionListUrl();

    public String getDeleteSubscriptionUrl();

    public String getCreateSubscriptionUrl();


    /**
     * V3 reads the update, another-app and domain URLs straight from its Config object rather than
     * from a keyed map.
     */
    public String getUpdateUrl();

	public String getAnotherAppUrl();

	public String getKDomainUrl();



	// for detail
	public String getLiveLinkUrl(String channelCode, boolean isSns);

	/**
	 * When isSns is true, V3 appends /sns after it substitutes the episode id into the configured
	 * template.
	 */
	public String getReviewLinkUrl(String episodeId, boolean isSns);

	public String getHotclipLinkUrl(String segmentId, boolean isSns);


	// live, review
	public String getChannelsUrl();

	/**
	 * V3 answers this form by delegating to the two-argument form, passing channelCode in the url
	 * slot.
	 */
	public String getOneTimeUrl(ChannelItem citem, String channelCode, String host, String url);
	public String getOneTimeUrl(ChannelItem info, String url);

	public String getEpisodelLiveStreamUrl();

	public String getPremiumEpisodelLiveStreamUrl();

	// post url
	public String getCommentEventURL();

	public String getPromotionUrl();


	// cs
	public String getFAQListURL();

	public String getNoticeListUrl();

	public String getNoticeDetailUrl();

	public String getCommentUrl();

	public String getCommentWriteUrl();

	public String getSimpleVoiceUrl();

	// sns
	public String getSNSLoginUrl(String channel);

	public String getSNSloginCheckUrl();

	public String getSNSLoginResultUrl(String channel);

	public String getSNSlogoutUrl(String channel);

	public String getSNSWriteUrl(String channel);

	public String getEventUrl();

	public String getSearchUrl();

	/**
	 * Push endpoints keyed by board id, which V3 builds from the init info's push list.
	 */
	public Map<String,IClientInitInfo.ApiUrl> getPushApi();

	public String getShortenerUrl();

	public String getBroadcastGenrePgList();

	public String getScfDetailUrl();

	public String getScfGsStreamUrl();

	public String getGsDetailUrl();

	public String getScfLocalStreamUrl();

	public String getOsDetailUrl();

	public String getScfOsStreamUrl();

	public String getUmmsEpisodeDetailUrl();

	public String getUmmsSegmentDetailUrl();

	public String getUmmsHotClipDetailUrl();

	public String getUmmsSmartContentsFarmDetailUrl();

	/**
	 * V3 returns an empty string here when its map, entry or URL is missing, where most other
	 * single-URL getters there would throw a NullPointerException.
	 */
	public String getBillingInfo();

	public String getBillChkVodAuth();

	public String getEpisodeLikeDataUrl();

	public String getSegmentLikeDataUrl();

	public String getEpisodeRatingsDataUrl();

	public String getSegmentRatingsDataUrl();

	public String getLocalNavigationBarUrl();

	public String getLiveStreamUrl();

	public String getEpisodeStreamUrl();

	public String getSegmentStreamUrl();

	public String getClipStreamUrl();

	<T> Type getType(Type type);

}
