/*
 * Implements the VOD, on-air, clip, favorite and ranking repository contract by forwarding every
 * call to the injected Retrofit service and returning its Response unchanged. Each method is a
 * one-line delegation with no state, caching or mapping. The only logic is the argument order at
 * each call site, which must match the service's parameter list. Some contract methods are
 * overloads that differ in arity, and one maps to a service method with a different name. Because
 * these are suspend Retrofit calls, network failures surface as exceptions while HTTP error codes
 * arrive inside the Response.
 */
package kr.co.branetor.data.repositoryimpl.mfapi

import kr.co.branetor.data.TypeEnum
import kr.co.branetor.data.qualifier.MfApiNetwork
import kr.co.branetor.data.source.remote.MfApiService
import kr.co.branetor.domain.model.request.vod.RequestFavoriteBody
import kr.co.branetor.domain.model.response.mfapi.ad.SmrClipList
import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteContents
import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteVodContentsDetail
import kr.co.branetor.domain.model.response.mfapi.onair.OnairLiveStream
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow
import kr.co.branetor.domain.model.response.mfapi.simplemode.KHomeBigItemSimpleMode
import kr.co.branetor.domain.model.response.mfapi.vod.KKidsVodReplayContents
import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContents
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClip
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightData
import kr.co.branetor.domain.model.response.mfapi.vod.KVodNonBroadcastDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodProgramDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContents
import kr.co.branetor.domain.model.response.mfapi.vod.KVodRequestFavorite
import kr.co.branetor.domain.model.response.mfapi.vod.KVodSearchFavorite
import kr.co.branetor.domain.model.response.mfapi.vod.KVodStreamData
import kr.co.branetor.domain.model.response.mfapi.vod.KVodViewCount
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairScheduleWeekly
import kr.co.branetor.domain.repository.mfapi.MfApiRepository

import retrofit2.Response

class MfApiRepositoryImpl(@MfApiNetwork(TypeEnum.APISERVICE) private val service: MfApiService) :
    MfApiRepository {

    // The service takes the two arguments in reverse order
    override suspend fun requestContentsDetail(contentsId: String?, programCode: String?): Response<KHomeFavoriteVodContentsDetail> {
        return service.requestContentsDetail(programCode, contentsId)
    }

    /**
     * This is the two-argument overload. The three-argument variant below adds a date and calls
     * the service's matching overload.
     */
    override suspend fun requestOnairNow(areaCode: String?, channelCode: String?): Response<List<OnairNow>> {
        return service.requestOnairNow(areaCode, channelCode)
    }

    /**
     * This overload adds a device type. Unlike the two-argument overload above, it passes the
     * arguments in the contract's own order.
     */
    override suspend fun requestContentsDetail(
        deviceType: String?,
        contentsId: String?,
        programCode: String?
    ): Response<KVodContentDetail> {
        return service.requestContentsDetail(deviceType, contentsId, programCode)
    }

    override suspend fun requestOnairNow(
        areaCode: String?,
        channelCode: String?,
        date: String?
    ): Response<List<OnairNow>> {
        return service.requestOnairNow(areaCode, channelCode, date)
    }

    /**
     * Page and size are plain Ints forwarded with no range checks, so zero or negative values are
     * sent as given.
     */
    override suspend fun requestBroadcastingContents(
        page: Int,
        size: Int,
        sort: String?,
        channel: String?,
        date: String?,
        type: String?,
        keyword: String?
    ): Response<KVodBroadcastContents> {
        return service.requestBroadcastingContents(page, size, sort, channel, date, type, keyword)
    }

    override suspend fun requestClip(
        contentsId: String?,
        page: Int,
        size: Int
    ): Response<KVodClip> {
        return service.requestClip(contentsId, page, size)
    }

    override suspend fun requestClipDetail(clipId: String?): Response<KVodClipDetail> {
        return service.requestClipDetail(clipId)
    }

    override suspend fun requestFavorite(body: RequestFavoriteBody?): Response<KVodRequestFavorite> {
        return service.requestFavorite(body)
    }

    /**
     * The contract name differs from the service method it calls, requestFavoriteContents, so a
     * search for the contract name alone will not find the service side.
     */
    override suspend fun requestFavoriteList(
        userId: String?,
        page: Int,
        size: Int,
        offset: Int,
        sort: String?
    ): Response<KHomeFavoriteContents> {
        return service.requestFavoriteContents(userId, page, size, offset, sort)
    }

    /**
     * Eight arguments are passed by position in the contract's order, so any reordering of the
     * service's parameters must be mirrored here. The start and end dates are both String?, so
     * swapping them would still compile.
     */
    override suspend fun requestKidsContents(
        contentsId: String?,
        page: Int,
        size: Int,
        startDate: String?,
        endDate: String?,
        sort: String?,
        type: String?,
        keyword: String?
    ): Response<KKidsVodReplayContents> {
        return service.requestKidsContents(
            contentsId,
            page,
            size,
            startDate,
            endDate,
            sort,
            type,
            keyword
        )
    }

    /**
     * Size and offset come last here, after keyword, matching the service call below rather than
     * the adjacent page and size used by the other list calls.
     */
    override suspend fun requestLocalContents(
        areaCode: String?,
        page: Int,
        channel: String?,
        date: String?,
        type: String?,
        sort: String?,
        keyword: String?,
        size: Int,
        offset: Int
    ): Response<KVodReplayContents> {
        return service.requestLocalContents(
            areaCode,
            page,
            channel,
            date,
            type,
            sort,
            keyword,
            size,
            offset
        )
    }

    override suspend fun requestNonBroadcastDetail(contentsId: String?): Response<KVodNonBroadcastDetail> {
        return service.requestNonBroadcastDetail(contentsId)
    }

    override suspend fun requestOnairLiveStream(
        areaCode: String?,
        channelCode: String?,
        date: String?
    ): Response<OnairLiveStream> {
        return service.requestOnairLiveStream(areaCode, channelCode, date)
    }

    override suspend fun requestOnairNowAwsS3(): Response<List<OnairNow>> {
        return service.requestOnairNowAwsS3()
    }

    /**
     * Start and end dates are both String? and passed by position, so swapping them would compile
     * without complaint.
     */
    override suspend fun requestOnairScheduleWeekly(
        areaCode: String?,
        channelCode: String?,
        startDate: String?,
        endDate: String?
    ): Response<List<OnairScheduleWeekly>> {
        return service.requestOnairScheduleWeekly(areaCode, channelCode, startDate, endDate)
    }

    /**
     * Program code comes first here, the reverse of requestStreamingURL and requestViewCount,
     * which take the content id first.
     */
    override suspend fun requestProgramDetail(
        programCode: String?,
        contentsId: String?
    ): Response<KVodProgramDetail> {
        return service.requestProgramDetail(programCode, contentsId)
    }

    /**
     * Only a page number is taken; no size or offset is forwarded.
     */
    override suspend fun requestSearchFavorite(
        userId: String?, keyword: String?,
        page: Int
    ): Response<KVodSearchFavorite> {
        return service.requestSearchFavorite(userId, keyword, page)
    }

    /**
     * Returns the same KVodHighlightData type as requestTVClip, but is keyed by program code and
     * content id rather than channel and date filters.
     */
    override suspend fun requestSmrClip(
        programCode: String?,
        contentsId: String?,
        page: Int,
        size: Int,
        sort: String?
    ): Response<KVodHighlightData> {
        return service.requestSmrClip(programCode, contentsId, page, size, sort)
    }

    // The service's leading parameters keep their default values
    override suspend fun requestSmrParameterWithProgramCode(programCode: String?): Response<SmrClipList> {
        return service.requestSmrParameterWithProgramCode(programCode = programCode)
    }

    /**
     * Takes ten positional arguments, all nullable Strings except page, size and offset, forwarded
     * in declared order with no defaults filled in.
     */
    override suspend fun requestSportContents(
        contentsType: String?,
        page: Int,
        channel: String?,
        date: String?,
        sort: String?,
        category: String?,
        team: String?,
        keyword: String?,
        size: Int,
        offset: Int
    ): Response<KVodReplayContents> {
        return service.requestSportContents(
            contentsType,
            page,
            channel,
            date,
            sort,
            category,
            team,
            keyword,
            size,
            offset
        )
    }

    override suspend fun requestStreamingURL(
        contentsId: String?,
        programCode: String?
    ): Response<KVodStreamData> {
        return service.requestStreamingURL(contentsId, programCode)
    }

    /**
     * Page and size lead here, unlike the content-keyed list calls where an id comes first.
     */
    override suspend fun requestTVClip(
        page: Int,
        size: Int,
        channel: String?,
        date: String?,
        type: String?,
        sort: String?,
        team: String?,
        keyword: String?
    ): Response<KVodHighlightData> {
        return service.requestTVClip(page, size, channel, date, type, sort, team, keyword)
    }

    /**
     * Content id precedes program code, the same order as requestStreamingURL.
     */
    override suspend fun requestViewCount(
        contentsId: String?,
        programCode: String?,
        date: String?
    ): Response<KVodViewCount> {
        return service.requestViewCount(contentsId, programCode, date)
    }

    /**
     * Like requestKidsContents this leads with a content id, but it takes a single date instead of
     * a start and end range.
     */
    override suspend fun requestVodPlayerContents(
        contentsId: String?,
        page: Int,
        size: Int,
        channel: String?,
        date: String?,
        sort: String?,
        keyword: String?
    ): Response<KVodReplayContents> {
        return service.requestVodPlayerContents(contentsId, page, size, channel, date, sort, keyword)
    }

    /**
     * Takes no parameters, so the service call alone defines the request.
     */
    override suspend fun requestWeeklyTop10(): Response<KHomeBigItemSimpleMode> {
        return service.requestWeeklyTop10()
    }
}
