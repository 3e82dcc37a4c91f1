/*
 * Fetches and sends data for the player over HTTP: push registration, client configuration, live
 * and on-demand stream addresses, notice and comment boards, SNS actions, billing, ratings and
 * settings. List, hot-clip and personal-account calls are handed to the static helpers
 * CmsApiDataGetterV3, HotClipDataGetter and CmsApiPersonalV3. Requests built here follow one path:
 * pick an endpoint from the environment's URL getter or stored client-init data, attach a Basic
 * Authorization header in most cases, send through one of mParser's request methods, and pass the
 * response stream to dp.parse with a concrete DTO class. The BBS accessors read the environment's
 * client-init info, which getClientInitInfo fills from its parsed response, so that call needs to
 * run before board, log, FAQ, shortener and info-collect requests. Errors reach callers as
 * declared IOExceptions, as undeclared exceptions rethrown through sneakyThrow, or as null or
 * code-1 results.
 */
package kr.co.branetor.kplayer.net;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import kr.co.branetor.util.AppInfo;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.dto.BbsData;
import kr.co.branetor.kplayer.dto.BbsDetailData;
import kr.co.branetor.kplayer.dto.BillChkVODAuth;
import kr.co.branetor.kplayer.dto.BillChkVODAuthV3;
import kr.co.branetor.kplayer.dto.BillingInfo;
import kr.co.branetor.kplayer.dto.BillingInfoV3;
import kr.co.branetor.kplayer.dto.BroadcastGenrePgList;
import kr.co.branetor.kplayer.dto.CategoryList;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.CommentEvent;
import kr.co.branetor.kplayer.dto.CommentEventV3;
import kr.co.branetor.kplayer.dto.Config;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.EpisodeList;
import kr.co.branetor.kplayer.dto.FAQ;
import kr.co.branetor.kplayer.dto.FAQV3;
import kr.co.branetor.kplayer.dto.FavoriteChannelList;
import kr.co.branetor.kplayer.dto.HotClipAllListImpl;
import kr.co.branetor.kplayer.dto.HotClipAuthUrlListImpl;
import kr.co.branetor.kplayer.dto.HotClipItemform;
import kr.co.branetor.kplayer.dto.HotClipListImpl;
import kr.co.branetor.kplayer.dto.HotClipProgramCheckItem;
import kr.co.branetor.kplayer.dto.HotClipProgramItemImpl;
import kr.co.branetor.kplayer.dto.HotClipResultDTO;
import kr.co.branetor.kplayer.dto.HotClipVoidData;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.ISNSResult;
import kr.co.branetor.kplayer.dto.ISNSSet;
import kr.co.branetor.kplayer.dto.InfoCollectImpl;
import kr.co.branetor.kplayer.dto.LastPosition;
import kr.co.branetor.kplayer.dto.LastPositionPersonal;
import kr.co.branetor.kplayer.dto.LauncherItemList;
import kr.co.branetor.kplayer.dto.LauncherItemListImpl;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.LiveStreamV3;
import kr.co.branetor.kplayer.dto.LocationList;
import kr.co.branetor.kplayer.dto.LocationListV3;
import kr.co.branetor.kplayer.dto.LogCallback;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.dto.ProgramList;
import kr.co.branetor.kplayer.dto.PushRegi;
import kr.co.branetor.kplayer.dto.PushRegiV3;
import kr.co.branetor.kplayer.dto.Ratings;
import kr.co.branetor.kplayer.dto.RatingsV3;
import kr.co.branetor.kplayer.dto.RequestBbsData;
import kr.co.branetor.kplayer.dto.RequestSSOBbsData;
import kr.co.branetor.kplayer.dto.SNSResult;
import kr.co.branetor.kplayer.dto.SNSSet;
import kr.co.branetor.kplayer.dto.Segment;
import kr.co.branetor.kplayer.dto.SettingData;
import kr.co.branetor.kplayer.dto.SettingDataV3;
import kr.co.branetor.kplayer.dto.ShortenerUrl;
import kr.co.branetor.kplayer.dto.SimpleVoiceChannelList;
import kr.co.branetor.kplayer.dto.SimpleVoiceChannelListV2;
import kr.co.branetor.kplayer.dto.StreamItem;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.dto.UserKInfo;
import kr.co.branetor.kplayer.dto.UserKInfoImpl;
import kr.co.branetor.kplayer.dto.VoidData;
import kr.co.branetor.sso.data.SSOAuotLoginResult;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private and built through a protected constructor, so only code in
 * kr.co.branetor.kplayer.net can create it; it adds no fields and works entirely through members
 * inherited from DataGetter.
 */
class DataGetterV3 extends DataGetter {

    /**
     * Hands both collaborators to DataGetter and sets up nothing else, so the dp and mLoginManager
     * used below also come from the parent class.
     */
    protected DataGetterV3(AppEnvironment environment, BaseHttpParser parser) {
        super(environment, parser);
    }

    /**
     * Base board URL taken from the stored client-init BBS info; the chain has no null checks, so
     * calling it before client-init data is stored, or when the BBS block is missing, ends in a
     * NullPointerException. Board, FAQ, log, shortener and info-collect requests all pass this
     * value to mParser.
     */
    public String getSsfUrl() {
        return mEnvironment.getClientInitInfo().getBbsInfo().getUrl();
    }

    /**
     * Article-level board URL from the same BBS info; getCommentList and writeComment switch to it
     * whenever an article id is given, and it depends on stored client-init data just as getSsfUrl
     * does.
     */
    public String getArticleUrl() {
        return mEnvironment.getClientInitInfo().getBbsInfo().getArticleUrl();
    }

    /**
     * Board API key from the same BBS info, forwarded by the board, FAQ, log, shortener and
     * info-collect requests; sendHotClipLike and the billing calls pass null in its place.
     */
    public String getApiKey() {
        return mEnvironment.getClientInitInfo().getBbsInfo().getApiKey();
    }


    /**
     * Builds an HTTP Basic Authorization header from a fixed id:password pair. Base64.NO_WRAP
     * keeps the encoded value on one line, since a trailing line break would corrupt the header
     * value. getBytes() uses the platform default charset. A new header object is built on every
     * call, and every request below except getSettingData attaches one.
     */
    public Header getKBasicAuthoHeader(){
        String id_pwd = "API_USER:API_PASSWORD";
        String EncodeStr = Base64.encodeToString(id_pwd.getBytes(), Base64.NO_WRAP);
        return new BasicHeader("Authorization" , "Basic "+EncodeStr);
    }

    /**
     * Looks up a push endpoint by key in the URL getter's push table; the four push methods call
     * getUrl on the result directly, so a key missing from the table ends in a
     * NullPointerException rather than an error result.
     */
    private IClientInitInfo.ApiUrl getPushApi(String strKey){
        return mEnvironment.getUrlGetter().getPushApi().get(strKey);
    }

    /**
     * Same lookup against the K API table; getUserKInfo is the only caller that checks the result
     * for null, while sendLog and the two ratings calls dereference it straight away.
     */
    private IClientInitInfo.ApiUrl getKApi(String strKey){
        return mEnvironment.getUrlGetter().getKApi().get(strKey);
    }

    @Override
    public HttpResultDTO<PushRegi> checkNoti(String appkey, String msgTag, String uniqueId, String pushType) throws JSONException {
        // Asks the push server about one notification identified by appkey, msgTag, uniqueId and
        // pushType. A JSONException from building the message is declared and reaches the caller
        // unchanged.
        IClientInitInfo.ApiUrl pushApi = getPushApi("push_noti_item_check");
        JSONObject jsonMsg = new JSONObject();
        // A null argument drops its key from the message, because JSONObject.put with a null value
        // removes the mapping instead of storing null.
        jsonMsg.put("appkey", appkey);
        jsonMsg.put("msgTag", msgTag);
        jsonMsg.put("uniqueId", uniqueId);
        jsonMsg.put("pushType", pushType);
        // All four push calls share this shape: the JSON object is serialized to one string and
        // sent as the only value of a POST form parameter named msg, with the method name as the
        // request label and null as the last argument.
        HttpResponse httpResponse = mParser.requestPushBase(pushApi.getUrl(), new String[]{"msg"}, new String[]{jsonMsg.toString()}, "POST", "checkNoti", null);
        final InputStream is;
        try {
            is = httpResponse.getEntity().getContent();
        } catch (IOException e) {
            // getContent throws IOException, which this method does not declare; sneakyThrow
            // rethrows it unchanged, and the throw keyword only tells the compiler that this
            // branch ends, since sneakyThrow never returns normally.
            throw sneakyThrow(e);
        }
        // PushRegiV3 is the concrete class the parser fills; callers see it only through the
        // PushRegi type.
        final HttpResultDTO<PushRegi> result = dp.parse(is, mParser, PushRegiV3.class);
        return result;
    }

    @Override
    public HttpResultDTO<LocationList> getLocationSync(String appkey, String locVer) throws JSONException {
        // Sends appkey and the caller's locVer to the location-sync endpoint and parses the reply
        // as LocationListV3; building and error handling match checkNoti.
        IClientInitInfo.ApiUrl pushApi = getPushApi("push_location_sync");
        JSONObject jsonMsg = new JSONObject();
        jsonMsg.put("appkey", appkey);
        jsonMsg.put("locVer", locVer);
        HttpResponse httpResponse = mParser.requestPushBase(pushApi.getUrl(), new String[]{"msg"}, new String[]{jsonMsg.toString()}, "POST", "getLocationSync", null);
        final InputStream is;
        try {
            is = httpResponse.getEntity().getContent();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        final HttpResultDTO<LocationList> result = dp.parse(is, mParser, LocationListV3.class);
        return result;
    }

    @Override
    public HttpResultDTO<PushRegi> setPushAlarm(String appkey, String pushType, String uniqueId, String noticeNti, String broadcastNti, String eventNti, String weatherNti, String regions) throws JSONException {
        // Sends the caller's notification choices and region string to the alarm-agreement
        // endpoint.
        IClientInitInfo.ApiUrl pushApi = getPushApi("push_alarm_agree");
        JSONObject jsonMsg = new JSONObject();
        jsonMsg.put("appkey", appkey);
        jsonMsg.put("pushType", pushType);
        jsonMsg.put("uniqueId", uniqueId);
        // Argument names differ from wire keys: noticeNti goes out as noticeYN, broadcastNti as
        // newsYN, eventNti as disasterYN, weatherNti as weatherYN and regions as locations, so
        // keep this mapping when renaming either side.
        jsonMsg.put("noticeYN", noticeNti);
        jsonMsg.put("newsYN", broadcastNti);
        jsonMsg.put("disasterYN", eventNti);
        jsonMsg.put("weatherYN", weatherNti);
        jsonMsg.put("locations", regions);
        HttpResponse httpResponse = mParser.requestPushBase(pushApi.getUrl(), new String[]{"msg"}, new String[]{jsonMsg.toString()}, "POST", "setPushAlarm", null);
        final InputStream is;
        try {
            is = httpResponse.getEntity().getContent();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        final HttpResultDTO<PushRegi> result = dp.parse(is, mParser, PushRegiV3.class);
        return result;
    }

    @Override
    public HttpResultDTO<PushRegi> registerPush(String appkey, String deviceid, String uniqueId, String osType, String osVersion, String model, String pushType, String kpVersion, String country) throws JSONException {
        // Registers the device with the push server; deviceid is sent as deviceId and kpVersion as
        // clientLibVer, and the remaining values keep their own names.
        IClientInitInfo.ApiUrl pushApi = getPushApi("push_device_reg");
        JSONObject jsonMsg = new JSONObject();
        jsonMsg.put("appkey", appkey);
        jsonMsg.put("deviceId", deviceid);
        jsonMsg.put("uniqueId", uniqueId);
        jsonMsg.put("osType", osType);
        jsonMsg.put("osVersion", osVersion);
        jsonMsg.put("model", model);
        jsonMsg.put("pushType", pushType);
        jsonMsg.put("clientLibVer", kpVersion);
        jsonMsg.put("country", country);
        HttpResponse httpResponse = mParser.requestPushBase(pushApi.getUrl(), new String[]{"msg"}, new String[]{jsonMsg.toString()}, "POST", "registerPush", null);
        final InputStream is;
        try {
            is = httpResponse.getEntity().getContent();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        final HttpResultDTO<PushRegi> result = dp.parse(is, mParser, PushRegiV3.class);
        return result;
    }


    @Override
    public HttpResultDTO<IClientInitInfo> getClientInitInfo(String appId) throws IOException {

        // The environment's init URL is a format template: with a template holding one %s and
        // appId "app1", String.format puts "app1" at that spot, while a template without a
        // specifier silently ignores appId.
        final String url = String.format(mEnvironment.getClientInitUrl(), appId);

        // params and values are parallel arrays: index 0 pairs device_type with the environment's
        // app type and index 1 pairs app_version with the installed version, so both arrays must
        // keep the same length and order.
        String params[] = {"device_type", "app_version"};
        String values[] = {mEnvironment.getAppType2(), AppInfo.getAppVersion()};
        Header[] staticAuth = {getKBasicAuthoHeader()};
        // The numeric arguments and the CLIENT_INIT label are repeated as they stand by
        // getUserKInfo and getLauncherItemInfo, so the three requests share one configuration.
        final HttpResponse httpResponse = mParser.request(url, params, values,
                1, "GET", "CLIENT_INIT", null, 0,
                1, 10000,
                10000, staticAuth);
        InputStream is = httpResponse.getEntity().getContent();
        final HttpResultDTO<IClientInitInfo> result = dp.parse(is, mParser, Config.class);
        // The parsed object is handed to the environment without a null or status check; this has
        // to happen before any BBS accessor runs, since those read it back through
        // getClientInitInfo.
        mEnvironment.setClientInitInfo(result.getObject());

        is.close();

        return result;
    }

    @Override
    public HttpResultDTO<UserKInfo> getUserKInfo() throws IOException {
        // When the K API table has no userk entry the method returns null without sending
        // anything, so callers must handle null as well as a parsed result.
        IClientInitInfo.ApiUrl apiUrl = getKApi("userk");

        if (apiUrl != null) {

            final String url = apiUrl.getUrl();

            String params[] = {"device_type", mEnvironment.getDeviceType()};
            String values[] = {mEnvironment.getAppType2(), AppInfo.getAppVersion()};
            Header[] staticAuth = {getKBasicAuthoHeader()};
            // Same request arguments and CLIENT_INIT label as getClientInitInfo; only the URL and
            // the names in params differ.
            final HttpResponse httpResponse = mParser.request(url, params, values,
                    1, "GET", "CLIENT_INIT", null, 0,
                    1, 10000,
                    10000, staticAuth);
            InputStream is = httpResponse.getEntity().getContent();
            final HttpResultDTO<UserKInfo> result = dp.parse(is, mParser, UserKInfoImpl.class);
            is.close();
            return result;
        }
        return null;
    }

    @Override
    public HttpResultDTO<VoidData> sendLog(String deviceType, String logContent) throws IOException {
        // The getKApi result is used without a null check, so the mobile_error_log_write key must
        // exist in the K API table.
        String url = getKApi("mobile_error_log_write").getUrl();
        Map<String, Object> params = new HashMap<>();
        Header[] staticAuth = {getKBasicAuthoHeader()};
        params.put("device_type", deviceType);
        params.put("log_content", logContent);
        // Log delivery goes through requestForLog with the board base URL and API key as extra
        // arguments; the params map carries only the device type and the log text.
        final HttpResponse httpResponse = mParser.requestForLog(url, params, "POST",
                "sendLog", getSsfUrl(), getApiKey(), staticAuth);
        InputStream inputStream = httpResponse.getEntity().getContent();
        final HttpResultDTO<VoidData> result = dp.parse(inputStream, mParser, VoidData.class);
        inputStream.close();

        return result;
    }


    @Override
    public HttpResultDTO<LiveStream> getChannelLiveStream(String jsonString, ChannelItem item) {

        // Builds the live-stream request for a channel. Everything before the try block, including
        // the URL lookup and the stream-item access, throws straight to the caller; only the
        // request and parsing are turned into error results.
        Header[] staticAuth = {getKBasicAuthoHeader()};

        ApiUrlGetter getter = mEnvironment.getUrlGetter();

        final String deviceType = mEnvironment.getAppType2();

        // Reads the live_stream entry directly from the getter rather than through getKApi, with
        // the same need for the key to exist.
        IClientInitInfo.ApiUrl apiUrl = getter.getKApi().get("live_stream");
        String url = apiUrl.getUrl();

        Map<String, Object> params = new HashMap<>();
        // beta is sent as "0" here and in each of the other stream requests built in this class.
        params.put("beta", "0");
        params.put("device_type", deviceType);

        // Only the first stream item's service URL is sent; a channel whose item list is empty
        // fails here with an exception instead of a result object.
        StreamItem streamItem = item.getStreamItems().get(0);
        params.put("service_url", streamItem.getServiceUrl());
        try {
            final HttpResponse response = mParser.requestCmsBase(url, params, "GET2", "ChannelLive", staticAuth);
            // The only request in this class that checks for a null response; it reports code 1
            // with "fail to connect" instead of dereferencing it.
            if (response == null) {
                return new HttpResultDTO<>(1, "fail to connect", null);
            }
            InputStream is = response.getEntity().getContent();
            // Unlike the other stream calls, the concrete result type comes from the URL getter
            // instead of a fixed LiveStreamV3 class.
            final Type type = getter.getType(LiveStream.class);
            final HttpResultDTO<LiveStream> result = dp.parse(is, mParser, type);
            is.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new HttpResultDTO<>(1, "parsing error", null);
        }
    }


    @Override
    public HttpResultDTO<LiveStream> getEpisodelLiveStream(String jsonString, Episode episode, String bitrate) {
        // Fetches the stream address for one episode. bitrate is optional: TextUtils.isEmpty is
        // true for both null and "", so either leaves the parameter out, while any other value,
        // such as "1000", is sent as given.
        try {
            final String url = mEnvironment.getUrlGetter().getEpisodelLiveStreamUrl();
            final String deviceType = mEnvironment.getAppType2();
            final String episodeId = episode.getId();
            final Header[] staticAuth = {getKBasicAuthoHeader()};
            final Map<String, Object> params = new HashMap<>();
            params.put("beta", "0");
            params.put("device_type", deviceType);
            params.put("episode_id", episodeId);
            if (!TextUtils.isEmpty(bitrate)) {
                params.put("bitrate", bitrate);
            }
            //데이터 파싱
            final HttpResponse response = mParser.requestCmsBase(url, params, "GET2", "getEpisodelLiveStream", staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<LiveStream> result = dp.parse(is, mParser, LiveStreamV3.class);
            return result;
        } catch (Exception e) {
            // Anything thrown inside the try, including IOException from the request or stream, is
            // rethrown unchanged through sneakyThrow although the signature declares nothing; a
            // caller wanting to handle it must catch Exception, since the compiler rejects
            // catching an undeclared IOException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResultDTO<LiveStream> getPremiumEpisodelLiveStream(Episode episode, String bitrate) {
        // Premium variant of the episode request with two differences: device_type comes from
        // AppInfo instead of the environment's app type, and the stored login key is added as
        // user_no.
        try {
            final String url = mEnvironment.getUrlGetter().getEpisodeStreamUrl();
            final String deviceType = AppInfo.getDeviceType();
            final String episodeId = episode.getId();
            // Reads the login key from app settings; with no stored key the value is "", and
            // user_no is still sent with that empty value.
            final String userNo = MainApp.instance.getSettings().getString("kbs_login_ukey", "");
            final Header[] staticAuth = {getKBasicAuthoHeader()};
            final Map<String, Object> params = new HashMap<>();
            params.put("beta", "0");
            params.put("device_type", deviceType);
            params.put("episode_id", episodeId);
            if (!TextUtils.isEmpty(bitrate)) {
                params.put("bitrate", bitrate);
            }
            params.put("user_no", userNo);

            //데이터 파싱
            final HttpResponse response = mParser.requestCmsBase(url, params, "GET2", "getPremiumEpisodelLiveStream", staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<LiveStream> result = dp.parse(is, mParser, LiveStreamV3.class);
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResultDTO<LiveStream> getSegmentLiveStream(String jsonString, Segment segment) {
        // Segment streams reuse the episode stream URL: the segment id is sent under the
        // episode_id key, and no bitrate is passed.
        try {
            final String url = mEnvironment.getUrlGetter().getEpisodelLiveStreamUrl();
            final String deviceType = mEnvironment.getAppType2();
            final String segmentId = segment.getSegmentId();
            final Header[] staticAuth = {getKBasicAuthoHeader()};

            final Map<String, Object> params = new HashMap<>();
            params.put("beta", "0");
            params.put("device_type", deviceType);
            params.put("episode_id", segmentId);

            //데이터 파싱
            final HttpResponse response = mParser.requestCmsBase(url, params, "GET2", "getSegmentLiveStream", staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<LiveStream> result = dp.parse(is, mParser, LiveStreamV3.class);
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResultDTO<LiveStream> getPremiumSegmentLiveStream(String episodeKey, Segment segment, String bitrate) {
        // Premium segment variant built like getPremiumEpisodelLiveStream: its own segment stream
        // URL, the segment id under segment_id, AppInfo's device type, optional bitrate and the
        // stored login key as user_no.
        try {
            final String url = mEnvironment.getUrlGetter().getSegmentStreamUrl();
            final String deviceType = AppInfo.getDeviceType();
            final String segmentId = segment.getSegmentId();
            final String userNo = MainApp.instance.getSettings().getString("kbs_login_ukey", "");
            final Header[] staticAuth = {getKBasicAuthoHeader()};
            final Map<String, Object> params = new HashMap<>();
            params.put("beta", "0");
            params.put("device_type", deviceType);
            params.put("segment_id", segmentId);
            if (!TextUtils.isEmpty(bitrate)) {
                params.put("bitrate", bitrate);
            }
            params.put("user_no", userNo);

            //데이터 파싱
            final HttpResponse response = mParser.requestCmsBase(url, params, "GET2", "getPremiumSegmentLiveStream", staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<LiveStream> result = dp.parse(is, mParser, LiveStreamV3.class);
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }


    @Override
    public HttpResultDTO<SimpleVoiceChannelList> getSimpleVoiceChannelList() {
        try {
            final String url = mEnvironment.getUrlGetter().getSimpleVoiceUrl();
            final Header[] staticAuth = {getKBasicAuthoHeader()};
            //데이터 파싱
            final HttpResponse response = mParser.requestCmsBase(url, null, "GET", "getSimpleVoiceChannelList", staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<SimpleVoiceChannelList> result = dp.parse(is, mParser, SimpleVoiceChannelListV2.class);
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }


    @Override
    public HttpResultDTO<EpisodeList> getRadioNewEpisode(String jsonString, String option) {
        // From here through getSegmentVividVodReviewEpisode, each list method forwards its
        // arguments unchanged to the CmsApiDataGetterV3 method of the same name, adding the
        // inherited environment, HTTP parser and response parser; the request itself is built
        // there.
        return CmsApiDataGetterV3.getRadioNewEpisode(jsonString, option, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getRadioTotalEpisodeByChannelCode(final String radioEpisodeNo, String option) {

        return CmsApiDataGetterV3.getRadioTotalEpisodeByChannelCode(radioEpisodeNo, option, mEnvironment, mParser, dp);
    }


    @Override
    public HttpResultDTO<EpisodeList> getRadioTotalEpisode(String option) {
        return CmsApiDataGetterV3.getRadioTotalEpisode(option, mEnvironment, mParser, dp);
    }


    @Override
    public HttpResultDTO<EpisodeList> getRadioTopEpisode(String jsonString, String option) {
        return CmsApiDataGetterV3.getRadioTopEpisode(jsonString, option, mEnvironment, mParser, dp);
    }


    @Override
    public HttpResultDTO<Channels> getChannels(String jsonString) throws IOException {
        // The throws clause lets IOException from the helper pass through, whereas the radio list
        // methods above declare no checked exception.
        return CmsApiDataGetterV3.getChannels(jsonString, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<kr.co.branetor.kplayer.dto.ScheduleList> getAllDaySchedule(String date, String channelCode) throws IOException {
        return CmsApiDataGetterV3.getAllDaySchedule(date, channelCode, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<BroadcastGenrePgList> getEpisodeGroupCode(String option) throws IOException {
        return CmsApiDataGetterV3.getEpisodeGroupCode(option, mEnvironment, mParser, dp);
    }


    @Override
    public HttpResultDTO<Episode> getEpisodeDetail(String jsonString, String broadcastProgramId) throws IOException {
        return CmsApiDataGetterV3.getEpisodeDetail(jsonString, broadcastProgramId, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<Episode> getScfDetail(String jsonString, String contensIdx) throws IOException {
        return CmsApiDataGetterV3.getScfDetail(jsonString, contensIdx, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<Episode> getGsDetail(String jsonString, String contensIdx) throws IOException {
        return CmsApiDataGetterV3.getGsDetail(jsonString, contensIdx, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<Episode> getOsDetail(String jsonString, String contensIdx) throws IOException {
        return CmsApiDataGetterV3.getOsDetail(jsonString, contensIdx, mEnvironment, mParser, dp);
    }


    @Override
    public HttpResultDTO<Episode> getSegmentDetail(String jsonString) throws IOException {
        return CmsApiDataGetterV3.getSegmentDetail(jsonString, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getSubscribeEpisodeListOfProgram(String broadcastProgramId, String option, String order) {
        return CmsApiDataGetterV3.getSubscribeEpisodeListOfProgram(broadcastProgramId, option, order, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getEpisodeListOfProgram(String broadcastProgramId, String option) {
        return CmsApiDataGetterV3.getEpisodeListOfProgram(broadcastProgramId, option, mEnvironment, mParser, dp);
    }


    @Override
    public HttpResultDTO<EpisodeList> getReviewChannelFreeEpisode(String option, String order, boolean hotShort) {
        return CmsApiDataGetterV3.getReviewChannelFreeEpisode(option, order, hotShort, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getReviewChannelNonFreeEpisode(String option, String order, boolean hotShort) {
        return CmsApiDataGetterV3.getReviewChannelNonFreeEpisode(option, order, hotShort, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getNonFreeTvEpisode(String channelApiUrl, final int count) {
        return CmsApiDataGetterV3.getNonFreeTvEpisode(channelApiUrl, count, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getFreeTvEpisode(String channelApiUrl, final int count) {
        // The three getFreeTvEpisode overloads differ only in whether option and order are passed
        // on; channelApiUrl and count go through untouched in each.
        return CmsApiDataGetterV3.getFreeTvEpisode(channelApiUrl, count, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getFreeTvEpisode(String channelApiUrl, String option, final int count) {
        return CmsApiDataGetterV3.getFreeTvEpisode(channelApiUrl, option, count, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getFreeTvEpisode(String channelApiUrl, String option, String order, final int count) {
        return CmsApiDataGetterV3.getFreeTvEpisode(channelApiUrl, option, order, count, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getCountryFreeTvEpisode(String channelApiUrl, String country) {
        return CmsApiDataGetterV3.getCountryFreeTvEpisode(channelApiUrl, country, mEnvironment, mParser, dp);
    }


    @Override
    public HttpResultDTO<EpisodeList> getEpisodeListOfTheme(String theme, String pageNo) {
        return CmsApiDataGetterV3.getEpisodeListOfTheme(theme, pageNo, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getTop20Episode(String pageNo) {
        return CmsApiDataGetterV3.getTop20Episode(pageNo, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getTop20RadioEpisode(String pageNo) {
        return CmsApiDataGetterV3.getTop20RadioEpisode(pageNo, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getNew50RadioEpisode(String pageNo) {
        return CmsApiDataGetterV3.getNew50RadioEpisode(pageNo, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getWordcupReviewEpisode(String pageNo) {
        return CmsApiDataGetterV3.getWordcupReviewEpisode(pageNo, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getYettieReviewEpisode(String pageNo) {
        return CmsApiDataGetterV3.getYettieReviewEpisode(pageNo, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getSegmentReviewEpisode(String option, String pageNo) {
        return CmsApiDataGetterV3.getSegmentReviewEpisode(option, pageNo, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<EpisodeList> getSegmentVividVodReviewEpisode(String pageNo) {
        return CmsApiDataGetterV3.getSegmentVividVodReviewEpisode(pageNo, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<BbsData> getNoticeList(String pageNo) throws IOException {
        String url = mEnvironment.getUrlGetter().getNoticeListUrl();

        Map<String, Object> params = new HashMap<>();
        // The board code comes from the notice_bbs entry of the client-init BBS info; the request
        // object is told which page to list and then serialized with Gson into the single data
        // form field.
        RequestBbsData bbsData = new RequestBbsData(mEnvironment.getClientInitInfo().getBbsInfo().getBbsCode("notice_bbs"));
        bbsData.setRequestListData(pageNo);

        params.put("data" , new Gson().toJson(bbsData));
        Header[] staticAuth = {getKBasicAuthoHeader()};
        // The request goes to the board base URL from getSsfUrl with the board API key, under the
        // label notice and with no user info.
        final HttpResponse httpResponse = mParser.requestBBS(getSsfUrl(), params, "POST", "notice", null, getApiKey(), staticAuth);

        InputStream inputStream = httpResponse.getEntity().getContent();

        final HttpResultDTO<BbsData> result = dp.parse(inputStream, mParser, BbsData.class);
        inputStream.close();

        return result;
    }

    @Override
    public HttpResultDTO<EpisodeList> getRelativeEpisodeProgram(String subBroadcastProgramId, String option) {
        return CmsApiDataGetterV3.getRelativeEpisodeProgram(subBroadcastProgramId, option, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<BbsDetailData> getNoticeDetail(String articleCode) throws IOException {
        Map<String, Object> params = new HashMap<>();
        // Same board code and transport as getNoticeList, but the request object asks for one
        // article by articleCode and the reply is parsed as BbsDetailData.
        RequestBbsData bbsData = new RequestBbsData(mEnvironment.getClientInitInfo().getBbsInfo().getBbsCode("notice_bbs"));
        bbsData.setRequestDetailData(articleCode);

        params.put("data", new Gson().toJson(bbsData));
        Header[] staticAuth = {getKBasicAuthoHeader()};
        final HttpResponse httpResponse = mParser.requestBBS(getSsfUrl(), params, "POST", "notice", null, getApiKey(), staticAuth);

        InputStream inputStream = httpResponse.getEntity().getContent();

        final HttpResultDTO<BbsDetailData> result = dp.parse(inputStream, mParser, BbsDetailData.class);
        inputStream.close();

        return result;
    }

    @Override
    public HttpResultDTO<BbsData> getCommentList(String bbsCode, String pageNo, String articleId) throws IOException {
        // Overload without user info: forwards null for userInfo and keeps every other argument in
        // place.
        return getCommentList(bbsCode, pageNo, null, articleId);
    }


    @Override
    public HttpResultDTO<BbsData> getCommentList(String bbsCode, String pageNo, UserInfo userInfo, String articleId) throws IOException {
        Map<String, Object> params = new HashMap<>();


        // Service code and stored login token are read up front; with no stored token the token is
        // "". They are sent only on the article path below.
        final String svcCode = mEnvironment.getSvcCode();

        final String kbsToken = MainApp.instance.getSettings().getString("kbs_login_token", "");


        RequestBbsData bbsData = new RequestBbsData(bbsCode);
        bbsData.setRequestListData(pageNo);

        Header[] staticAuth = {getKBasicAuthoHeader()};

        // A non-empty articleId switches to the article URL: the request is tied to that article,
        // a second JSON field named sso carries the service code and token, and the call goes
        // through requestBBSArticle. With null or "" the board base URL is used through requestBBS
        // with only the data field.
        if (!TextUtils.isEmpty(articleId)){
            bbsData.setArticleData(articleId);
            RequestSSOBbsData ssoBbsData = new RequestSSOBbsData();
            ssoBbsData.setRequestWriteData(svcCode, kbsToken);
            params.put("data", new Gson().toJson(bbsData));
            params.put("sso", new Gson().toJson(ssoBbsData));
            HttpResponse httpResponse = mParser.requestBBSArticle(getArticleUrl(), params, "POST", "comment", null, getApiKey(), staticAuth);

            InputStream inputStream = httpResponse.getEntity().getContent();

            HttpResultDTO<BbsData> result = dp.parse(inputStream, mParser, BbsData.class);
            inputStream.close();

            return result;
        } else {
            RequestSSOBbsData ssoBbsData = new RequestSSOBbsData();
            ssoBbsData.setRequestWriteData(svcCode, kbsToken);
            params.put("data", new Gson().toJson(bbsData));
            HttpResponse httpResponse = mParser.requestBBS(getSsfUrl(), params, "POST", "comment", null, getApiKey(), staticAuth);

            InputStream inputStream = httpResponse.getEntity().getContent();

            HttpResultDTO<BbsData> result = dp.parse(inputStream, mParser, BbsData.class);
            inputStream.close();

            return result;

        }
    }

    @Override
    public HttpResultDTO<BbsData> writeComment(String bbsCode, String articleCode, UserInfo userInfo, String articleId) throws IOException {
        Map<String, Object> params = new HashMap<>();

        // Reads the login type flag, token and display name from settings, each defaulting to ""
        // when absent; the flag goes into the written data, the name only on the article path, and
        // the token only in that path's sso field.
        String loginFlag = MainApp.instance.getSettings().getString("kbs_login_sns_flag","");

        final String svcCode = mEnvironment.getSvcCode();
        //token 값
        final String loginToken = MainApp.instance.getSettings().getString("kbs_login_token", "");
        final String loginUserName = MainApp.instance.getSettings().getString("kbs_login_name", "");
        //데이터 설정
        RequestBbsData bbsData = new RequestBbsData(bbsCode);
        // articleCode and the login flag go into the written data; articleId, checked next, picks
        // the endpoint.
        bbsData.setRequestWriteData(articleCode, loginFlag);

        String url;

        // Same branch as getCommentList: a non-empty articleId posts data and sso to the article
        // URL through requestBBSArticle, otherwise only data goes to the board base URL through
        // requestBBS. Unlike the list call, userInfo is passed to the parser on both paths.
        if (!TextUtils.isEmpty(articleId)) {
            url = getArticleUrl();
            bbsData.setArticleData(articleId, loginUserName);

            Header[] staticAuth = {getKBasicAuthoHeader()};

            RequestSSOBbsData ssoBbsData = new RequestSSOBbsData();
            ssoBbsData.setRequestWriteData(svcCode, loginToken);
            params.put("data", new Gson().toJson(bbsData));
            params.put("sso", new Gson().toJson(ssoBbsData));
            HttpResponse httpResponse = mParser.requestBBSArticle(url, params, "POST", "comment", userInfo, getApiKey(), staticAuth);

            InputStream inputStream = httpResponse.getEntity().getContent();

            final HttpResultDTO<BbsData> result = dp.parse(inputStream, mParser, BbsData.class);
            inputStream.close();

            return result;

        } else {
            url = getSsfUrl();

            Header[] staticAuth = {getKBasicAuthoHeader()};

            RequestSSOBbsData ssoBbsData = new RequestSSOBbsData();
            ssoBbsData.setRequestWriteData(svcCode, loginToken);
            params.put("data", new Gson().toJson(bbsData));
            HttpResponse httpResponse = mParser.requestBBS(url, params, "POST", "comment", userInfo, getApiKey(), staticAuth);

            InputStream inputStream = httpResponse.getEntity().getContent();

            final HttpResultDTO<BbsData> result = dp.parse(inputStream, mParser, BbsData.class);
            inputStream.close();

            return result;
        }
    }

    @Override
    public HttpResultDTO<FAQ> getFAQList() throws IOException {

        // Sends only the environment's app type as device_type, through requestKBase with the
        // board base URL and API key; the reply is parsed as FAQV3.
        final String url = mEnvironment.getUrlGetter().getFAQListURL();
        Map<String, Object> params = new HashMap<>();
        params.put("device_type", mEnvironment.getAppType2());
        Header[] staticAuth = {getKBasicAuthoHeader()};
        final HttpResponse httpResponse = mParser.requestKBase(url, params, "POST", "faq", getSsfUrl(), getApiKey(), staticAuth);
        InputStream inputStream = httpResponse.getEntity().getContent();

        final HttpResultDTO<FAQ> result = dp.parse(inputStream, mParser, FAQV3.class);
        inputStream.close();

        return result;
    }


    @Override
    public HttpResultDTO<CommentEvent> getCommentEvent() {

        // No request is made: the line-event URL from client-init BBS info is wrapped in a code-0
        // "success" result.
        final String eventUrl = mEnvironment.getClientInitInfo().getBbsInfo().getLineEvent();


        // A null or empty URL yields null rather than an error result, so callers must check for
        // null before reading the code.
        if (eventUrl != null && eventUrl.length() > 0) {
            return new HttpResultDTO<>(0, "success", new CommentEventV3(eventUrl));
        }

        return null;
    }

    @Override
    public HttpResultDTO<ISNSResult> writeSNS(String sns, String accessToken, String link, String picture, String caption, String message) throws IOException {


        // The sns argument picks the write URL from the URL getter. picture and caption fall back
        // to "" when null, while link and message are put as given; the access token travels
        // separately as an argument to requestKSNS.
        final String url = mEnvironment.getUrlGetter().getSNSWriteUrl(sns);
        Map<String, Object> params = new HashMap<>();
        params.put("link", link);
        params.put("message", message);
        params.put("picture", picture != null ? picture : "");
        params.put("caption", caption != null ? caption : "");
        Header[] staticAuth = {getKBasicAuthoHeader()};
        final HttpResponse httpResponse = mParser.requestKSNS(url, params, "POST", "sns", accessToken, staticAuth);
        InputStream inputStream = httpResponse.getEntity().getContent();

        final HttpResultDTO<ISNSResult> result = dp.parse(inputStream, mParser, SNSResult.class);
        inputStream.close();

        return result;
    }

    @Override
    public HttpResultDTO<ISNSResult> logoutSNS(String sns, String accessToken) throws IOException {

        final String url = mEnvironment.getUrlGetter().getSNSlogoutUrl(sns);
        // Logout sends no form fields; only the sns-specific URL and the access token identify the
        // request, and the reply parses as SNSResult.
        Map<String, Object> params = null;
        Header[] staticAuth = {getKBasicAuthoHeader()};
        final HttpResponse httpResponse = mParser.requestKSNS(url, params, "POST", "sns", accessToken, staticAuth);

        InputStream inputStream = httpResponse.getEntity().getContent();

        final HttpResultDTO<ISNSResult> result = dp.parse(inputStream, mParser, SNSResult.class);
        inputStream.close();

        return result;
    }


    @Override
    public HttpResultDTO<ISNSSet> getLoginSNSList(String accessToken) throws IOException {

        final String url = mEnvironment.getUrlGetter().getSNSloginCheckUrl();
        // The login check likewise sends no form fields, just the access token, and parses the
        // reply as SNSSet.
        Map<String, Object> params = null;
        Header[] staticAuth = {getKBasicAuthoHeader()};
        final HttpResponse httpResponse = mParser.requestKSNS(url, params, "POST", "sns", accessToken, staticAuth);

        InputStream inputStream = httpResponse.getEntity().getContent();

        final HttpResultDTO<ISNSSet> result = dp.parse(inputStream, mParser, SNSSet.class);
        inputStream.close();

        return result;
    }

    @Override
    public HttpResultDTO<ShortenerUrl> getShortenerUrl(String sourceUrl) throws IOException {


        final String url = mEnvironment.getUrlGetter().getShortenerUrl();
        Map<String, Object> params = new HashMap<>();
        // The long URL goes out as long_url through requestKBase with the board base URL and API
        // key; ShortenerUrl holds the reply.
        params.put("long_url", sourceUrl);
        Header[] staticAuth = {getKBasicAuthoHeader()};
        final HttpResponse httpResponse = mParser.requestKBase(url, params, "POST", "shortenerUrl", getSsfUrl(), getApiKey(), staticAuth);

        InputStream inputStream = httpResponse.getEntity().getContent();

        final HttpResultDTO<ShortenerUrl> result = dp.parse(inputStream, mParser, ShortenerUrl.class);
        inputStream.close();

        return result;

    }

    @Override
    public HotClipResultDTO<HotClipListImpl> getHotClips(String type, String[] programIds, String pageNo) throws IOException {

        // Fixes the page size at "10"; the overload below takes it from the caller. Both, like the
        // following hot-clip methods through sendShortClipAdLog, hand the work to static
        // HotClipDataGetter with the inherited environment and parsers.
        return HotClipDataGetter.getHotClips(type, programIds, "10", pageNo, mEnvironment, mParser, dp);

    }

    @Override
    public HotClipResultDTO<HotClipListImpl> getHotClips(String type, String[] programIds, String pageSize, String pageNo) throws IOException {

        return HotClipDataGetter.getHotClips(type, programIds, pageSize, pageNo, mEnvironment, mParser, dp);

    }

    @Override
    public HotClipResultDTO<HotClipAllListImpl> getHotClipsAll(String type, String[] programIds, String pageNo) throws IOException {

        return HotClipDataGetter.getHotClipsAll(type, programIds, pageNo, mEnvironment, mParser, dp);

    }

    @Override
    public HotClipResultDTO<HotClipAuthUrlListImpl> getHotClipAuthUrl(String type, String pageNo) throws IOException {
        return HotClipDataGetter.getHotClipAuthUrl(type, pageNo, mEnvironment, mParser, dp);
    }


    @Override
    public HotClipResultDTO<HotClipAuthUrlListImpl> getHotClipAuthUrl(String type) throws IOException {
        // The overload without pageNo calls a separate HotClipDataGetter method rather than
        // supplying a default page here.
        return HotClipDataGetter.getHotClipAuthUrl(type, mEnvironment, mParser, dp);
    }

    @Override
    public HotClipResultDTO<HotClipItemform> getHotClipItem(String clipId) throws IOException {
        return HotClipDataGetter.getHotClipItem(clipId, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<HotClipProgramItemImpl> getHotClipProgram(String type, String[] programIds) {
        return HotClipDataGetter.getHotClipProgram(type, programIds, mEnvironment, mParser, dp);
    }

    @Override
    public HotClipResultDTO<HotClipListImpl> getHotClipGenre(String type, String[] programIds) {
        return HotClipDataGetter.getHotClipGenre(type, programIds, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<HotClipProgramCheckItem> getHotClipProgramCheck(String type, String[] programIds) {
        return HotClipDataGetter.getHotClipProgramCheck(type, programIds, mEnvironment, mParser, dp);
    }

    @Override
    public HotClipResultDTO<HotClipListImpl> getProgramList(String type, String[] programIds) throws IOException {
        return HotClipDataGetter.getProgramList(type, programIds, mEnvironment, mParser, dp);
    }


    @Override
    public HttpResultDTO<HotClipVoidData> sendShortClipAdLog(String clipId) throws IOException {
        return HotClipDataGetter.sendShortClipAdLog(clipId, mEnvironment, mParser, dp);
    }


    @Override
    public HttpResultDTO<InfoCollectImpl> getInfoCollect(String url, String body) throws IOException {
        // Posts body under the form field welcome to a caller-supplied url, not one from the URL
        // getter, with the board base URL and API key; the reply is parsed as InfoCollectImpl.
        Map<String, Object> params = new HashMap<>();
        params.put("welcome", body);
        Header[] staticAuth = {getKBasicAuthoHeader()};

        final HttpResponse httpResponse = mParser.requestKBase(url, params, "POST", "InfoCollect", getSsfUrl(), getApiKey(), staticAuth);
        final InputStream inputStream = httpResponse.getEntity().getContent();

        final HttpResultDTO<InfoCollectImpl> result = dp.parse(inputStream, mParser, InfoCollectImpl.class);
        inputStream.close();

        return result;
    }


    //sso========================================================================================
    @Override
    public HttpResultDTO<UserInfo> ssoLogin(String id, String pwd, String encryptValue, String iv, String ci, String acctId) throws IOException {
        // The environment's app type is inserted between pwd and encryptValue; every parameter is
        // a String, so a shifted position would still compile but send the wrong fields.
        return CmsApiPersonalV3.ssoLogin(id, pwd,mEnvironment.getAppType2(), encryptValue, iv, ci, acctId, mEnvironment, mParser, dp);
    }


    @Override
    public SSOAuotLoginResult ssoAutoLogin(String loginType, String id, String password) throws IOException {
        // Auto-login, logout and the other calls returning SSOAuotLoginResult pass no login
        // manager to the helper.
        return CmsApiPersonalV3.ssoAutoLogin(loginType, id, password, mEnvironment, mParser, dp);
    }

    @Override
    public SSOAuotLoginResult ssoLogout(String id) throws IOException {
        return CmsApiPersonalV3.ssoLogout(id, mEnvironment, mParser, dp);
    }

    //즐겨찾기=====================================================================================================
    @Override
    public HttpResultDTO<FavoriteChannelList> getFavoriteChannelList(String loginUkey, String deviceId ) throws IOException {
        // Favorite, category, subscription, alarm, playlist, on-air log and last-position helpers
        // also receive the inherited mLoginManager, which the sso login calls above do not.
        return CmsApiPersonalV3.getFavoriteChannelList(loginUkey, deviceId, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<CategoryList> getCategoryList(String loginUkey, String deviceId, String sortType ) throws IOException {
        return CmsApiPersonalV3.getCategoryList(loginUkey, deviceId, sortType, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<FavoriteChannelList> createFavoriteChannelList(String loginUkey, String deviceId, String masterCodeAndFrequency, String sortType, String category) throws IOException {
        return CmsApiPersonalV3.createFavoriteChannelList(loginUkey, deviceId, masterCodeAndFrequency, sortType ,category, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<FavoriteChannelList> deleteFavoriteChannelList(String loginUkey, String deviceId, String masterCodeAndFrequency) throws IOException {
        return CmsApiPersonalV3.deleteFavoriteChannelList(loginUkey, deviceId, masterCodeAndFrequency, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<FavoriteChannelList> deleteBatchFavoriteChannelList(String loginUkey, String deviceId, String[] masterCodeAndFrequencys) throws IOException {
        return CmsApiPersonalV3.deleteBatchFavoriteChannelList(loginUkey, deviceId, masterCodeAndFrequencys, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<CategoryList> deleteCategory(String loginUkey, String deviceId, String category) throws IOException {
        // deleteCategory is served by CmsApiPersonalV3.getCategoryDelete, a helper with a
        // different name from the method that calls it.
        return CmsApiPersonalV3.getCategoryDelete(loginUkey, deviceId, category, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<FavoriteChannelList> orderSetFavoriteChannelList(String loginUkey, String deviceId, String[] data) throws IOException {
        return CmsApiPersonalV3.orderSetFavoriteChannelList(loginUkey, deviceId, data, mEnvironment, mParser, dp, mLoginManager);
    }


    //구독=================================================================================================================

    @Override
    public HttpResultDTO<ProgramList> getSubscriptionList(String loginUkey, String deviceId) throws IOException {
        return CmsApiPersonalV3.getSubscriptionList(loginUkey, deviceId, mEnvironment, mParser, dp, mLoginManager);
    }


    @Override
    public HttpResultDTO<ProgramList> deleteSubscription(String loginUkey, String deviceId, String... contentIds) throws IOException {
        // contentIds is varargs, so a call with no ids forwards an empty array and a single id
        // arrives as a one-element array.
        return CmsApiPersonalV3.deleteSubscription(loginUkey, deviceId, contentIds, mEnvironment, mParser, dp, mLoginManager);
    }


    @Override
    public HttpResultDTO<ProgramList> createSubscription(String loginUkey, String deviceId, String contentId) throws IOException {
        return CmsApiPersonalV3.createSubscription(loginUkey, deviceId, contentId, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<VoidData> createSubscriptionWithoutList(String loginUkey, String deviceId, String contentId) throws IOException {
        return CmsApiPersonalV3.createSubscriptionWithoutList(loginUkey, deviceId, contentId, mEnvironment, mParser, dp, mLoginManager);
    }


    //전송 해야 하는것들===========================================================================================================

    @Override
    public HttpResultDTO<LogCallback> sendOnAirLog(String loginUkey, String reviewEpId, String contentsIndex, String contentType, String cpClipId,
                                                   String py3, String py5, String channelId, String seekPosition, String deviceOs, String deviceId) throws IOException {

        // The environment's app type is slotted in between py3 and py5 on the way to the helper;
        // all arguments are Strings, so a shifted position would compile but send wrong fields.
        return CmsApiPersonalV3.sendOnAirLog(loginUkey, reviewEpId, contentsIndex, contentType, cpClipId,
                py3, mEnvironment.getAppType2(), py5, channelId, seekPosition, deviceOs, deviceId, mEnvironment, mParser, dp, mLoginManager);
    }

    //알람===================================================================================================================

    @Override
    public HttpResultDTO<AlarmList> deleteAlarm(String loginUkey, String deviceId, String idx) throws IOException {
        return CmsApiPersonalV3.deleteAlarm(loginUkey, deviceId, idx, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<AlarmList> deleteAlarmBatch(String loginUkey, String deviceId, String[] idxs) throws IOException {
        return CmsApiPersonalV3.deleteAlarmBatch(loginUkey, deviceId, idxs, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<AlarmList> createAlarm(String loginUkey, String deviceId, String playlistId, String contentType, String name,
                                                String value, String programId, String episodeId, String alarmTime, String weeks, String enable) throws IOException {

        // The eleven caller values pass through in the same order, followed by the shared
        // environment, parsers and login manager.
        return CmsApiPersonalV3.createAlarm(loginUkey, deviceId, playlistId, contentType, name, value, programId, episodeId,
                alarmTime, weeks, enable, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<AlarmList> getAlarmList(String loginUkey, String deviceId) throws IOException {
        return CmsApiPersonalV3.getAlarmList(loginUkey, deviceId, mEnvironment, mParser, dp, mLoginManager);
    }


    //플레이 리스트===========================================================================================================================

    @Override
    public HttpResultDTO<Playlist> getPlaylist(String loginUkey, String deviceId, String start) throws IOException {
        return CmsApiPersonalV3.getPlaylist(loginUkey, deviceId, start, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<Playlist> deletePlaylist(String loginUkey, String deviceId, String type, String playlistId) throws IOException {
        return CmsApiPersonalV3.deletePlaylist(loginUkey, deviceId, type, playlistId, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<Playlist> deletePlaylistBatch(String loginUkey, String deviceId, String type, String[] playlistIds) throws IOException {
        return CmsApiPersonalV3.deletePlaylistBatch(loginUkey, deviceId, type, playlistIds, mEnvironment, mParser, dp, mLoginManager);
    }


    @Deprecated
    @Override
    public HttpResultDTO<Playlist> updatePlaylist(String loginUkey, String deviceId, String type, String playlistId, String contentType, String name) throws IOException {

        // Still forwards to the helper; the @Deprecated mark only produces compiler warnings at
        // call sites.
        return CmsApiPersonalV3.updatePlaylist(loginUkey, deviceId, type, playlistId, contentType, name, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<Playlist> createPlaylist(String loginUkey, String deviceId, String type, String contentType, String name) throws IOException {
        return CmsApiPersonalV3.createPlaylist(loginUkey, deviceId, type, contentType, name, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<VoidData> createPlaylistWithOutList(String loginUkey, String deviceId, String type, String contentType, String name) throws IOException {
        // The WithOutList variant returns VoidData instead of a refreshed Playlist, matching
        // createSubscriptionWithoutList.
        return CmsApiPersonalV3.createPlaylistWithOutList(loginUkey, deviceId, type, contentType, name, mEnvironment, mParser, dp, mLoginManager);
    }


    @Override
    public HttpResultDTO<CategoryList> createCategory(String loginUkey, String deviceId, String category) throws IOException {
        return CmsApiPersonalV3.createCategory(loginUkey, deviceId, category, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<CategoryList> updateCategory(String loginUkey, String deviceId, String category, String oldCategory) throws IOException {
        return CmsApiPersonalV3.updateCategory(loginUkey, deviceId, category, oldCategory, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<UserInfo> login(String loginId, String password, String loginType, String deviceId, String encryptValue, String iv, String ci) throws IOException {

        // Adds the environment's app type after loginType; as with ssoLogin, the positional String
        // arguments must line up with the helper's order.
        return CmsApiPersonalV3.login(loginId, password, loginType, mEnvironment.getAppType2(), deviceId, encryptValue, iv, ci, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<LastPosition> getReviewLastPosition(String loginUkey, String deviceId, String episodeId) throws IOException {
        return CmsApiPersonalV3.getReviewLastPosition(loginUkey, deviceId, episodeId, mEnvironment, mParser, dp, mLoginManager);
    }


    @Override
    public HttpResultDTO<LastPosition> sendReviewLastPosition(String loginUkey, String deviceId, String seekPosition, String episodeId,
                                                              String contentsIndex, String contentType, String deviceOs) throws IOException {
        return CmsApiPersonalV3.sendReviewLastPosition(loginUkey, deviceId, seekPosition, episodeId, contentsIndex, contentType,
                deviceOs, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<LastPositionPersonal> getPersonalReviewLastPosition(String loginUkey, String deviceId, String episodeId, String contentType) throws IOException {
        return CmsApiPersonalV3.getPersonalReviewLastPosition(loginUkey, deviceId, episodeId, contentType,
                mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public HttpResultDTO<LastPosition> sendPersonalReviewLastPosition(String loginUkey, String deviceId, String seekTime, String episodeId,
                                                                      String contentType, String num3, String num5, String deviceOs, String strLastAccDt, String isAgeCheck) throws IOException {
        return CmsApiPersonalV3.sendPersonalReviewLastPosition(loginUkey, deviceId, seekTime, episodeId, contentType,
                num3, num5, deviceOs, strLastAccDt, isAgeCheck, mEnvironment, mParser, dp, mLoginManager);
    }

    @Override
    public int setPersonalPushDevice(String loginUkey, String deviceId) {
        // Returns an int straight from the helper and, unlike the other personal calls, passes no
        // login manager and declares no checked exception.
        return CmsApiPersonalV3.setPersonalPushDevice(loginUkey, deviceId, mEnvironment, mParser, dp);
    }

    @Override
    public int setPersonalPushDeviceToggle(String loginUkey, String contentsIdx, String pushYn, String deviceId) throws IOException {

        // The toggle variant also skips the login manager but declares IOException, so failures
        // from the helper can reach the caller.
        return CmsApiPersonalV3.setPersonalPushDeviceToggle(loginUkey, contentsIdx, pushYn, deviceId, mEnvironment, mParser, dp);
    }

    @Override
    public HttpResultDTO<VoidData> sendHotClipLike(String type, String clipId) throws IOException {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("shortclip_id", clipId);

        // The endpoint comes from the default environment via AppEnvironmentFactory rather than
        // mEnvironment, looked up by type.
        final String url = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiItem(type).getUrl();
        Header[] staticAuth = {getKBasicAuthoHeader()};
        // type doubles as the request label, and null goes in place of the board URL and API key.
        final HttpResponse httpResponse = mParser.requestKBase(url, params, "POST", type, null, null, staticAuth);
        InputStream inputStream = httpResponse.getEntity().getContent();

        final HttpResultDTO<VoidData> result = dp.parse(inputStream, mParser, VoidData.class);
        inputStream.close();

        return result;
    }


    @Override
    public HttpResultDTO<LauncherItemList> getLauncherItemInfo() throws IOException {
        //아이템 url 가져오기
        final String initUrl = MainApp.instance.getSettings().getString("launcher_url", null);

        // The launcher URL comes from app settings; only a missing key (null) skips the request
        // and returns null, whereas a stored empty string is still passed to the request.
        if (initUrl == null)
            return null;


        String params[] = {"device_type", mEnvironment.getDeviceType()};
        String values[] = {mEnvironment.getAppType2(), AppInfo.getAppVersion()};
        Header[] staticAuth = {getKBasicAuthoHeader()};

        // Same request arguments and CLIENT_INIT label as getClientInitInfo, with the URL taken
        // from settings.
        final HttpResponse httpResponse = mParser.request(initUrl, params, values,
                1, "GET", "CLIENT_INIT", null, 0,
                1, 10000,
                10000, staticAuth);
        InputStream is = httpResponse.getEntity().getContent();
        final HttpResultDTO<LauncherItemList> result = dp.parse(is, mParser, LauncherItemListImpl.class);

        is.close();

        return result;
    }


    @Override
    public SSOAuotLoginResult oneTimeToken(String loginType, String loginUkey) throws IOException {
        // Passes the HTTP parser before the environment and no response parser, an order unlike
        // the other helper calls here.
        return CmsApiPersonalV3.oneTimeToken(loginType, loginUkey, mParser, mEnvironment);
    }

    @Override
    public HttpResultDTO<LiveStream> getScfStream(String jsonString, Episode episode, String bitrate) {
        try {


            // Stream request keyed by the episode's contentsIdx, sent under contentsIdx, with the
            // environment's app type and optional bitrate, using the URL from getScfGsStreamUrl.
            final String url = mEnvironment.getUrlGetter().getScfGsStreamUrl();
            final String deviceType = mEnvironment.getAppType2();
            final String contentsIdx = episode.getcontentsIdx();
            final Header[] staticAuth = {getKBasicAuthoHeader()};
            final Map<String, Object> params = new HashMap<>();
            params.put("beta", "0");
            params.put("device_type", deviceType);
            params.put("contentsIdx", contentsIdx);
            if (!TextUtils.isEmpty(bitrate)) {
                params.put("bitrate", bitrate);
            }

            //데이터 파싱
            final HttpResponse response = mParser.requestCmsBase(url, params, "GET2", "getScfStream", staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<LiveStream> result = dp.parse(is, mParser, LiveStreamV3.class);
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResultDTO<LiveStream> getScfLocalStream(String jsonString, Episode episode, String bitrate) {
        try {


            final String url = mEnvironment.getUrlGetter().getScfLocalStreamUrl();
            // Same parameters as getScfStream, except that device_type comes from AppInfo, as in
            // the premium calls, and the URL from getScfLocalStreamUrl.
            final String deviceType = AppInfo.getDeviceType();
            final String contentsIdx = episode.getcontentsIdx();
            final Header[] staticAuth = {getKBasicAuthoHeader()};
            final Map<String, Object> params = new HashMap<>();
            params.put("beta", "0");
            params.put("device_type", deviceType);
            params.put("contentsIdx", contentsIdx);
            if (!TextUtils.isEmpty(bitrate)) {
                params.put("bitrate", bitrate);
            }

            //데이터 파싱
            final HttpResponse response = mParser.requestCmsBase(url, params, "GET2", "getScfLocalStream", staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<LiveStream> result = dp.parse(is, mParser, LiveStreamV3.class);
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResultDTO<LiveStream> getScfOsStream(String jsonString, Episode episode, String bitrate) {
        try {


            // Same parameters as getScfStream, including the environment's app type, with the URL
            // from getScfOsStreamUrl.
            final String url = mEnvironment.getUrlGetter().getScfOsStreamUrl();
            final String deviceType = mEnvironment.getAppType2();
            final String contentsIdx = episode.getcontentsIdx();
            final Header[] staticAuth = {getKBasicAuthoHeader()};
            final Map<String, Object> params = new HashMap<>();
            params.put("beta", "0");
            params.put("device_type", deviceType);
            params.put("contentsIdx", contentsIdx);
            if (!TextUtils.isEmpty(bitrate)) {
                params.put("bitrate", bitrate);
            }

            //데이터 파싱
            final HttpResponse response = mParser.requestCmsBase(url, params, "GET2", "getScfOsStream", staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<LiveStream> result = dp.parse(is, mParser, LiveStreamV3.class);
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public SSOAuotLoginResult ssoMeInfo(String id) throws IOException {
        // Delegates to CmsApiPersonalV3.loginMeInfo with the environment and HTTP parser only; no
        // response parser is passed.
        return CmsApiPersonalV3.loginMeInfo(id, mEnvironment, mParser);
    }


    @Override
    public HttpResultDTO<BillingInfo> getBillingInfo(String userNo) {
        try {

            final String url = mEnvironment.getUrlGetter().getBillingInfo();

            final Header[] staticAuth = {getKBasicAuthoHeader()};
            final Map<String, Object> params = new HashMap<>();
            // Posts only userNo through requestKBase with null board URL and key; the reply parses
            // as BillingInfoV3 and exceptions are rethrown unchecked.
            params.put("userNo", userNo);

            //데이터 파싱
            final HttpResponse response = mParser.requestKBase(url, params, "POST", "getBillingInfo", null, null, staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<BillingInfo> result = dp.parse(is, mParser, BillingInfoV3.class);
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResultDTO<BillChkVODAuth> getBillChkVODAuth(String cpItemId, String userNo) {
        try {

            final String url = mEnvironment.getUrlGetter().getBillChkVodAuth();

            final Header[] staticAuth = {getKBasicAuthoHeader()};
            final Map<String, Object> params = new HashMap<>();
            params.put("userNo", userNo);
            params.put("cpItemId", cpItemId);
            // platformCode is the fixed value "A" on every call; unlike getBillingInfo this
            // request uses GET.
            params.put("platformCode", "A");

            //데이터 파싱
            final HttpResponse response = mParser.requestKBase(url, params, "GET", "getBillChkVODAuth", null, null, staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<BillChkVODAuth> result = dp.parse(is, mParser, BillChkVODAuthV3.class);
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResultDTO<Ratings> getEpisodeRatings(String episodeId) {
        try {
            final Header[] staticAuth = {getKBasicAuthoHeader()};
            final IClientInitInfo.ApiUrl apiUrl = getKApi("ratings_episode_data");
            final String url = apiUrl.getUrl();
            // Parameters start from whatever ParamParsingUtil.parseQuery extracts from the
            // configured entry, so that map must accept put; episode_id is then added, replacing
            // any value of that key the entry already carried.
            final Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("episode_id", episodeId);
            //데이터 파싱
            final HttpResponse response = mParser.requestCmsBase(url, params, "POST", "ratings_episode_data", staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<Ratings> result = dp.parse(is, mParser, RatingsV3.class);
            is.close();
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResultDTO<Ratings> getSegmentRatings(String segmentId) {
        try {
            final Header[] staticAuth = {getKBasicAuthoHeader()};
            final IClientInitInfo.ApiUrl apiUrl = getKApi("ratings_segment_data");
            final String url = apiUrl.getUrl();
            // Same construction as getEpisodeRatings with the ratings_segment_data entry and
            // segment_id.
            final Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("segment_id", segmentId);
            //데이터 파싱
            final HttpResponse response = mParser.requestCmsBase(url, params, "POST", "ratings_segment_data", staticAuth);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<Ratings> result = dp.parse(is, mParser, RatingsV3.class);
            is.close();
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResultDTO<SettingData> getSettingData() {
        try {
            final String url = mEnvironment.getUrlGetter().getLocalNavigationBarUrl();
            // The only request in this class sent without the Basic header: both the parameter map
            // and the header array are null.
            final HttpResponse response = mParser.requestCmsBase(url, null, "POST", "getSettingData", null);
            final InputStream is = response.getEntity().getContent();
            final HttpResultDTO<SettingData> result = dp.parse(is, mParser, SettingDataV3.class);
            is.close();
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler asks for no throws
        // clause, and erasure turns the cast into no runtime check; the original exception object,
        // checked or not, propagates as is. The RuntimeException return type exists only so
        // callers can write throw sneakyThrow(e) and end the branch.
        throw (T) thrown;
    }


}
