package kr.co.branetor.domain.repository.mfapi

import kr.co.branetor.kplayer.data.newModel.ClipItem
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContents
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteVodContentsDetail
import kr.co.branetor.kplayer.data.newModel.KKidsVodReplayContents
import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContents
import kr.co.branetor.kplayer.data.newModel.KVodHighlightData
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastDetail
import kr.co.branetor.kplayer.data.newModel.KVodProgramDetail
import kr.co.branetor.kplayer.data.newModel.KVodRequestFavorite
import kr.co.branetor.kplayer.data.newModel.KVodSearchFavorite
import kr.co.branetor.kplayer.data.newModel.KVodStreamData
import kr.co.branetor.kplayer.data.newModel.OnairLiveStream
import kr.co.branetor.kplayer.data.newModel.OnairNow
import kr.co.branetor.kplayer.data.newModel.OnairScheduleWeekly
import kr.co.branetor.kplayer.data.newModel.RequestFavoriteBody
import kr.co.branetor.kplayer.data.newModel.SmrClipList
import kr.co.branetor.kplayer.data.newModel.VodItem
import kr.co.branetor.kplayer.data.newModel.VodListEntity

import ml.o0

/**
 * Every call suspends and wraps its payload in o0. Default arguments declared here bind all
 * implementations, since Kotlin forbids an overriding function from redeclaring them.
 */
interface MfApiRepository {
    /**
     * Overloaded by arity: passing type selects this form and yields VodItem, while the
     * two-argument form declared later yields KHomeFavoriteVodContentsDetail.
     */
    suspend fun requestContentsDetail(
        programId: String,
        contentsId: String,
        type: String
    ): o0<VodItem>

    /**
     * pageNo and pageSize trail the required filters, so callers may omit them positionally and
     * get 1 and 20; page has no default and must always be passed.
     */
    suspend fun requestSportContents(
        category: String,
        page: Int,
        league: String,
        team: String,
        season: String,
        round: String,
        date: String,
        keyword: String,
        pageNo: Int = 1,
        pageSize: Int = 20
    ): o0<VodListEntity>

    suspend fun requestKidsContents(
        menuId: String,
        page: Int,
        size: Int,
        sort: String,
        genre: String,
        keyword: String,
        startDate: String,
        endDate: String
    ): o0<KKidsVodReplayContents>

    suspend fun requestVodPlayerContents(
        contentsId: String,
        page: Int,
        size: Int,
        sort: String,
        genre: String,
        keyword: String,
        startDate: String
    ): o0<VodListEntity>

    suspend fun requestNonBroadcastDetail(
        contentsId: String
    ): o0<KVodNonBroadcastDetail>

    suspend fun requestBroadcastingContents(
        page: Int,
        size: Int,
        channel: String,
        startDate: String,
        endDate: String,
        category: String,
        keyword: String
    ): o0<KVodBroadcastContents>

    suspend fun requestLocalContents(
        code: String,
        page: Int,
        genre: String,
        sort: String,
        keyword: String,
        startDate: String,
        endDate: String,
        offset: Int,
        limit: Int
    ): o0<VodListEntity>

    suspend fun requestClipDetail(
        clipId: String
    ): o0<ClipItem>

    suspend fun requestStreamingURL(programCode: String, quality: String = ""): o0<KVodStreamData>
    /**
     * Every argument is optional; programCode and clipId stay null unless given. sort pairs a
     * field and a direction with a pipe, defaulting to view count descending.
     */
    suspend fun requestSmrClip(
        programCode: String? = null,
        clipId: String? = null,
        page: Int = 1,
        size: Int = 20,
        sort: String = "view_count|desc"
    ): o0<KVodHighlightData>

    suspend fun requestFavoriteList(
        userId: String,
        page: Int,
        limit: Int,
        viewLimit: Int,
        order: String,
    ): o0<KHomeFavoriteContents>

    suspend fun requestSearchFavorite(
        userId: String,
        keyword: String,
        limit: Int
    ): o0<KVodSearchFavorite>

    suspend fun requestFavorite(requestBody: RequestFavoriteBody): o0<KVodRequestFavorite>

    suspend fun requestProgramDetail(programCode: String, format: String = "json"): o0<KVodProgramDetail>

    suspend fun requestContentsDetail(
        programId: String,
        contentsId: String
    ): o0<KHomeFavoriteVodContentsDetail>

    suspend fun requestSmrParameterWithProgramCode(programCode: String): o0<SmrClipList>

    /**
     * The two overloads differ only by q; callers without a query use this one.
     */
    suspend fun requestOnairNow(
        platform: String,
        day: String,
    ): o0<List<OnairNow>>

    suspend fun requestOnairNow(
        platform: String,
        day: String,
        q: String
    ): o0<List<OnairNow>>

    /**
     * Callable with no arguments: first page of 20, view-count descending, every filter null.
     */
    suspend fun requestTVClip(
        page: Int = 1,
        size: Int = 20,
        sort: String = "view_count|desc",
        channel: String? = null,
        genre: String? = null,
        keyword: String? = null,
        category: String? = null,
        programCode: String? = null
    ): o0<KVodHighlightData>

    suspend fun requestOnairNowAwsS3(): o0<List<OnairNow>>

    suspend fun requestOnairScheduleWeekly(
        platform: String,
        fromDate: String,
        toDate: String,
        extension: String
    ): o0<List<OnairScheduleWeekly>>

    suspend fun requestOnairLiveStream(
        platform: String,
        contentId: String,
        drm: String
    ): o0<OnairLiveStream>

}
