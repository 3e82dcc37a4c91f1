/*
 * Fetches catalogue data from the CMS and UMMS servers: channels, a day's schedule, single episode
 * and segment details, and paged episode lists. Each method gets a URL in one of two ways: from a
 * fixed ApiUrlGetter getter, or from a keyed endpoint table via getApi (CMS) or getUmmsApi (UMMS).
 * When the URL comes from a table, it seeds the parameters from the endpoint's own query string
 * and adds its filters. It then calls BaseHttpParser.requestCmsBase and hands the response stream
 * to DataParser with the DTO class to build. Date windows come from getDateBefore as "from~to"
 * strings counted back from today, and list methods send a "position" value that is also passed on
 * to the parser.
 */
package kr.co.branetor.kplayer.net;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import kr.co.branetor.kplayer.util.CalendarProvider;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.BroadcastGenrePgList;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.EpisodeList;
import kr.co.branetor.kplayer.dto.EpisodeListV3;
import kr.co.branetor.kplayer.dto.EpisodeV3;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.SegmentListV3;
import kr.co.branetor.kplayer.dto.ThemeEpListV3;
import kr.co.branetor.kplayer.dto.TopList;
import kr.co.branetor.kplayer.dto.parser.DataParser;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Only static methods and no fields, so each result depends solely on the arguments, the
 * environment's URL tables and the current date from CalendarProvider.
 */
class CmsApiDataGetterV3 {

    /**
     * Sends a GET-style request with a Basic Authorization header and parameters device_type, beta
     * and an optional channel_type. The parse target type is not fixed here but comes from the URL
     * getter.
     */
    static HttpResultDTO<Channels> getChannels(String channelType, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) throws IOException
    {
        ApiUrlGetter urlGetter = env.getUrlGetter();
        String url = urlGetter.getChannelsUrl();

        String appType2 = env.getAppType2();

        // The Basic scheme expects a single "user:password" string, which is then Base64-encoded
        // into the header value.
        String auth = "USERNAME:PASSWORD";

        // NO_WRAP keeps the encoded value on one line, because a line break inside a header value
        // would break the header. getBytes() encodes the credentials with the platform default
        // charset.
        Header[] headers = new Header[]{
                new BasicHeader("Authorization", "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP))
        };

        // Tablet builds are reported as "android_pad" and every other app type is sent unchanged;
        // a null app type would fail here with a NullPointerException.
        if (appType2.equals("android_tab")) {
            appType2 = "android_pad";
        }

        Map<String, Object> args = new HashMap<>();

        // Both branches send the same device_type and beta of "0". The only difference is that a
        // non-null channelType adds a channel_type filter, so null requests channels of every
        // type.
        if (channelType == null) {
            args.put("device_type", appType2);
            args.put("beta", "0");
        } else {
            args.put("device_type", appType2);
            args.put("beta", "0");
            args.put("channel_type", channelType);
        }

        // This is the only request in the class that uses the "GET2" method label and passes
        // headers; all the others send "POST" with no headers.
        InputStream in = httpParser.requestCmsBase(url, args, "GET2", "channels", headers).getEntity().getContent();

        // urlGetter.getType decides which concrete class the channels answer is read into, so
        // changing that mapping changes the DTO without touching this method.
        HttpResultDTO<Channels> result = dataParser.parse(in, httpParser, urlGetter.getType(Channels.class));
        in.close();

        return result;
    }


    /**
     * Looks up the "broadcast_schedule_day_list" endpoint, starts from its configured query
     * parameters, and adds schedule_date exactly as given, with no reformatting. The answer is
     * read as ScheduleListV3 and returned through the ScheduleList type.
     */
    static HttpResultDTO<kr.co.branetor.kplayer.dto.ScheduleList> getAllDaySchedule(String date, String channelCode, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) throws IOException
    {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_schedule_day_list");
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);
        paramMap.put("schedule_date", date);
        // A null channelCode leaves channel_code out entirely, so the schedule is requested for
        // every channel on that date.
        if (channelCode != null) {
            paramMap.put("channel_code", channelCode);
        }
        InputStream in = httpParser.requestCmsBase(apiUrl.getUrl(), paramMap, "POST", "Schedule_Day_List", null).getEntity().getContent();
        HttpResultDTO<kr.co.branetor.kplayer.dto.ScheduleList> result = dataParser.parse(in, httpParser, kr.co.branetor.kplayer.dto.ScheduleListV3.class);
        in.close();
        return result;
    }

    /**
     * Uses the array form of requestCmsBase, which pairs names and values by index, so exactly one
     * parameter is sent: group_code_matching set to program_code. No base query from an endpoint
     * table is included.
     */
    static HttpResultDTO<BroadcastGenrePgList> getEpisodeGroupCode(String program_code, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) throws IOException
    {
        ApiUrlGetter urlGetter = env.getUrlGetter();
        String url = urlGetter.getBroadcastGenrePgList();
        InputStream in = httpParser.requestCmsBase(url, new String[]{"group_code_matching"}, new String[]{program_code}, "POST", "Episode_Group_Code", null).getEntity().getContent();
        HttpResultDTO<BroadcastGenrePgList> result = dataParser.parse(in, httpParser, BroadcastGenrePgList.class);
        in.close();

        return result;
    }

    /**
     * Reads one episode from the UMMS endpoint "broadcast_episode_read"; only episode_id is added
     * to the endpoint's base query.
     */
    static HttpResultDTO<Episode> getEpisodeDetail(String coid, String id, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) throws IOException {
        String apiKey = "broadcast_episode_read";

        // This detail call resolves its endpoint from the UMMS table, not the CMS table used by
        // the list methods.
        kr.co.branetor.kplayer.dto.IClientInitInfo.ApiUrl apiUrl = getUmmsApi(env, apiKey);
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);
        paramMap.put("episode_id", id);

        InputStream in = httpParser.requestCmsBase(url, paramMap, "POST", "Episode_Detail", null).getEntity().getContent();

        // The body is parsed as EpisodeV3 and handed back typed as Episode, so callers see only
        // the Episode interface.
        HttpResultDTO<Episode> result = dataParser.parse(in, httpParser, EpisodeV3.class);
        in.close();
        return result;
    }

    /**
     * Same pattern as getEpisodeDetail but against the UMMS endpoint "scf_detail", keyed by
     * contentsIdx and parsed as EpisodeV3.
     */
    static HttpResultDTO<Episode> getScfDetail(String coid, String contentsIdx, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) throws IOException {
        String apiKey = "scf_detail";

        kr.co.branetor.kplayer.dto.IClientInitInfo.ApiUrl apiUrl = getUmmsApi(env, apiKey);
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);
        paramMap.put("contentsIdx", contentsIdx);

        InputStream in = httpParser.requestCmsBase(url, paramMap, "POST", "getScfDetail", null).getEntity().getContent();

        HttpResultDTO<Episode> result = dataParser.parse(in, httpParser, EpisodeV3.class);
        in.close();

        return result;
    }


    /**
     * The URL comes from a fixed getter rather than a keyed table, so no base query is merged:
     * contentsIdx is the only parameter sent.
     */
    static HttpResultDTO<Episode> getGsDetail(String coid, String contentsIdx, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) throws IOException {
        ApiUrlGetter urlGetter = env.getUrlGetter();
        String url = urlGetter.getGsDetailUrl();
        InputStream in = httpParser.requestCmsBase(url, new String[]{"contentsIdx"}, new String[]{contentsIdx}, "POST", "Gs_Detail", null).getEntity().getContent();
        HttpResultDTO<Episode> result = dataParser.parse(in, httpParser, EpisodeV3.class);
        in.close();
        return result;
    }

    /**
     * Mirrors getGsDetail against the OS detail URL; only contentsIdx is sent and the body is read
     * as EpisodeV3.
     */
    static HttpResultDTO<Episode> getOsDetail(String coid, String contentsIdx, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) throws IOException {
        ApiUrlGetter urlGetter = env.getUrlGetter();
        String url = urlGetter.getOsDetailUrl();
        InputStream in = httpParser.requestCmsBase(url, new String[]{"contentsIdx"}, new String[]{contentsIdx}, "POST", "Os_Detail", null).getEntity().getContent();
        HttpResultDTO<Episode> result = dataParser.parse(in, httpParser, EpisodeV3.class);
        in.close();
        return result;
    }

    /**
     * Reads one segment from the UMMS endpoint "broadcast_segment_read" by segment_id. The answer
     * is parsed into a single SegmentListV3 segment item rather than a list, returned typed as
     * Episode.
     */
    static HttpResultDTO<Episode> getSegmentDetail(String id, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) throws IOException {
        String apiKey = "broadcast_segment_read";

        kr.co.branetor.kplayer.dto.IClientInitInfo.ApiUrl apiUrl = getUmmsApi(env, apiKey);
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);
        paramMap.put("segment_id", id);

        InputStream in = httpParser.requestCmsBase(url, paramMap, "POST", "Segment_Detail", null).getEntity().getContent();

        HttpResultDTO<Episode> result = dataParser.parse(in, httpParser, SegmentListV3.Segment_episode_itemsItem.class);
        in.close();

        return result;
    }

    /** The body of an answer; a failed read ends the call as an unchecked I/O error. */
    private static InputStream content(org.apache.http.HttpResponse response) {
        try {
            return response.getEntity().getContent();
        } catch (java.io.IOException e) {
            // The original IOException is kept as the cause, so a caller catching
            // UncheckedIOException can still reach it through getCause().
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Closes a body after parsing; a failed close ends the call as an unchecked I/O error. */
    private static void close(InputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Every list method names its endpoint by a string key in the CMS table from client init, so
     * that table, not this class, decides the URL and its default query.
     */
    private static IClientInitInfo.ApiUrl getApi(AppEnvironment env, String key) {
        IClientInitInfo.ApiUrl apiUrl = (IClientInitInfo.ApiUrl) env.getUrlGetter().getCmsApi().get(key);
        return apiUrl;
    }

    /**
     * UMMS counterpart of getApi, used by the episode, scf and segment detail reads.
     */
    private static IClientInitInfo.ApiUrl getUmmsApi(AppEnvironment env, String key) {
        IClientInitInfo.ApiUrl apiUrl = (IClientInitInfo.ApiUrl) env.getUrlGetter().getUmmsApi().get(key);
        return apiUrl;
    }

    /**
     * Radio catch-up list for one channel, covering aodCatchUp days back through today. Unlike
     * getRadioTotalEpisode, the parser is given neither apiUrl nor position.
     */
    static HttpResultDTO<EpisodeList> getRadioTotalEpisodeByChannelCode(String code, String position, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_radio_total_list");
        String url = apiUrl.getUrl();
        Map paramMap = ParamParsingUtil.parseQuery(apiUrl);

        // With an AOD catch-up of 7, this sends "<date 7 days ago>~<today>" with both dates as
        // yyyyMMdd, so the window spans eight calendar days counting today.
        paramMap.put("program_planned_date_fromto", getDateBefore(env.getAodCatchUp()) + "~" + getDateBefore(0));
        paramMap.put("channel_code_matching", code);
        // A null position is sent as an empty string rather than omitted, so the server always
        // receives the key.
        paramMap.put("position", position == null ? "" : position);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getRadioTotalEpisode", null));

        HttpResultDTO<EpisodeList> result = dataParser.parse(in, httpParser, EpisodeListV3.class);
        close(in);

        return result;
    }

    /**
     * Same request as the channel variant minus channel_code_matching. Here the parser also
     * receives the endpoint and the requested position.
     */
    static HttpResultDTO<EpisodeList> getRadioTotalEpisode(String position, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_radio_total_list");
        String url = apiUrl.getUrl();
        Map paramMap = ParamParsingUtil.parseQuery(apiUrl);

        paramMap.put("program_planned_date_fromto", getDateBefore(env.getAodCatchUp()) + "~" + getDateBefore(0));
        paramMap.put("position", position == null ? "" : position);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getRadioTotalEpisode", null));

        HttpResultDTO<EpisodeList> result = dataParser.parse(in, httpParser, EpisodeListV3.class, apiUrl, position);
        close(in);

        return result;
    }

    /**
     * Top radio episodes for one program code, read as TopList. The parser receives the endpoint
     * and the filter exactly as passed, even when it is null, while the request itself carries "".
     */
    static HttpResultDTO<EpisodeList> getRadioTopEpisode(String mProgramCode, String mEpisodeListFilter, AppEnvironment mEnv, BaseHttpParser mHttpParser, DataParser mDataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(mEnv, "broadcast_live_radio_top20_episode_list");
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);
        paramMap.put("program_code_matching", mProgramCode);
        paramMap.put("position", mEpisodeListFilter == null ? "" : mEpisodeListFilter);

        InputStream in = content(mHttpParser.requestCmsBase(url, paramMap, "POST", "getRadioTopEpisode", null));

        HttpResultDTO<EpisodeList> result = mDataParser.parse(in, mHttpParser, TopList.class, apiUrl, mEpisodeListFilter);

        return result;
    }

    /**
     * Takes today's calendar from CalendarProvider and moves it back by the given number of days
     * with Calendar.add, which rolls across month and year boundaries. A value of 0 gives today,
     * and a negative value moves forward, so -1 gives tomorrow.
     */
    private static String getDateBefore(int beforeday) {
        Calendar calendar = CalendarProvider.getCalendar();
        calendar.add(Calendar.DATE, -beforeday);
        // Calendar.MONTH is zero-based, hence the +1. For example, month index 2 and day 5 give
        // "03" and "05", and %04d pads the year to four digits.
        return String.format("%04d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    /**
     * Newest radio episodes for one program code, the counterpart of getRadioTopEpisode, read as
     * EpisodeListV3 instead of TopList.
     */
    static HttpResultDTO<EpisodeList> getRadioNewEpisode(String mProgramCode, String mEpisodeListFilter, AppEnvironment mEnv, BaseHttpParser mHttpParser, DataParser mDataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(mEnv, "broadcast_live_radio_new20_episode_list");
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);
        paramMap.put("program_code_matching", mProgramCode);
        paramMap.put("position", mEpisodeListFilter == null ? "" : mEpisodeListFilter);

        InputStream in = content(mHttpParser.requestCmsBase(url, paramMap, "POST", "getRadioNewEpisode", null));

        HttpResultDTO<EpisodeList> result = mDataParser.parse(in, mHttpParser, EpisodeListV3.class, apiUrl, mEpisodeListFilter);

        return result;
    }

    /**
     * Lists episodes of a subscribed program, sorted by planned date and then start time. The
     * order is descending only when sort is exactly "desc"; null or any other value gives
     * ascending.
     */
    static HttpResultDTO<EpisodeList> getSubscribeEpisodeListOfProgram(String programCode, String filter, String sort, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "personal_subscribe_episode_list");
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);
        paramMap.put("program_code_matching", programCode);
        paramMap.put("position", filter == null ? "" : filter);
        // The sorting value is a comma-separated pair of "field direction" terms, and both terms
        // always use the same direction.
        String orderBy = "program_planned_date asc,program_planned_start_time asc";
        if (sort != null && sort.equals("desc")) {
            orderBy = "program_planned_date desc,program_planned_start_time desc";
        }
        paramMap.put("sorting", orderBy);
        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getEpisodeListOfProgram", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, EpisodeListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * VOD episode list for a program. The date window is limited by vodCatchUp unless the program
     * code is in the default environment's history list.
     */
    static HttpResultDTO<EpisodeList> getEpisodeListOfProgram(String programCode, String filter, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_tv_relation_episode_list");
        String url = apiUrl.getUrl();
        Map paramMap = ParamParsingUtil.parseQuery(apiUrl);

        // History programs get no program_planned_date_fromto at all, so their request has no date
        // limit. The history list is read from the default environment, while the catch-up length
        // comes from env.
        if (!AppEnvironmentFactory.getDefaultEnvironment().getHistoryCode().contains(programCode))
            paramMap.put("program_planned_date_fromto", getDateBefore(env.getVodCatchUp()) + "~" + getDateBefore(0));

        paramMap.put("program_code_matching", programCode);
        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getEpisodeListOfProgram", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, EpisodeListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Related-episode list, built the same way as getEpisodeListOfProgram but against the live
     * endpoint "broadcast_live_tv_relation_episode_list".
     */
    static HttpResultDTO<EpisodeList> getRelativeEpisodeProgram(String programCode, String filter, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        if (filter == null) {
            filter = "";
        }
        // A null programCode returns an error result with code 1 and a message, without any
        // network request; filter has already been normalised to "" above.
        if (programCode == null) {
            return new HttpResultDTO<>(1, "programCode is null");
        }
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_live_tv_relation_episode_list");
        String url = apiUrl.getUrl();
        Map paramMap = ParamParsingUtil.parseQuery(apiUrl);

        if (!AppEnvironmentFactory.getDefaultEnvironment().getHistoryCode().contains(programCode))
            paramMap.put("program_planned_date_fromto", getDateBefore(env.getVodCatchUp()) + "~" + getDateBefore(0));

        paramMap.put("program_code_matching", programCode);
        paramMap.put("position", filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "EpisodeListOfProgram", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, EpisodeListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Paid channel episode list read as ThemeEpListV3. The catch-up length is VOD or AOD depending
     * on isVod.
     */
    static HttpResultDTO<EpisodeList> getReviewChannelNonFreeEpisode(String code, String filter, boolean isVod, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_channel_conpia_episode_list");
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);

        // Only a single boundary date (catch-up days back) is sent, as program_planned_date_below,
        // whereas the free variant sends a from~to window ending today.
        paramMap.put("program_planned_date_below", getDateBefore(isVod ? env.getVodCatchUp() : env.getAodCatchUp()));
        paramMap.put("channel_code_matching", code);
        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getReviewChannelEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, ThemeEpListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Free channel episode list with a window that ends today and uses the VOD or AOD catch-up
     * length reduced by one.
     */
    static HttpResultDTO<EpisodeList> getReviewChannelFreeEpisode(String code, String filter, boolean isVod, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_channel_free_episode_list");
        String url = apiUrl.getUrl();
        Map paramMap = ParamParsingUtil.parseQuery(apiUrl);

        int period = isVod ? env.getVodCatchUp() : env.getAodCatchUp();
        // free range is one day shorter than the catch-up period
        period--;

        // With a catch-up of 7, period becomes 6, so the window is six days back through today,
        // seven calendar days in all. A catch-up of 0 gives period -1, and the window then starts
        // tomorrow.
        paramMap.put("program_planned_date_fromto", getDateBefore(period) + "~" + getDateBefore(0));
        paramMap.put("channel_code_matching", code);
        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getReviewChannelEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, EpisodeListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Paid TV episode list bounded by the VOD catch-up date and read as ThemeEpListV3.
     */
    static HttpResultDTO<EpisodeList> getNonFreeTvEpisode(String filter, int weekOfDay, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser)
    {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_pay_list");
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);

        paramMap.put("program_planned_date_below", getDateBefore(env.getVodCatchUp()));
        // A weekOfDay of 0 sends no week filter; any other value is sent as its decimal string,
        // for example 3 becomes "3".
        if (weekOfDay != 0)
            paramMap.put("program_planned_week_matching", Integer.toString(weekOfDay));
        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getNonFreeTvEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, ThemeEpListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Free TV episodes across the country within the VOD window. A null localCode leaves the
     * local-station filter out.
     */
    static HttpResultDTO<EpisodeList> getCountryFreeTvEpisode(String localCode, String filter, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser)
    {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_country_free_list");
        String url = apiUrl.getUrl();
        Map paramMap = ParamParsingUtil.parseQuery(apiUrl);

        if (localCode != null)
            paramMap.put("programming_local_station_code_matching", localCode);

        paramMap.put("program_planned_date_fromto", getDateBefore(env.getVodCatchUp()) + "~" + getDateBefore(0));
        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getFreeTvEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, EpisodeListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }


    /**
     * Episodes of a theme, read as ThemeEpListV3. A null themeId omits theme_id, so the request
     * carries only the base query and position.
     */
    static HttpResultDTO<EpisodeList> getEpisodeListOfTheme(String themeId, String filter, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_theme_list");
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);

        if (themeId != null)
            paramMap.put("theme_id", themeId);
        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "broadcast_review_theme_list", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, ThemeEpListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Free TV episodes within the VOD catch-up window. The channel and local-station filters are
     * each added only when non-null, and the week filter only when weekOfDay is non-zero.
     */
    static HttpResultDTO<EpisodeList> getFreeTvEpisode(String code, String localCode, String filter, int weekOfDay, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser)
    {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_free_list");
        String url = apiUrl.getUrl();
        Map paramMap = ParamParsingUtil.parseQuery(apiUrl);

        if (code != null)
            paramMap.put("channel_code_matching", code);
        if (localCode != null)
            paramMap.put("programming_local_station_code_matching", localCode);

        paramMap.put("program_planned_date_fromto", getDateBefore(env.getVodCatchUp()) + "~" + getDateBefore(0));
        if (weekOfDay != 0)
            paramMap.put("program_planned_week_matching", Integer.toString(weekOfDay));
        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getFreeTvEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, EpisodeListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Delegates with a null local code, so no programming_local_station_code_matching is sent.
     */
    static HttpResultDTO<EpisodeList> getFreeTvEpisode(String code, String filter, int weekOfDay, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser)
    {
        return getFreeTvEpisode(code, null, filter, weekOfDay, env, httpParser, dataParser);
    }

    /**
     * Delegates with a null channel code, which in turn passes a null local code, so only the date
     * window, week and position are sent.
     */
    static HttpResultDTO<EpisodeList> getFreeTvEpisode(String filter, int weekOfDay, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser)
    {
        return getFreeTvEpisode(null, filter, weekOfDay, env, httpParser, dataParser);
    }

    /**
     * Top 20 live TV episodes. Only the endpoint's base query is sent, with no position or date,
     * and the parser gets no apiUrl or filter.
     */
    static HttpResultDTO<EpisodeList> getTop20Episode(String code, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_live_tv_top20_episode_list");
        String url = apiUrl.getUrl();
        Map paramMap = ParamParsingUtil.parseQuery(apiUrl);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getTop20Episode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, TopList.class);
        close(in);

        return dto;
    }

    /**
     * Top 20 radio catch-up episodes within the AOD window, read as TopList.
     */
    static HttpResultDTO<EpisodeList> getTop20RadioEpisode(String filter, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_radio_top20_list");
        String url = apiUrl.getUrl();
        Map paramMap = ParamParsingUtil.parseQuery(apiUrl);

        paramMap.put("program_planned_date_fromto", getDateBefore(env.getAodCatchUp()) + "~" + getDateBefore(0));
        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getTop20RadioEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, TopList.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Newest radio catch-up episodes within the AOD window, read as EpisodeListV3.
     */
    static HttpResultDTO<EpisodeList> getNew50RadioEpisode(String filter, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_radio_new50_list");
        String url = apiUrl.getUrl();
        Map paramMap = ParamParsingUtil.parseQuery(apiUrl);

        paramMap.put("program_planned_date_fromto", getDateBefore(env.getAodCatchUp()) + "~" + getDateBefore(0));
        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getNew50RadioEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, EpisodeListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Fixed-topic review list with no date window: only the base query and position are sent.
     */
    static HttpResultDTO<EpisodeList> getWordcupReviewEpisode(String filter, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_worldcup_list");
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);

        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getWordcupReviewEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, EpisodeListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }


    /**
     * Same shape as getWordcupReviewEpisode against the "broadcast_review_yettie_list" endpoint.
     */
    static HttpResultDTO<EpisodeList> getYettieReviewEpisode(String filter, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_yettie_list");
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);

        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getYettieReviewEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, EpisodeListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Segment review list for a group code, read as SegmentListV3. A null programCode is sent as
     * an empty group_code_matching rather than omitted.
     */
    static HttpResultDTO<EpisodeList> getSegmentReviewEpisode(String programCode, String filter, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_segment_list");
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);

        paramMap.put("group_code_matching", programCode == null ? "" : programCode);
        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getSegmentReviewEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, SegmentListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }

    /**
     * Segment list for the "broadcast_review_segment_vividvod_list" endpoint with only position
     * added, read as SegmentListV3 like getSegmentReviewEpisode.
     */
    static HttpResultDTO<EpisodeList> getSegmentVividVodReviewEpisode(String filter, AppEnvironment env, BaseHttpParser httpParser, DataParser dataParser) {
        IClientInitInfo.ApiUrl apiUrl = getApi(env, "broadcast_review_segment_vividvod_list");
        String url = apiUrl.getUrl();
        Map<String, Object> paramMap = ParamParsingUtil.parseQuery(apiUrl);

        paramMap.put("position", filter == null ? "" : filter);

        InputStream in = content(httpParser.requestCmsBase(url, paramMap, "POST", "getSegmentVividVodReviewEpisode", null));

        HttpResultDTO<EpisodeList> dto = dataParser.parse(in, httpParser, SegmentListV3.class, apiUrl, filter);
        close(in);

        return dto;
    }


}
