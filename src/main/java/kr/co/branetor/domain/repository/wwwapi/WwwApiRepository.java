package kr.co.branetor.domain.repository.wwwapi;

import java.util.List;

import kr.co.branetor.domain.model.response.wwwapi.HomeContentIntegration;
import kr.co.branetor.domain.model.response.wwwapi.search.PopularSearchPrograms;
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairContentIntegration;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastContents;
import kr.co.branetor.kplayer.data.newModel.AdControlEntity;
import kr.co.branetor.kplayer.data.newModel.AdminHomeEntity;
import kr.co.branetor.domain.model.response.wwwapi.BreakingNewsBanner;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck;
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeContents;
import kr.co.branetor.domain.model.response.wwwapi.vod.KKidsClipItemData;
import kr.co.branetor.domain.model.response.wwwapi.home.KSplashAD;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodContents;
import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodTVClipItemData;
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelByChannelCode;
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo;
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairNvod;
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairScheduleWeekly;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity;
import kr.co.branetor.domain.model.response.wwwapi.Version;

import retrofit2.Response;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

/**
 * Www API Repository.
 */
public interface WwwApiRepository {

	/**
	 * VOD 드라마 컨텐츠 조회
	 */
	Object requestVodDramaItems(Continuation<? super Response<KVodContents>> continuation);

	/**
	 * VOD 예능 컨텐츠 조회
	 */
	Object requestVodFunItems(Continuation<? super Response<KVodContents>> continuation);

	/**
	 * VOD 교양 컨텐츠 조회
	 */
	Object requestVodCultureItems(Continuation<? super Response<KVodContents>> continuation);

	/**
	 * VOD 프라임 컨텐츠 조회
	 */
	Object requestVodPrimeItems(Continuation<? super Response<KVodContents>> continuation);

	/**
	 * Splash 광고 이미지 요청 API
	 */
	Object requestSplashAdImage(Continuation<? super Response<KSplashAD>> continuation);

	/**
	 * Version API
	 */
	Object requestVersion(Continuation<? super Response<Version>> continuation);

	/**
	 * Breaking News Banner API
	 */
	Object requestBreakingNewsBanner(Continuation<? super Response<BreakingNewsBanner>> continuation);

	/**
	 * Home Contents API
	 */
	Object requestHomeContentsItems(Continuation<? super Response<KHomeContents>> continuation);

	/**
	 * Home main sections in one answer
	 */
	Object requestHomeContentIntegration(Continuation<? super Response<HomeContentIntegration>> continuation);

	/**
	 * Non-broadcast sections of the home in one answer
	 */
	Object requestNonBroadContentIntegration(Continuation<? super Response<KVodNonBroadcastContents>> continuation);

	/**
	 * Live main sections in one answer
	 */
	Object requestOnairContentIntegration(Continuation<? super Response<OnairContentIntegration>> continuation);

	/**
	 * Channel group list of the live screen
	 */
	Object requestOnairChannelGroupInfo(Continuation<? super Response<OnairChannelGroupInfo>> continuation);

	/**
	 * Kids Clip Contents API
	 */
	Object requestKidsClipContents(String source, String sname, String stype, String pageType, Continuation<? super Response<KKidsClipItemData>> continuation);

	/**
	 * Kotlin suspend function seen from Java: the Object is either COROUTINE_SUSPENDED or the
	 * Response once it completes. The Response keeps the HTTP status, so callers check it before
	 * reading the body. The other calls here follow the same contract.
	 */
	Object requestTVClipHashTag(Continuation<? super Response<KVodTVClipItemData>> continuation);

	/**
	 * 비방영물 카테고리 가져오기
	 */
	Object requestNonBroadcastList(String type, Continuation<? super Response<KVodNonBroadCastModel>> continuation);

	/**
	 * 채널별 편성 정보 가져오기
	 */
	Object requestOnairChannelByChannelCode(String channelCode, Continuation<? super Response<OnairChannelByChannelCode>> continuation);

	/**
	 * KBS 플러스 채널 정보 Group List
	 */
	Object requestOnairKbsPlusChannelGroupInfo(Continuation<? super Response<OnairChannelGroupInfo>> continuation);

	/**
	 * 비방영물 메인 화면 컨텐츠 가져오기
	 */
	Object requestNonBroadContentsItems(Continuation<? super Response<AdminHomeEntity>> continuation);

	/**
	 * Ad Control API
	 */
	Object requestAdControlInfo(String adId, Continuation<? super Response<AdControlEntity>> continuation);

	/**
	 * VOD IP 체크
	 */
	@GET("/player/v1/iptest")
	Object requestIpCheck(Continuation<? super Response<IpCheck>> continuation);

	/**
	 * The program string is the only selector. The result is a single CgroupItemEntity, not a
	 * list.
	 */
	Object requestPrimeMetaData(String program, Continuation<? super Response<CgroupItemEntity>> continuation);

	/**
	 * Popular programmes of the search screen: the items of one content group.
	 */
	Object requestPopularSearchPrograms(String cgroupId, Continuation<? super Response<PopularSearchPrograms>> continuation);

	/**
	 * NVOD 편성 정보 API
	 */
	Object requestOnairNvodScheduleWeekly(String channel_id, String schd_yyyymmdd, String schd_yyyymmdd_end, String platform, Continuation<? super Response<List<OnairScheduleWeekly>>> continuation);

	/**
	 * Returns the whole NVOD channel list in one Response. Unlike the weekly schedule call above,
	 * it takes no channel, date range or platform.
	 */
	Object requestOnairNvodChannel(Continuation<? super Response<List<OnairNvod>>> continuation);

	/**
	 * Prime Home Contents API
	 */
	Object requestPrimeVPList(Continuation<? super Response<PrimeHomeContentsEntity>> continuation);
}
