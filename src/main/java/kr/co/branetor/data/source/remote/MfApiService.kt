/*
 * Declares Retrofit suspend calls against the MediaFactory base URL. Each call returns the raw
 * Response, so callers check isSuccessful and handle a nullable body. Several paths are shared by
 * methods that differ only in their queries or response type, so one endpoint is parsed into
 * whichever model the chosen method declares. String queries left null are dropped from the URL,
 * while Int page values are always sent.
 */
package kr.co.branetor.data.source.remote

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * MediaFactory API (base Constants.Api.MediaFactory): contents, programmes, clips, likes,
 * schedules and live/VOD stream signing. Paths are relative to the base URL.
 */
interface MfApiService {
    /**
     * Parses the contents entry as a home favourite detail. For example, programId "P1" with rtype
     * "json" requests mediafactory/v1/contents/P1?rtype=json. Retrofit rejects a null programId,
     * since path values must not be null.
     */
    @GET("mediafactory/v1/contents/{program_id}")
    suspend fun requestContentsDetail(@Path("program_id") programId: String?, @Query("rtype") rtype: String?): Response<KHomeFavoriteVodContentsDetail>

    /**
     * Same path with an extra type query, parsed as a VOD content detail. Kotlin tells the two
     * overloads apart by their parameter count.
     */
    @GET("mediafactory/v1/contents/{program_id}")
    suspend fun requestContentsDetail(@Path("program_id") programId: String?, @Query("rtype") rtype: String?, @Query("type") type: String?): Response<KVodContentDetail>

    @GET("mediafactory/v1/schedule/onair_now")
    suspend fun requestOnairNow(@Query("rtype") rtype: String?, @Query("channel_code") channelCode: String?): Response<List<OnairNow>>

    /**
     * Same request as the overload above, with an added local_station_code query.
     */
    @GET("mediafactory/v1/schedule/onair_now")
    suspend fun requestOnairNow(@Query("rtype") rtype: String?, @Query("channel_code") channelCode: String?, @Query("local_station_code") localStationCode: String?): Response<List<OnairNow>>

    /**
     * One page of programmes filtered by the yn flags, section, media and sort option. Page and
     * page_size are Ints, so they are always in the query.
     */
    @GET("mediafactory/v1/program")
    suspend fun requestBroadcastingContents(
        @Query("page") page: Int, @Query("page_size") pageSize: Int,
        @Query("pgm_program_master_yn") programMasterYn: String?, @Query("section_code") sectionCode: String?,
        @Query("media_code") mediaCode: String?, @Query("broadcast_complete_yn") broadcastCompleteYn: String?,
        @Query("sort_option") sortOption: String?
    ): Response<KVodBroadcastContents>

    @GET("mediafactory/v1/clip")
    suspend fun requestClip(@Query("program_code") programCode: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int): Response<KVodClip>

    /**
     * Fetches one clip by id through the smrclip path, not the clip list above.
     */
    @GET("mediafactory/v1/smrclip/{clipid}")
    suspend fun requestClipDetail(@Path("clipid") clipId: String?): Response<KVodClipDetail>

    /**
     * rtype=json is fixed in the path, so every call carries it; the body goes through Retrofit's
     * converter.
     */
    @POST("mediafactory/v1/like?rtype=json")
    suspend fun requestFavorite(@Body body: RequestFavoriteBody?): Response<KVodRequestFavorite>

    /**
     * Liked contents of one user; userSeq is an Int, so a user number is always sent.
     */
    @GET("mediafactory/v1/like")
    suspend fun requestFavoriteContents(
        @Query("rtype") rtype: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int,
        @Query("user_seq") userSeq: Int, @Query("sort_option") sortOption: String?
    ): Response<KHomeFavoriteContents>

    @GET("mediafactory/v1/contents")
    suspend fun requestKidsContents(
        @Query("rtype") rtype: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int,
        @Query("section_code") sectionCode: String?, @Query("broadcast_type") broadcastType: String?,
        @Query("section_sub_code") sectionSubCode: String?, @Query("sort_option") sortOption: String?,
        @Query("program_code") programCode: String?
    ): Response<KKidsVodReplayContents>

    /**
     * requestKidsContents, this call, requestSportContents and requestVodPlayerContents all query
     * mediafactory/v1/contents. They differ in which filters they send and, for kids, in the
     * response model. rerunCode is an Int, so it is always present.
     */
    @GET("mediafactory/v1/contents")
    suspend fun requestLocalContents(
        @Query("media_code") mediaCode: String?, @Query("rerun_code") rerunCode: Int,
        @Query("sort_option") sortOption: String?, @Query("use_ma") useMa: String?,
        @Query("recent_days") recentDays: String?, @Query("broadcast_type") broadcastType: String?,
        @Query("local_station_code") localStationCode: String?, @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<KVodReplayContents>

    /**
     * Takes a whole address: Retrofit uses an absolute url as given and resolves a relative one
     * against the base URL.
     */
    @GET
    suspend fun requestNonBroadcastDetail(@Url url: String?): Response<KVodNonBroadcastDetail>

    /**
     * Live stream data for one channel under play/1.2, with the access_token query. The start
     * query is sent only when it is not null.
     */
    @GET("play/1.2/live/channel/{channelId}")
    suspend fun requestOnairLiveStream(@Path("channelId") channelId: String?, @Query("access_token") accessToken: String?, @Query("start") start: String?): Response<OnairLiveStream>

    /**
     * Reads a static JSON file under the base URL into the same OnairNow list that requestOnairNow
     * returns.
     */
    @GET("onair_now.json")
    suspend fun requestOnairNowAwsS3(): Response<List<OnairNow>>

    /**
     * Weekly schedule between the two planned dates, which are passed as strings unchanged.
     */
    @GET("mediafactory/v1/schedule/weekly")
    suspend fun requestOnairScheduleWeekly(
        @Query("local_station_code") localStationCode: String?, @Query("channel_code") channelCode: String?,
        @Query("program_planned_date_from") plannedDateFrom: String?, @Query("program_planned_date_to") plannedDateTo: String?
    ): Response<List<OnairScheduleWeekly>>

    @GET("mediafactory/v1/program/{program_code}")
    suspend fun requestProgramDetail(@Path("program_code") programCode: String?, @Query("rtype") rtype: String?): Response<KVodProgramDetail>

    /**
     * Like state of one item for a user; both path parts must be non-null.
     */
    @GET("mediafactory/v1/like/{meta_type}/{meta_id}")
    suspend fun requestSearchFavorite(@Path("meta_type") metaType: String?, @Path("meta_id") metaId: String?, @Query("user_seq") userSeq: Int): Response<KVodSearchFavorite>

    @GET("mediafactory/v1/smrclip")
    suspend fun requestSmrClip(
        @Query("program_id") programId: String?, @Query("program_code") programCode: String?,
        @Query("page") page: Int, @Query("page_size") pageSize: Int, @Query("sort_option") sortOption: String?
    ): Response<KVodHighlightData>

    /**
     * With the defaults, a call giving only programCode sends rtype=json&program_code=<code>; page
     * and page_size are left out.
     */
    @GET("mediafactory/v1/smrclip")
    suspend fun requestSmrParameterWithProgramCode(
        @Query("rtype") rtype: String? = "json", @Query("page") page: String? = null,
        @Query("page_size") pageSize: String? = null, @Query("program_code") programCode: String?
    ): Response<SmrClipList>

    @GET("mediafactory/v1/contents")
    suspend fun requestSportContents(
        @Query("media_code") mediaCode: String?, @Query("rerun_code") rerunCode: Int,
        @Query("sort_option") sortOption: String?, @Query("use_ma") useMa: String?,
        @Query("recent_days") recentDays: String?, @Query("broadcast_type") broadcastType: String?,
        @Query("section_code") sectionCode: String?, @Query("local_station_code") localStationCode: String?,
        @Query("page") page: Int, @Query("page_size") pageSize: Int
    ): Response<KVodReplayContents>

    /**
     * Retrofit URL-encodes playUrl as a query value, so callers pass the raw play address with the
     * access token.
     */
    @GET("play/1.2/sign")
    suspend fun requestStreamingURL(@Query("playUrl") playUrl: String?, @Query("access_token") accessToken: String?): Response<KVodStreamData>

    /**
     * Highlight clips on the shared smrclip path, filtered by SMR section, channel and a date
     * range; null filters are omitted.
     */
    @GET("mediafactory/v1/smrclip")
    suspend fun requestTVClip(
        @Query("page") page: Int, @Query("page_size") pageSize: Int, @Query("sort_option") sortOption: String?,
        @Query("smr_section") smrSection: String?, @Query("smr_channel_id") smrChannelId: String?,
        @Query("program_code") programCode: String?, @Query("program_date_from") programDateFrom: String?,
        @Query("program_date_to") programDateTo: String?
    ): Response<KVodHighlightData>

    /**
     * The service_type query comes before the path parts here, but Retrofit binds by annotation,
     * so the order only affects the Kotlin call.
     */
    @GET("mediafactory/v1/viewcount/{meta_type}/{meta_id}")
    suspend fun requestViewCount(@Query("service_type") serviceType: String?, @Path("meta_type") metaType: String?, @Path("meta_id") metaId: String?): Response<KVodViewCount>

    @GET("mediafactory/v1/contents")
    suspend fun requestVodPlayerContents(
        @Query("rtype") rtype: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int,
        @Query("broadcast_type") broadcastType: String?, @Query("program_code") programCode: String?,
        @Query("sort_option") sortOption: String?, @Query("descriptive_video_service_yn") descriptiveVideoServiceYn: String?
    ): Response<KVodReplayContents>

    /**
     * Static JSON file under the base URL, fetched with no parameters.
     */
    @GET("kanal/weeklypopularprograms.json")
    suspend fun requestWeeklyTop10(): Response<KHomeBigItemSimpleMode>
}
