/*
 * Declares Retrofit suspend calls for landing sections, ads, the app version, an IP check, live
 * channel groups and schedules. Most calls use api/v2/landing with source, sname and page_type
 * fixed in the annotation, and Retrofit appends the stype argument to that fixed query string. Six
 * methods share the exact same sname=myk, page_type=M URL and differ only in their response model.
 * For those six, stype is the only request value that varies.
 */
package app.api2;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import java.util.List;

import kr.co.branetor.kplayer.data.newModel.AdControlEntity;
import kr.co.branetor.kplayer.data.newModel.AdminHomeEntity;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.data.newModel.IpCheck;
import kr.co.branetor.kplayer.data.newModel.KHomeContents;
import kr.co.branetor.kplayer.data.newModel.KKidsClipItemData;
import kr.co.branetor.kplayer.data.newModel.KSplashAD;
import kr.co.branetor.kplayer.data.newModel.KVodContents;
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadCastModel;
import kr.co.branetor.kplayer.data.newModel.KVodTVClipItemData;
import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode;
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo;
import kr.co.branetor.kplayer.data.newModel.OnairNvod;
import kr.co.branetor.kplayer.data.newModel.OnairScheduleWeekly;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity;
import kr.co.branetor.kplayer.data.newModel.Version;

public interface LandingApi {
    /**
     * Has the same URL as fetchHomeLanding, fetchKidsClipLanding, fetchHomeContents, fetchVersion
     * and fetchSplashAd. Each of these parses the body into a different model.
     */
    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    Object fetchPrimeHome(@Query("stype") String stype, Continuation<? super Response<PrimeHomeContentsEntity>> $completion);

    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    Object fetchHomeLanding(@Query("stype") String stype, Continuation<? super Response<AdminHomeEntity>> $completion);

    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    Object fetchKidsClipLanding(@Query("stype") String stype, Continuation<? super Response<KKidsClipItemData>> $completion);

    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    Object fetchHomeContents(@Query("stype") String stype, Continuation<? super Response<KHomeContents>> $completion);

    /**
     * Uses the same landing path with a VOD category sname and page_type=P. fetchFunVod and
     * fetchDramaVod follow the same pattern and also parse into KVodContents.
     */
    @GET("api/v2/landing?source=plus&sname=vod2021_culture&page_type=P")
    Object fetchCultureVod(@Query("stype") String stype, Continuation<? super Response<KVodContents>> $completion);

    @GET("api/v2/landing?source=plus&sname=vod2021_fun&page_type=P")
    Object fetchFunVod(@Query("stype") String stype, Continuation<? super Response<KVodContents>> $completion);

    /**
     * sname=main with page_type=P, and the body is parsed into the TV clip model rather than
     * KVodContents.
     */
    @GET("api/v2/landing?source=plus&sname=main&page_type=P")
    Object fetchMainClips(@Query("stype") String stype, Continuation<? super Response<KVodTVClipItemData>> $completion);

    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    Object fetchVersion(@Query("stype") String stype, Continuation<? super Response<Version>> $completion);

    /**
     * Takes no arguments and sits under api/v1 rather than the v2 landing path.
     */
    @GET("api/v1/landing/kbsplus/ipcheck")
    Object checkIp(Continuation<? super Response<IpCheck>> $completion);

    @GET("api/v2/landing?source=plus&sname=myk&page_type=M")
    Object fetchSplashAd(@Query("stype") String stype, Continuation<? super Response<KSplashAD>> $completion);

    /**
     * Retrofit substitutes the type argument into the path, URL-encoding it by default.
     */
    @GET("api/v1/advertisement/control/{type}")
    Object fetchAdControl(@Path("type") String type, Continuation<? super Response<AdControlEntity>> $completion);

    /**
     * Fetches the items of one content group identified by cgroup_id, without the fixed landing
     * query string.
     */
    @GET("api/v2/landing/groupItems")
    Object fetchCgroupItems(@Query("cgroup_id") String cgroupId, Continuation<? super Response<CgroupItemEntity>> $completion);

    @GET("api/v2/landing?source=plus&sname=vod2021_drama&page_type=P")
    Object fetchDramaVod(@Query("stype") String stype, Continuation<? super Response<KVodContents>> $completion);

    @GET("api/v1/landing/myklive")
    Object fetchLiveChannelGroups(Continuation<? super Response<OnairChannelGroupInfo>> $completion);

    /**
     * The response type is a List, so the body must be a JSON array of entries.
     */
    @GET("api/v1/myk/onairnow")
    Object fetchOnairNvod(Continuation<? super Response<List<OnairNvod>>> $completion);

    /**
     * Takes a station, a channel and a planned-date range as four query strings, and expects an
     * array of weekly schedule entries. MediaFactoryApi.fetchWeeklySchedule sends the same query
     * names on a different path.
     */
    @GET("api/v1/myk/weekly")
    Object fetchWeeklyAirSchedule(@Query("local_station_code") String localStationCode, @Query("channel_code") String channelCode, @Query("program_planned_date_from") String plannedDateFrom, @Query("program_planned_date_to") String plannedDateTo, Continuation<? super Response<List<OnairScheduleWeekly>>> $completion);

    /**
     * The channel code becomes a path segment instead of a query parameter.
     */
    @GET("api/v1/landing/myklive/channel_code/{channelCode}")
    Object fetchChannelByCode(@Path("channelCode") String channelCode, Continuation<? super Response<OnairChannelByChannelCode>> $completion);

    @GET
    Object fetchNonBroadcastModel(@Url String url, Continuation<? super Response<KVodNonBroadCastModel>> $completion);
}
