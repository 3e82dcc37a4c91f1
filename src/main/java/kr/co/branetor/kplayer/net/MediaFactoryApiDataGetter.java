/*
 * Wraps calls to the MediaFactory HTTP APIs for episode, segment, clip, scf, non-broadcast, theme
 * and rank data. Every method follows the same sequence: look up an endpoint by key with
 * getMediaFactoryApi, build the URL by appending ids as path segments or putting them into a
 * parameter map, send it with BaseHttpParser.requestMediaFactoryBase, log the status line, then
 * pass the response body and status code to DataParser along with the target class. The body
 * stream is closed in a finally block, and most methods then store the request URL on the returned
 * HttpResultDTO. The methods are static, share no state, and report any failure as a thrown
 * Exception.
 */
package kr.co.branetor.kplayer.net;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.comm.Constants;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.EpisodeMediaFactory;
import kr.co.branetor.kplayer.dto.HotClipItemform;
import kr.co.branetor.kplayer.dto.HotClipListMediaFactory;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.NonBroadMediaFactory;
import kr.co.branetor.kplayer.dto.ScfMediaFactory;
import kr.co.branetor.kplayer.dto.parser.DataParser;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * MediaFactory api를 호출하는 메소드를 모아놓음
 */
public class MediaFactoryApiDataGetter {

    /**
     * episodeId 로 에피소드 상세정보를 조회한다.
     */
    static HttpResultDTO<Episode> getEpisodeDetail(String programId, String episodeId, AppEnvironment appEnvironment, BaseHttpParser baseHttpParser, DataParser dataParser) throws Exception {

        // dto에 requestUrl 추가
        IClientInitInfo.ApiUrl urlInfo = getMediaFactoryApi(appEnvironment, "broadcast_episode_read");

        // Query parameters come from a fixed set in Constants, while the episode id travels as a
        // path segment: a base ending in /episodes with episodeId "E1" gives .../episodes/E1.
        Map<String, Object> paramMap = Constants.MediaFactory.Api.BroadcastEpisodeRead.getParams();
        String url = urlInfo.getUrl() + String.format("/%s", episodeId);

        HttpResponse httpResponse = baseHttpParser.requestMediaFactoryBase(url, paramMap, urlInfo.getMethod(), "Episode_Detail", null);

        StatusLine sl = httpResponse.getStatusLine();
        // The status code is only logged here; it is handed to the parser below, which decides how
        // a failure status becomes a result.
        int statusCode = sl.getStatusCode();
        BaseLog.i("getEpisodeDetail", "statusLine: " + sl + "statusCode: " + statusCode);

        HttpEntity entity = httpResponse.getEntity();
        InputStream input = entity.getContent();
        HttpResultDTO<Episode> httpResultDTO;
        // The finally block closes the stream even if parse throws; the exception then propagates
        // and no request URL is recorded.
        try {
            httpResultDTO = dataParser.parse(input, baseHttpParser, EpisodeMediaFactory.class, statusCode);
        } finally {
            input.close();
        }
        // The saved URL includes the appended id but not the query parameters, which travel
        // separately in paramMap.
        httpResultDTO.setRequestUrl(url);
        return httpResultDTO;
    }

    /**
     * rankId == broadcast_program
     * demandDetailKey == episode key
     */
    static HttpResultDTO<Episode> getSegmentDetail(String rankId, String demandDetailKey, AppEnvironment appEnvironment, BaseHttpParser baseHttpParser, DataParser dataParser) throws Exception {

        IClientInitInfo.ApiUrl urlInfo = getMediaFactoryApi(appEnvironment, "broadcast_segment_read");
        // The format leaves an empty path segment between the two ids: rankId "P1" and key "E9"
        // give the base plus "/P1//E9".
        String url = urlInfo.getUrl() + String.format("/%s//%s", rankId, demandDetailKey);

        // 파라미터 없이 호출한다.
        HttpResponse httpResponse = baseHttpParser.requestMediaFactoryBase(url, null, urlInfo.getMethod(), "Segment_Detail", null);

        StatusLine sl = httpResponse.getStatusLine();
        int statusCode = sl.getStatusCode();
        BaseLog.i("getSegmentDetail", "statusLine: " + sl + "statusCode: " + statusCode);

        HttpEntity entity = httpResponse.getEntity();
        InputStream input = entity.getContent();
        HttpResultDTO<Episode> httpResultDTO;
        try {
            httpResultDTO = dataParser.parse(input, baseHttpParser, EpisodeMediaFactory.class, statusCode);
        } finally {
            input.close();
        }
        return httpResultDTO;
    }

    /**
     * program_id 기준으로 클립 목록을 조회한다.
     */
    static HttpResultDTO<HotClipListMediaFactory> getSmrClipList(String channelId, AppEnvironment appEnvironment, BaseHttpParser baseHttpParser, DataParser dataParser) throws Exception {

        // dto에 requestUrl 추가
        IClientInitInfo.ApiUrl urlInfo = getMediaFactoryApi(appEnvironment, "clip_list");
        String url = urlInfo.getUrl();
        // Requests page 1 with a page size of 1, so only the first clip is asked for; the argument
        // named channelId is sent as the program_id parameter.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rtype", "json");
        paramMap.put("page", 1);
        paramMap.put("page_size", 1);
        paramMap.put("program_id", channelId);

        HttpResponse httpResponse = baseHttpParser.requestMediaFactoryBase(url, paramMap, urlInfo.getMethod(), "Smrclip_List", null);

        StatusLine sl = httpResponse.getStatusLine();
        int statusCode = sl.getStatusCode();
        BaseLog.i("getSmrClipList", "statusLine: " + sl + "statusCode: " + statusCode);

        HttpEntity entity = httpResponse.getEntity();
        InputStream input = entity.getContent();
        HttpResultDTO<HotClipListMediaFactory> httpResultDTO;
        try {
            httpResultDTO = dataParser.parse(input, baseHttpParser, HotClipListMediaFactory.class, statusCode);
        } finally {
            input.close();
        }
        // Only the base URL is saved; the query parameters sit in paramMap and are not part of it.
        httpResultDTO.setRequestUrl(url);
        return httpResultDTO;
    }

    /**
     * clipId 로 클립 상세정보를 조회한다.
     */
    static HttpResultDTO<HotClipItemform> getSmrClipDetail(String clipId, AppEnvironment appEnvironment, BaseHttpParser baseHttpParser, DataParser dataParser) throws Exception {

        // dto에 requestUrl 추가
        IClientInitInfo.ApiUrl urlInfo = getMediaFactoryApi(appEnvironment, "clip_detail");
        // The clip id is appended as a path segment, and no parameters are sent, so the saved URL
        // fully describes the request.
        String url = urlInfo.getUrl() + String.format("/%s", clipId);

        HttpResponse httpResponse = baseHttpParser.requestMediaFactoryBase(url, null, urlInfo.getMethod(), "getSmrClipDetail", null);

        StatusLine sl = httpResponse.getStatusLine();
        int statusCode = sl.getStatusCode();
        BaseLog.i("getSmrClipDetail", "statusLine: " + sl + "statusCode: " + statusCode);

        HttpEntity entity = httpResponse.getEntity();
        InputStream input = entity.getContent();
        HttpResultDTO<HotClipItemform> httpResultDTO;
        try {
            httpResultDTO = dataParser.parse(input, baseHttpParser, HotClipItemform.class, statusCode);
        } finally {
            input.close();
        }
        httpResultDTO.setRequestUrl(url);
        return httpResultDTO;
    }


    /**
     * contentsIdx == episode key
     * 조회 결과에 오늘 날짜와 고정 smr 값을 채워 리턴한다.
     * @deprecated
     */
    @Deprecated
    static HttpResultDTO<Episode> getScfDetail(String contentsIdx, AppEnvironment appEnvironment, BaseHttpParser baseHttpParser, DataParser dataParser) throws Exception {

        // dto에 requestUrl 추가
        IClientInitInfo.ApiUrl urlInfo = getMediaFactoryApi(appEnvironment, "scf_detail");
        String url = urlInfo.getUrl();

        // Unlike the path-based lookups, contents_idx goes out as a parameter, and the HTTP method
        // is fixed to "get" instead of the endpoint's configured method.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contents_idx", contentsIdx);

        HttpResponse httpResponse = baseHttpParser.requestMediaFactoryBase(url, paramMap, "get", "getScfDetail", null);

        StatusLine sl = httpResponse.getStatusLine();
        int statusCode = sl.getStatusCode();
        BaseLog.i("getScfDetail", "statusLine: " + sl + "statusCode: " + statusCode);

        HttpEntity entity = httpResponse.getEntity();
        InputStream input = entity.getContent();
        HttpResultDTO<Episode> httpResultDTO;
        try {
            httpResultDTO = dataParser.parse(input, baseHttpParser, ScfMediaFactory.class, statusCode);
        } finally {
            input.close();
        }

        // The device's current time, formatted as eight digits in the yyyyMMdd pattern with the
        // default time zone, becomes the programming date, and the service start time is set to
        // the fixed string "0000".
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        // The setters that follow cast the parsed object to ScfMediaFactory each time and put
        // fixed literals into the section and SMR codes, overwriting whatever the response carried
        // for them.
        String time = sdfNow.format(date);
        ((ScfMediaFactory) httpResultDTO.getObject()).setProgrammingDate(time);
        ((ScfMediaFactory) httpResultDTO.getObject()).setServiceStartTime("0000");


        ((ScfMediaFactory) httpResultDTO.getObject()).setSection_code("05");
        ((ScfMediaFactory) httpResultDTO.getObject()).setSmr_channelid("K30");
        ((ScfMediaFactory) httpResultDTO.getObject()).setSmr_cpid("C3");
        ((ScfMediaFactory) httpResultDTO.getObject()).setSmr_category("01");
        ((ScfMediaFactory) httpResultDTO.getObject()).setSmr_section("04");
        httpResultDTO.setRequestUrl(url);

        return httpResultDTO;
    }


    /**
     * 비방송 Episode 객체를 만들기위해, NonBroadMediaFactory 객체로 파싱하여 리턴한다.
     */
    static HttpResultDTO<Episode> getNonBroadDetail(String contentsIdx, AppEnvironment appEnvironment, BaseHttpParser baseHttpParser, DataParser dataParser) throws Exception {

        // dto에 requestUrl 추가
        IClientInitInfo.ApiUrl urlInfo = getMediaFactoryApi(appEnvironment, "nonbroad_detail");
        // The contents index is appended as a path segment, and the request goes out as a GET with
        // no parameters.
        String url = urlInfo.getUrl()+String.format("/%s", contentsIdx);

        // 파라미터 없이 GET 방식으로 호출한다.
        HttpResponse httpResponse = baseHttpParser.requestMediaFactoryBase(url, null, "get", "getNonBroadDetail", null);

        StatusLine sl = httpResponse.getStatusLine();
        int statusCode = sl.getStatusCode();
        BaseLog.i("getNonBroadDetail", "statusLine: " + sl + "statusCode: " + statusCode);

        HttpEntity entity = httpResponse.getEntity();
        InputStream input = entity.getContent();
        HttpResultDTO<Episode> httpResultDTO;
        try {
            httpResultDTO = dataParser.parse(input, baseHttpParser, NonBroadMediaFactory.class, statusCode);
        } finally {
            input.close();
        }
        httpResultDTO.setRequestUrl(url);
        return httpResultDTO;
    }

    /**
     * 테마 Episode 객체를 만들기위해, NonBroadMediaFactory 객체로 파싱하여 리턴한다.
     */
    static HttpResultDTO<Episode> getThemeDetail(String contentsIdx, AppEnvironment appEnvironment, BaseHttpParser baseHttpParser, DataParser dataParser) throws Exception {

        // dto에 requestUrl 추가
        IClientInitInfo.ApiUrl urlInfo = getMediaFactoryApi(appEnvironment, "theme_detail");
        // Theme, rank and non-broadcast details all parse into NonBroadMediaFactory; only the API
        // key, the log tag and the target endpoint differ.
        String url = urlInfo.getUrl()+String.format("/%s", contentsIdx);

        // 파라미터 없이 GET 방식으로 호출한다.
        HttpResponse httpResponse = baseHttpParser.requestMediaFactoryBase(url, null, "get", "getThemeDetail", null);

        StatusLine sl = httpResponse.getStatusLine();
        int statusCode = sl.getStatusCode();
        BaseLog.i("getThemeDetail", "statusLine: " + sl + "statusCode: " + statusCode);

        HttpEntity entity = httpResponse.getEntity();
        InputStream input = entity.getContent();
        HttpResultDTO<Episode> httpResultDTO;
        try {
            httpResultDTO = dataParser.parse(input, baseHttpParser, NonBroadMediaFactory.class, statusCode);
        } finally {
            input.close();
        }
        httpResultDTO.setRequestUrl(url);
        return httpResultDTO;
    }

    /**
     * 랭크 Episode 객체를 만들기위해, NonBroadMediaFactory 객체로 파싱하여 리턴한다.
     */
    static HttpResultDTO<Episode> getRankDetail(String contentsIdx, AppEnvironment appEnvironment, BaseHttpParser baseHttpParser, DataParser dataParser) throws Exception {

        // dto에 requestUrl 추가
        IClientInitInfo.ApiUrl urlInfo = getMediaFactoryApi(appEnvironment, "rank_detail");
        // Same flow as getThemeDetail, using the rank_detail endpoint key.
        String url = urlInfo.getUrl()+String.format("/%s", contentsIdx);

        // 파라미터 없이 GET 방식으로 호출한다.
        HttpResponse httpResponse = baseHttpParser.requestMediaFactoryBase(url, null, "get", "getRankDetail", null);

        StatusLine sl = httpResponse.getStatusLine();
        int statusCode = sl.getStatusCode();
        BaseLog.i("getRankDetail", "statusLine: " + sl + "statusCode: " + statusCode);

        HttpEntity entity = httpResponse.getEntity();
        InputStream input = entity.getContent();
        HttpResultDTO<Episode> httpResultDTO;
        try {
            httpResultDTO = dataParser.parse(input, baseHttpParser, NonBroadMediaFactory.class, statusCode);
        } finally {
            input.close();
        }
        httpResultDTO.setRequestUrl(url);
        return httpResultDTO;
    }

    /**
     * 키값에 해당하는 MediaFactory api 정보를 리턴한다.
     */
    private static IClientInitInfo.ApiUrl getMediaFactoryApi(AppEnvironment appEnvironment, String mediaFactoryKey) {
        // Looks up the endpoint by key in the environment's MediaFactory API table and casts the
        // entry to ApiUrl; callers then use its URL and, in some methods, its HTTP method.
        return (IClientInitInfo.ApiUrl) appEnvironment.getUrlGetter().getMediaFactoryApi().get(mediaFactoryKey);
    }

}
