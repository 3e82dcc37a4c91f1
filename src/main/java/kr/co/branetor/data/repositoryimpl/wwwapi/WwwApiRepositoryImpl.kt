/*
 * Implements WwwApiRepository by delegating each call to WwwApiService, with no state, caching or
 * error handling. Each method returns the service's Retrofit Response as is. Several repository
 * names differ from the service methods they call. The parameterless calls rely on the service's
 * default stype values, so the query actually sent is defined in WwwApiService. Many calls reach
 * the same landing URL and differ only in stype or in the model the body is parsed into.
 */
package kr.co.branetor.data.repositoryimpl.wwwapi

import kr.co.branetor.data.source.remote.WwwApiService
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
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

class WwwApiRepositoryImpl(private val service: WwwApiService) : WwwApiRepository {
    /**
     * The type is placed into the URL path of the advertisement control endpoint, not into the
     * query string.
     */
    override suspend fun requestAdControlInfo(type: String): Response<AdControlEntity> {
        return service.requestAdControlInfo(type = type)
    }

    /**
     * Uses the service default stype=event_banner on the shared myk landing URL.
     */
    override suspend fun requestBreakingNewsBanner(): Response<BreakingNewsBanner> {
        return service.requestBreakingNewsBanner()
    }

    /**
     * Calls requestHomeContentsItem, which sends stype=sectionmain to the same URL as
     * requestHomeContentIntegration; only the model the body is read into differs.
     */
    override suspend fun requestHomeContentsItems(): Response<KHomeContents> {
        return service.requestHomeContentsItem()
    }

    override suspend fun requestIpCheck(): Response<IpCheck> {
        return service.requestIpCheck()
    }

    /**
     * All four arguments are strings passed by position, so reordering them here or in the service
     * still compiles but sends values under the wrong query names.
     */
    override suspend fun requestKidsClipContents(source: String, sname: String, stype: String, pageType: String): Response<KKidsClipItemData> {
        return service.requestKidsClipContents(source, sname, stype, pageType)
    }

    override suspend fun requestHomeContentIntegration(): Response<HomeContentIntegration> {
        return service.requestHomeContentIntegration()
    }

    /**
     * This call and requestNonBroadContentsItems both ask for stype=nonbroad from the same URL,
     * but parse the body into different models.
     */
    override suspend fun requestNonBroadContentIntegration(): Response<KVodNonBroadcastContents> {
        return service.requestNonBroadContentIntegration()
    }

    override suspend fun requestOnairContentIntegration(): Response<OnairContentIntegration> {
        return service.requestOnairContentIntegration()
    }

    /**
     * Reads landing/live, whereas requestOnairKbsPlusChannelGroupInfo returns the same model type
     * from landing/myklive.
     */
    override suspend fun requestOnairChannelGroupInfo(): Response<OnairChannelGroupInfo> {
        return service.requestOnairChannelGroupInfo()
    }

    /**
     * Hits the same groupItems endpoint with the same cgroup_id as requestPrimeMetaData, but
     * parses the body as PopularSearchPrograms.
     */
    override suspend fun requestPopularSearchPrograms(cgroupId: String): Response<PopularSearchPrograms> {
        return service.requestPopularSearchPrograms(cgroupId)
    }

    override suspend fun requestVodPrimeItems(): Response<KVodContents> {
        return service.requestVodPrimeItems()
    }

    /**
     * Calls requestNonBroadContentsItem, which reads the nonbroad section as AdminHomeEntity.
     */
    override suspend fun requestNonBroadContentsItems(): Response<AdminHomeEntity> {
        return service.requestNonBroadContentsItem()
    }

    override suspend fun requestNonBroadcastList(url: String): Response<KVodNonBroadCastModel> {
        return service.requestNonBroadcastList(url)
    }

    override suspend fun requestOnairChannelByChannelCode(channelCode: String): Response<OnairChannelByChannelCode> {
        return service.requestOnairChannelByChannelCode(channelCode)
    }

    override suspend fun requestOnairKbsPlusChannelGroupInfo(): Response<OnairChannelGroupInfo> {
        return service.requestOnairKbsPlusChannelGroupInfo()
    }

    override suspend fun requestOnairNvodChannel(): Response<List<OnairNvod>> {
        return service.requestOnairNvodChannel()
    }

    override suspend fun requestOnairNvodScheduleWeekly(
        localStationCode: String,
        channelCode: String,
        programPlannedDateFrom: String,
        programPlannedDateTo: String
    ): Response<List<OnairScheduleWeekly>> {
        // Arguments are passed by position in the service's order. The date strings are sent as
        // given, with no parsing or from-before-to check here.
        return service.requestOnairNvodScheduleWeekly(
            localStationCode, channelCode, programPlannedDateFrom, programPlannedDateTo
        )
    }

    /**
     * Despite its name, this calls requestCgroupItemList, i.e. groupItems filtered by cgroup_id.
     */
    override suspend fun requestPrimeMetaData(cgroupId: String): Response<CgroupItemEntity> {
        return service.requestCgroupItemList(cgroupId)
    }

    /**
     * Calls requestPrimeHomeList, which sends stype=submain on the myk landing URL.
     */
    override suspend fun requestPrimeVPList(): Response<PrimeHomeContentsEntity> {
        return service.requestPrimeHomeList()
    }

    override suspend fun requestSplashAdImage(): Response<KSplashAD> {
        return service.requestSplashAdImage()
    }

    override suspend fun requestTVClipHashTag(): Response<KVodTVClipItemData> {
        return service.requestTVClipHashTag()
    }

    /**
     * The version is read from the landing URL with stype=component, not from a dedicated
     * endpoint.
     */
    override suspend fun requestVersion(): Response<Version> {
        return service.requestVersion()
    }

    /**
     * This and the next two calls use the same path with sname vod2021_culture, vod2021_drama or
     * vod2021_fun. All three share KVodContents and stype=sectionmain, as does
     * requestVodPrimeItems with vod2021_prime.
     */
    override suspend fun requestVodCultureItems(): Response<KVodContents> {
        return service.requestVodCultureItems()
    }

    override suspend fun requestVodDramaItems(): Response<KVodContents> {
        return service.requestVodDramaItems()
    }

    override suspend fun requestVodFunItems(): Response<KVodContents> {
        return service.requestVodFunItems()
    }

}
