/*
 * Declares the suspending calls for broadcast, on-air, clip, favorite and VOD data, each returning
 * a Retrofit Response that wraps a response model. Several methods are overloaded by arity, and
 * some share a result type, so the number and order of arguments decide which request and model a
 * caller gets. Callers must check the Response, because its status code and body carry success or
 * failure rather than the return type alone.
 */
package kr.co.branetor.domain.repository.mfapi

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

import retrofit2.Response

/**
 * Every call suspends and returns the raw Retrofit Response of MediaFactory's model.
 */
interface MfApiRepository {
    /**
     * This is the two-argument overload. The three-argument overload below takes deviceType first
     * and returns KVodContentDetail instead, so adding or dropping an argument silently switches
     * both the request and the result type, since every parameter is String?.
     */
    suspend fun requestContentsDetail(contentsId: String?, programCode: String?): Response<KHomeFavoriteVodContentsDetail>

    /**
     * This is overloaded with a date-taking version below, and both yield List<OnairNow>, so
     * callers can swap one for the other without changing how the result is read.
     */
    suspend fun requestOnairNow(areaCode: String?, channelCode: String?): Response<List<OnairNow>>

    suspend fun requestContentsDetail(deviceType: String?, contentsId: String?, programCode: String?): Response<KVodContentDetail>

    suspend fun requestOnairNow(areaCode: String?, channelCode: String?, date: String?): Response<List<OnairNow>>

    /**
     * page and size are non-null Int and must always be passed, while the String? filters can be
     * null.
     */
    suspend fun requestBroadcastingContents(page: Int, size: Int, sort: String?, channel: String?, date: String?, type: String?, keyword: String?): Response<KVodBroadcastContents>

    suspend fun requestClip(contentsId: String?, page: Int, size: Int): Response<KVodClip>

    suspend fun requestClipDetail(clipId: String?): Response<KVodClipDetail>

    /**
     * This is the only call that takes a request body instead of separate parameters, and the body
     * itself may be null.
     */
    suspend fun requestFavorite(body: RequestFavoriteBody?): Response<KVodRequestFavorite>

    suspend fun requestFavoriteList(userId: String?, page: Int, size: Int, offset: Int, sort: String?): Response<KHomeFavoriteContents>

    suspend fun requestKidsContents(contentsId: String?, page: Int, size: Int, startDate: String?, endDate: String?, sort: String?, type: String?, keyword: String?): Response<KKidsVodReplayContents>

    /**
     * Here page comes second and size and offset come last, unlike requestBroadcastingContents, so
     * named arguments help avoid swapping adjacent Int or String? values.
     */
    suspend fun requestLocalContents(areaCode: String?, page: Int, channel: String?, date: String?, type: String?, sort: String?, keyword: String?, size: Int, offset: Int): Response<KVodReplayContents>

    suspend fun requestNonBroadcastDetail(contentsId: String?): Response<KVodNonBroadcastDetail>

    suspend fun requestOnairLiveStream(areaCode: String?, channelCode: String?, date: String?): Response<OnairLiveStream>

    /**
     * It takes no arguments yet returns the same List<OnairNow> type as requestOnairNow, so either
     * result can feed the same consumer.
     */
    suspend fun requestOnairNowAwsS3(): Response<List<OnairNow>>

    suspend fun requestOnairScheduleWeekly(areaCode: String?, channelCode: String?, startDate: String?, endDate: String?): Response<List<OnairScheduleWeekly>>

    suspend fun requestProgramDetail(programCode: String?, contentsId: String?): Response<KVodProgramDetail>

    suspend fun requestSearchFavorite(userId: String?, keyword: String?, page: Int): Response<KVodSearchFavorite>

    /**
     * It returns KVodHighlightData, the same model as requestTVClip.
     */
    suspend fun requestSmrClip(programCode: String?, contentsId: String?, page: Int, size: Int, sort: String?): Response<KVodHighlightData>

    suspend fun requestSmrParameterWithProgramCode(programCode: String?): Response<SmrClipList>

    /**
     * It has ten parameters, with size and offset last, and like requestLocalContents and
     * requestVodPlayerContents it returns KVodReplayContents.
     */
    suspend fun requestSportContents(contentsType: String?, page: Int, channel: String?, date: String?, sort: String?, category: String?, team: String?, keyword: String?, size: Int, offset: Int): Response<KVodReplayContents>

    suspend fun requestStreamingURL(contentsId: String?, programCode: String?): Response<KVodStreamData>

    suspend fun requestTVClip(page: Int, size: Int, channel: String?, date: String?, type: String?, sort: String?, team: String?, keyword: String?): Response<KVodHighlightData>

    suspend fun requestViewCount(contentsId: String?, programCode: String?, date: String?): Response<KVodViewCount>

    suspend fun requestVodPlayerContents(contentsId: String?, page: Int, size: Int, channel: String?, date: String?, sort: String?, keyword: String?): Response<KVodReplayContents>

    suspend fun requestWeeklyTop10(): Response<KHomeBigItemSimpleMode>
}
