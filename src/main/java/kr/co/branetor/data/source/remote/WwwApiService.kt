package kr.co.branetor.data.source.remote

import kr.co.branetor.domain.model.response.wwwapi.HomeContentIntegration
import kr.co.branetor.domain.model.response.wwwapi.search.PopularSearchPrograms
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairContentIntegration
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastContents
import kr.co.branetor.kplayer.data.newModel.AdControlEntity
import kr.co.branetor.kplayer.data.newModel.AdminHomeEntity
import kr.co.branetor.domain.model.response.wwwapi.BreakingNewsBanner
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeContents
import kr.co.branetor.domain.model.response.wwwapi.vod.KKidsClipItemData
import kr.co.branetor.domain.model.response.wwwapi.home.KSplashAD
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodContents
import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodTVClipItemData
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelByChannelCode
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairNvod
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairScheduleWeekly
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity
import kr.co.branetor.domain.model.response.wwwapi.Version
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface WwwApiService {
    /**
     * 광고 제어 정보 조회
     * @return [AdControlEntity]
     */
    @GET("api/v1/advertisement/control/{type}")
    suspend fun requestAdControlInfo(@Path("type") type: String): Response<AdControlEntity>

    /**
     * 속보 배너 조회
     * @return [BreakingNewsBanner]
     */
    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    suspend fun requestBreakingNewsBanner(@Query("stype") stype: String = "event_banner"): Response<BreakingNewsBanner>

    /**
     * 프라임 CG 조회
     * @return [CgroupItemEntity]
     */
    @GET("api/v2/landing/groupItems")
    suspend fun requestCgroupItemList(@Query("cgroup_id") cgroupId: String): Response<CgroupItemEntity>

    /**
     * 인기 검색 프로그램 조회 (same group items, read as the search screen's model)
     * @return [PopularSearchPrograms]
     */
    @GET("api/v2/landing/groupItems")
    suspend fun requestPopularSearchPrograms(@Query("cgroup_id") cgroupId: String): Response<PopularSearchPrograms>

    /**
     * 홈메인 정보, 추천 정보 조회
     * @return [KHomeContents]
     */
    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    suspend fun requestHomeContentsItem(@Query("stype") stype: String = "sectionmain"): Response<KHomeContents>

    /**
     * 아이피 체크
     * @return [IpCheck]
     */
    @GET("api/v1/landing/kbsplus/ipcheck")
    suspend fun requestIpCheck(): Response<IpCheck>

    /**
     * 키즈 클립 정보 조회
     * @return [KKidsClipItemData]
     */
    @GET("api/v2/landing")
    suspend fun requestKidsClipContents(
        @Query("source") source: String,
        @Query("sname") sname: String,
        @Query("stype") stype: String,
        @Query("page_type") pageType: String
    ): Response<KKidsClipItemData>

    /**
     * 홈 메인 통합 정보 조회
     * @return [HomeContentIntegration]
     */
    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    suspend fun requestHomeContentIntegration(@Query("stype") stype: String = "sectionmain"): Response<HomeContentIntegration>

    /**
     * 비방송 통합 정보 조회
     * @return [KVodNonBroadcastContents]
     */
    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    suspend fun requestNonBroadContentIntegration(@Query("stype") stype: String = "nonbroad"): Response<KVodNonBroadcastContents>

    /**
     * 실시간 메인 통합 정보 조회
     * @return [OnairContentIntegration]
     */
    @GET("api/v2/landing?source=plus&sname=myk_live&page_type=M")
    suspend fun requestOnairContentIntegration(@Query("stype") stype: String = "sectionmain"): Response<OnairContentIntegration>

    /**
     * 실시간 채널 그룹 정보 (전체)
     * @return [OnairChannelGroupInfo]
     */
    @GET("api/v1/landing/live")
    suspend fun requestOnairChannelGroupInfo(): Response<OnairChannelGroupInfo>

    /**
     * [카테고리] 프라임-메인 정보 조회
     * @return [KVodContents]
     */
    @GET("api/v2/landing?source=plus&sname=vod2021_prime&page_type=P")
    suspend fun requestVodPrimeItems(@Query("stype") stype: String = "sectionmain"): Response<KVodContents>

    /**
     * 비방송 정보 조회
     * @return [AdminHomeEntity]
     */
    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    suspend fun requestNonBroadContentsItem(@Query("stype") stype: String = "nonbroad"): Response<AdminHomeEntity>

    /**
     * 비방송 리스트 정보 조회
     * @return [KVodNonBroadCastModel]
     */
    @GET
    suspend fun requestNonBroadcastList(@Url url: String): Response<KVodNonBroadCastModel>

    /**
     * 실시간 프로그램 정보
     * @return [OnairChannelByChannelCode]
     */
    @GET("api/v1/landing/myklive/channel_code/{channelCode}")
    suspend fun requestOnairChannelByChannelCode(@Path("channelCode") channelCode: String): Response<OnairChannelByChannelCode>

    /**
     * 실시간 채널 그룹 정보
     * @return [OnairChannelGroupInfo]
     */
    @GET("api/v1/landing/myklive")
    suspend fun requestOnairKbsPlusChannelGroupInfo(): Response<OnairChannelGroupInfo>

    /**
     * NVOD 정보 조회
     * @return [OnairNvod]
     */
    @GET("api/v1/myk/onairnow")
    suspend fun requestOnairNvodChannel(): Response<List<OnairNvod>>

    /**
     * 채널별 주간 시간표 정보
     * @return [OnairScheduleWeekly]
     */
    @GET("api/v1/myk/weekly")
    suspend fun requestOnairNvodScheduleWeekly(
        @Query("local_station_code") localStationCode: String,
        @Query("channel_code") channelCode: String,
        @Query("program_planned_date_from") programPlannedDateFrom: String,
        @Query("program_planned_date_to") programPlannedDateTo: String
    ): Response<List<OnairScheduleWeekly>>

    /**
     * Prime Home 정보 조회
     * @return [PrimeHomeContentsEntity]
     */
    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    suspend fun requestPrimeHomeList(@Query("stype") stype: String = "submain"): Response<PrimeHomeContentsEntity>

    /**
     * 스플래시 광고 이미지 조회
     * @return [KSplashAD]
     */
    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    suspend fun requestSplashAdImage(@Query("stype") stype: String = "theme_special_cont"): Response<KSplashAD>

    /**
     * TV 클립 해쉬 태그 조회
     * @return [KVodTVClipItemData]
     */
    @GET("api/v2/landing?source=plus&sname=main&page_type=P")
    suspend fun requestTVClipHashTag(@Query("stype") stype: String = "submain"): Response<KVodTVClipItemData>

    /**
     * 앱 버전 조회
     * @return [Version]
     */
    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    suspend fun requestVersion(@Query("stype") stype: String = "component"): Response<Version>


    /**
     * [카테고리] 문화-메인 정보 조회
     * @return [KVodContents]
     */
    @GET("api/v2/landing?source=plus&sname=vod2021_culture&page_type=P")
    suspend fun requestVodCultureItems(@Query("stype") stype: String = "sectionmain"): Response<KVodContents>


    /**
     * [카테고리] 드라마-메인 정보 조회
     * @return [KVodContents]
     */
    @GET("api/v2/landing?source=plus&sname=vod2021_drama&page_type=P")
    suspend fun requestVodDramaItems(@Query("stype") stype: String = "sectionmain"): Response<KVodContents>


    /**
     * [카테고리] 예능-메인 정보 조회
     * @return [KVodContents]
     */
    @GET("api/v2/landing?source=plus&sname=vod2021_fun&page_type=P")
    suspend fun requestVodFunItems(@Query("stype") stype: String = "sectionmain"): Response<KVodContents>
}
