package kr.co.branetor.data.repositoryimpl.wwwapi

import kr.co.branetor.data.source.remote.WwwApiService
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.kplayer.data.newModel.AdControlEntity
import kr.co.branetor.kplayer.data.newModel.AdminHomeEntity
import kr.co.branetor.kplayer.data.newModel.BreakingNewsBanner
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity
import kr.co.branetor.kplayer.data.newModel.IpCheck
import kr.co.branetor.kplayer.data.newModel.KHomeContents
import kr.co.branetor.kplayer.data.newModel.KKidsClipItemData
import kr.co.branetor.kplayer.data.newModel.KSplashAD
import kr.co.branetor.kplayer.data.newModel.KVodContents
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadCastModel
import kr.co.branetor.kplayer.data.newModel.KVodTVClipItemData
import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo
import kr.co.branetor.kplayer.data.newModel.OnairNvod
import kr.co.branetor.kplayer.data.newModel.OnairScheduleWeekly
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity
import kr.co.branetor.kplayer.data.newModel.Version
import ml.o0

/**
 * Each method hands the service result back as is, with no mapping, caching or retry, so errors
 * reach callers exactly as the service returns them. No stype is passed anywhere, so the service's
 * default stype chooses which landing section comes back.
 */
class WwwApiRepositoryImpl(private val service: WwwApiService) : WwwApiRepository {
    override suspend fun requestAdControlInfo(type: String): o0<AdControlEntity> {
        return service.requestAdControlInfo(type = type)
    }

    override suspend fun requestBreakingNewsBanner(): o0<BreakingNewsBanner> {
        return service.requestBreakingNewsBanner()
    }

    override suspend fun requestHomeContentsItems(): o0<KHomeContents> {
        return service.requestHomeContentsItem()
    }

    override suspend fun requestIpCheck(): o0<IpCheck> {
        return service.requestIpCheck()
    }

    override suspend fun requestKidsClipContents(): o0<KKidsClipItemData> {
        return service.requestKidsClipContents()
    }

    override suspend fun requestNonBroadContentsItems(): o0<AdminHomeEntity> {
        return service.requestNonBroadContentsItem()
    }

    override suspend fun requestNonBroadcastList(url: String): o0<KVodNonBroadCastModel> {
        return service.requestNonBroadcastList(url)
    }

    override suspend fun requestOnairChannelByChannelCode(channelCode: String): o0<OnairChannelByChannelCode> {
        return service.requestOnairChannelByChannelCode(channelCode)
    }

    override suspend fun requestOnairKbsPlusChannelGroupInfo(): o0<OnairChannelGroupInfo> {
        return service.requestOnairKbsPlusChannelGroupInfo()
    }

    override suspend fun requestOnairNvodChannel(): o0<List<OnairNvod>> {
        return service.requestOnairNvodChannel()
    }

    /**
     * All four values are Strings passed by position; swapping the from and to dates would still
     * compile, so keep the order the service declares.
     */
    override suspend fun requestOnairNvodScheduleWeekly(
        localStationCode: String,
        channelCode: String,
        programPlannedDateFrom: String,
        programPlannedDateTo: String
    ): o0<List<OnairScheduleWeekly>> {
        return service.requestOnairNvodScheduleWeekly(
            localStationCode, channelCode, programPlannedDateFrom, programPlannedDateTo
        )
    }

    /**
     * The names differ across layers: "prime metadata" here is the service's cgroup item list,
     * keyed by cgroupId.
     */
    override suspend fun requestPrimeMetaData(cgroupId: String): o0<CgroupItemEntity> {
        return service.requestCgroupItemList(cgroupId)
    }

    /**
     * Backed by the service's "submain" landing call, which returns PrimeHomeContentsEntity.
     */
    override suspend fun requestPrimeVPList(): o0<PrimeHomeContentsEntity> {
        return service.requestPrimeHomeList()
    }

    override suspend fun requestSplashAdImage(): o0<KSplashAD> {
        return service.requestSplashAdImage()
    }

    override suspend fun requestTVClipHashTag(): o0<KVodTVClipItemData> {
        return service.requestTVClipHashTag()
    }

    override suspend fun requestVersion(): o0<Version> {
        return service.requestVersion()
    }

    override suspend fun requestVodCultureItems(): o0<KVodContents> {
        return service.requestVodCultureItems()
    }

    override suspend fun requestVodDramaItems(): o0<KVodContents> {
        return service.requestVodDramaItems()
    }

    override suspend fun requestVodFunItems(): o0<KVodContents> {
        return service.requestVodFunItems()
    }

}
