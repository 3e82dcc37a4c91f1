/*
 * Declares Retrofit suspend calls for media content: VOD lists, program lists and details,
 * schedules, clips, stream signing and likes. Most calls are relative to the client's base URL.
 * fetchOnairNow carries an absolute URL, and fetchNonBroadcastDetail takes its URL from the
 * caller. Several paths are reused with different query sets and models: mediafactory/v1/contents
 * backs four list methods and mediafactory/v1/smrclip backs three. The two play/1.2 calls carry an
 * access token as a query parameter.
 */
package app.api2;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import java.util.List;

import kr.co.branetor.kplayer.data.newModel.ClipItem;
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContents;
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteVodContentsDetail;
import kr.co.branetor.kplayer.data.newModel.KKidsVodReplayContents;
import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContents;
import kr.co.branetor.kplayer.data.newModel.KVodHighlightData;
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastDetail;
import kr.co.branetor.kplayer.data.newModel.KVodProgramDetail;
import kr.co.branetor.kplayer.data.newModel.KVodRequestFavorite;
import kr.co.branetor.kplayer.data.newModel.KVodSearchFavorite;
import kr.co.branetor.kplayer.data.newModel.KVodStreamData;
import kr.co.branetor.kplayer.data.newModel.OnairLiveStream;
import kr.co.branetor.kplayer.data.newModel.OnairNow;
import kr.co.branetor.kplayer.data.newModel.OnairScheduleWeekly;
import kr.co.branetor.kplayer.data.newModel.RequestFavoriteBody;
import kr.co.branetor.kplayer.data.newModel.SmrClipList;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.data.newModel.VodListEntity;

public interface MediaFactoryApi {
    /**
     * The whole URL comes from the caller. A relative value is resolved against the base URL.
     */
    @GET
    Object fetchNonBroadcastDetail(@Url String url, Continuation<? super Response<KVodNonBroadcastDetail>> $completion);

    /**
     * The absolute URL in the annotation overrides the base URL for this call only. The body must
     * be a JSON array.
     */
    @GET("https://static.broadcaster.example/mediafactory/onair_now.json")
    Object fetchOnairNow(Continuation<? super Response<List<OnairNow>>> $completion);

    /**
     * channelId is URL-encoded into the path, and access_token and start go in the query. A null
     * start is omitted.
     */
    @GET("play/1.2/live/channel/{channelId}")
    Object fetchLiveStream(@Path("channelId") String channelId, @Query("access_token") String accessToken, @Query("start") String start, Continuation<? super Response<OnairLiveStream>> $completion);

    /**
     * rerun_code, page and page_size are ints and are always sent. Each null String filter is left
     * out of the URL.
     */
    @GET("mediafactory/v1/contents")
    Object fetchContents(@Query("media_code") String mediaCode, @Query("rerun_code") int rerunCode, @Query("sort_option") String sortOption, @Query("use_ma") String useMa, @Query("recent_days") String recentDays, @Query("broadcast_type") String broadcastType, @Query("section_code") String sectionCode, @Query("local_station_code") String localStationCode, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super Response<VodListEntity>> $completion);

    /**
     * Lists programs page by page, filtered by master flag, section, media code and whether
     * broadcasting is complete.
     */
    @GET("mediafactory/v1/program")
    Object fetchPrograms(@Query("page") int page, @Query("page_size") int pageSize, @Query("pgm_program_master_yn") String programMasterYn, @Query("section_code") String sectionCode, @Query("media_code") String mediaCode, @Query("broadcast_complete_yn") String broadcastCompleteYn, @Query("sort_option") String sortOption, Continuation<? super Response<KVodBroadcastContents>> $completion);

    /**
     * Returns the current on-air entries for a channel as a list, the same model fetchOnairNow
     * parses from its absolute URL.
     */
    @GET("mediafactory/v1/schedule/onair_now")
    Object fetchOnairSchedule(@Query("rtype") String rtype, @Query("channel_code") String channelCode, Continuation<? super Response<List<OnairNow>>> $completion);

    /**
     * Uses the same four query names as LandingApi.fetchWeeklyAirSchedule, but on the mediafactory
     * schedule path.
     */
    @GET("mediafactory/v1/schedule/weekly")
    Object fetchWeeklySchedule(@Query("local_station_code") String localStationCode, @Query("channel_code") String channelCode, @Query("program_planned_date_from") String plannedDateFrom, @Query("program_planned_date_to") String plannedDateTo, Continuation<? super Response<List<OnairScheduleWeekly>>> $completion);

    /**
     * Unlike the other two smrclip calls, page and page_size are strings here, so a null value
     * drops them from the query.
     */
    @GET("mediafactory/v1/smrclip")
    Object fetchSmrClips(@Query("rtype") String rtype, @Query("page") String page, @Query("page_size") String pageSize, @Query("program_code") String programCode, Continuation<? super Response<SmrClipList>> $completion);

    /**
     * Fetches a single clip by id through the path, with no query parameters.
     */
    @GET("mediafactory/v1/smrclip/{clipid}")
    Object fetchClip(@Path("clipid") String clipId, Continuation<? super Response<ClipItem>> $completion);

    /**
     * Filters clips by SMR section and channel, program code and a program date range, then parses
     * the result into the highlight model.
     */
    @GET("mediafactory/v1/smrclip")
    Object fetchHighlights(@Query("page") int page, @Query("page_size") int pageSize, @Query("sort_option") String sortOption, @Query("smr_section") String smrSection, @Query("smr_channel_id") String smrChannelId, @Query("program_code") String programCode, @Query("program_date_from") String programDateFrom, @Query("program_date_to") String programDateTo, Continuation<? super Response<KVodHighlightData>> $completion);

    /**
     * Uses the same smrclip path as fetchHighlights, but selects clips by program id and program
     * code only.
     */
    @GET("mediafactory/v1/smrclip")
    Object fetchProgramHighlights(@Query("program_id") String programId, @Query("program_code") String programCode, @Query("page") int page, @Query("page_size") int pageSize, @Query("sort_option") String sortOption, Continuation<? super Response<KVodHighlightData>> $completion);

    /**
     * Uses the same contents path as fetchContents, but selects by program code and adds a
     * descriptive_video_service_yn flag.
     */
    @GET("mediafactory/v1/contents")
    Object fetchContentsByProgram(@Query("rtype") String rtype, @Query("page") int page, @Query("page_size") int pageSize, @Query("broadcast_type") String broadcastType, @Query("program_code") String programCode, @Query("sort_option") String sortOption, @Query("descriptive_video_service_yn") String descriptiveVideoServiceYn, Continuation<? super Response<VodListEntity>> $completion);

    /**
     * Adds section_sub_code and program_code to the section filter, and parses the result into the
     * kids replay model.
     */
    @GET("mediafactory/v1/contents")
    Object fetchKidsReplays(@Query("rtype") String rtype, @Query("page") int page, @Query("page_size") int pageSize, @Query("section_code") String sectionCode, @Query("broadcast_type") String broadcastType, @Query("section_sub_code") String sectionSubCode, @Query("sort_option") String sortOption, @Query("program_code") String programCode, Continuation<? super Response<KKidsVodReplayContents>> $completion);

    /**
     * Sends the same queries as fetchContents except section_code, which this method never
     * includes.
     */
    @GET("mediafactory/v1/contents")
    Object fetchFilteredContents(@Query("media_code") String mediaCode, @Query("rerun_code") int rerunCode, @Query("sort_option") String sortOption, @Query("use_ma") String useMa, @Query("recent_days") String recentDays, @Query("broadcast_type") String broadcastType, @Query("local_station_code") String localStationCode, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super Response<VodListEntity>> $completion);

    /**
     * Uses the same contents/{program_id} path as fetchFavoriteContentsDetail. This one also sends
     * type and parses the result into VodItem.
     */
    @GET("mediafactory/v1/contents/{program_id}")
    Object fetchVodItem(@Path("program_id") String programId, @Query("rtype") String rtype, @Query("type") String type, Continuation<? super Response<VodItem>> $completion);

    /**
     * The program code becomes a path segment, and rtype is the only query parameter.
     */
    @GET("mediafactory/v1/program/{program_code}")
    Object fetchProgramDetail(@Path("program_code") String programCode, @Query("rtype") String rtype, Continuation<? super Response<KVodProgramDetail>> $completion);

    /**
     * Uses the same path as fetchVodItem, but without the type query, and parses the result into
     * the favorite detail model.
     */
    @GET("mediafactory/v1/contents/{program_id}")
    Object fetchFavoriteContentsDetail(@Path("program_id") String programId, @Query("rtype") String rtype, Continuation<? super Response<KHomeFavoriteVodContentsDetail>> $completion);

    /**
     * Sends the play URL as a query value, which Retrofit URL-encodes, together with the access
     * token.
     */
    @GET("play/1.2/sign")
    Object fetchStreamSign(@Query("playUrl") String playUrl, @Query("access_token") String accessToken, Continuation<? super Response<KVodStreamData>> $completion);

    /**
     * rtype=json is fixed in the path. The request body is serialized by the client's converter.
     */
    @POST("mediafactory/v1/like?rtype=json")
    Object requestFavorite(@Body RequestFavoriteBody requestFavoriteBody, Continuation<? super Response<KVodRequestFavorite>> $completion);

    /**
     * Both path segments are required. user_seq is an int and is always sent.
     */
    @GET("mediafactory/v1/like/{meta_type}/{meta_id}")
    Object fetchFavoriteState(@Path("meta_type") String metaType, @Path("meta_id") String metaId, @Query("user_seq") int userSeq, Continuation<? super Response<KVodSearchFavorite>> $completion);

    /**
     * Pages through one user's likes. user_seq, page and page_size are ints, so they always appear
     * in the query.
     */
    @GET("mediafactory/v1/like")
    Object fetchFavorites(@Query("rtype") String rtype, @Query("page") int page, @Query("page_size") int pageSize, @Query("user_seq") int userSeq, @Query("sort_option") String sortOption, Continuation<? super Response<KHomeFavoriteContents>> $completion);
}
