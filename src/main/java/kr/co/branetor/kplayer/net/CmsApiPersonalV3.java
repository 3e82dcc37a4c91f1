/*
 * Static helpers that call the CMS and personal-data web APIs for the player: resume positions,
 * favourite channels, playlist categories and playlists, program subscriptions, alarms,
 * push-device settings, login and single sign-on. Most methods look up an ApiUrl by key from
 * appEnvironment.getUrlGetter(), merge its query parameters with the call's own values, send the
 * request through BaseHttpParser and turn the response stream into an HttpResultDTO with
 * DataParser. Most CMS calls share one retry scheme: when the parsed result code is 2, they log in
 * again through LoginManager, swap in the new user sequence and session id, and repeat the request
 * once. List reads follow a position cursor across pages and merge the pages into the first page's
 * object. Most list changes reload the whole list when they succeed, and most create calls first
 * check a server-side count against the ApiUrl's maxCount. The only shared state is the static
 * OkHttp client that setPersonalPushDevice rebuilds on each call.
 */
package kr.co.branetor.kplayer.net;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.dto.Alarm;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.dto.AlarmListV3;
import kr.co.branetor.kplayer.dto.Category;
import kr.co.branetor.kplayer.dto.CategoryList;
import kr.co.branetor.kplayer.dto.CategoryListV3;
import kr.co.branetor.kplayer.dto.Count;
import kr.co.branetor.kplayer.dto.CountV3;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.FavoriteChannelList;
import kr.co.branetor.kplayer.dto.FavoriteChannelListV3;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.LastPosition;
import kr.co.branetor.kplayer.dto.LastPositionPersonal;
import kr.co.branetor.kplayer.dto.LastPositionPersonalV3;
import kr.co.branetor.kplayer.dto.LastPositionV3;
import kr.co.branetor.kplayer.dto.LogCallback;
import kr.co.branetor.kplayer.dto.LogCallbackV3;
import kr.co.branetor.kplayer.dto.PersonalPushV3;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.dto.PlaylistV3;
import kr.co.branetor.kplayer.dto.Program;
import kr.co.branetor.kplayer.dto.ProgramList;
import kr.co.branetor.kplayer.dto.SubProgramListV3;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.dto.UserInfoV3;
import kr.co.branetor.kplayer.dto.VoidData;
import kr.co.branetor.kplayer.dto.parser.DataParser;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.sso.data.SSOAuotLoginResult;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private class whose methods are all static and take their collaborators (environment,
 * HTTP parser, data parser, login manager) as arguments. Apart from the OkHttp client field, no
 * state carries over from one call to the next.
 */
class CmsApiPersonalV3 {

    /**
     * How many times a method may log in again after a result code of 2. With the value 1, a
     * retrying method sends its main request at most twice and calls loginNoAsyncWithLastLoginInfo
     * at most once. Raising it adds one request and one login per step.
     */
    public static final int RELOGIN_COUNT = 1;
    /**
     * Set only by setPersonalPushDevice, which builds a new client with 3-second timeouts on every
     * call and stores it here before using it. No other method in the class reads it.
     */
    private static OkHttpClient okHttp;

    /**
     * Reads the saved play position for one episode from the CMS log endpoint. The retry works
     * like this: relogin starts at 1. If the first response code is not 2, it is returned at once.
     * If it is 2, relogin drops to 0 and the method logs in again. A failed login returns the
     * first response. A successful one stores the new user sequence and session id and loops. The
     * second response is then returned whatever its code, because relogin is now 0.
     */
    static HttpResultDTO<LastPosition> getReviewLastPosition(String userSeq, String sessionId, String tag, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;

        HttpResultDTO<LastPosition> result;
        do {
            // The ApiUrl lookup and the parameter map are rebuilt inside the loop so that a retry
            // sends the credentials obtained by the re-login rather than the stale ones.
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_vod_log_read");
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("episode_id", tag);

            // Sends a POST through requestCmsBase with no extra headers and reads the response
            // body as a stream. DataParser maps the stream with LastPositionV3 into the shared
            // HttpResultDTO wrapper, and the stream is closed right after parsing.
            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "getReviewLastPosition", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, LastPositionV3.class);
            inputStream.close();
            // Code 2 is the only result that triggers a re-login. Any other code, success or
            // failure, is handed back unchanged. The relogin check stops a second code-2 response
            // from starting another login.
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            // A blocking login with the last stored login details. A non-zero code means the login
            // failed, and the original code-2 response is returned instead of the login result.
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                // Overwrites the method's own copies of the credentials. Java passes the String
                // references by value, so the caller's variables keep the old values.
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Reports the current play position and duration of an episode to the CMS. It sends the
     * program code, episode id and device id with the user's credentials. It retries once after a
     * fresh login on result code 2, the same way getReviewLastPosition does.
     */
    static HttpResultDTO<LastPosition> sendReviewLastPosition(String userSeq, String sessionId, String programCode, String tag, String deviceUUID, String playPosition, String playDuration
        , AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {

        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<LastPosition> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_vod_log_status");
            String url = apiUrl.getUrl();

            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("program_code", programCode);
            params.put("episode_id", tag);
            params.put("device_id", deviceUUID);
            params.put("play_position", playPosition);
            params.put("play_duration", playDuration);

            // Reuses the LastPositionV3 mapping, so the reply is read with the same shape as the
            // position query in getReviewLastPosition.
            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "sendReviewLastPosition", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, LastPositionV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Reads a continue-watching position from the personal API rather than the CMS. It
     * authenticates with the tokenid and kbsvalue headers instead of a user sequence and session
     * id, and it makes exactly one request with no re-login retry.
     */
    static HttpResultDTO<LastPositionPersonal> getPersonalReviewLastPosition(String tokenid, String kbsvalue, String contentsType, String contentsCode, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {

        IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getPersonalApi().get("contents_continue_watch_read");
        // Both values go out as HTTP headers on the request, not as parameters.
        Header[] headers = {
                new BasicHeader("tokenid", tokenid),
                new BasicHeader("kbsvalue", kbsvalue)
        };
        String url = apiUrl.getUrl();
        Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
        params.put("contents_type", contentsType);
        params.put("contents_code", contentsCode);

        // The content type and code appear twice. They are appended to the base URL as the path
        // segments contentsType/contentsCode, and they also stay in the parameter map. For
        // example, a base of ".../watch/" with type "vod" and code "123" gives
        // ".../watch/vod/123".
        InputStream inputStream = httpParser.requestPersonal(url + contentsType + "/" + contentsCode, params, "GET", "contents_continue_watch_read", headers).getEntity().getContent();
        HttpResultDTO<LastPositionPersonal> result = parser.parse(inputStream, httpParser, LastPositionPersonalV3.class);
        inputStream.close();
        return result;
    }

    /**
     * Records a continue-watching entry on the personal API with a single GET and no re-login
     * retry. Of the string arguments, only contentsKey, deviceKey and param1 to param4 go into the
     * request; the tokens go out as headers.
     */
    static HttpResultDTO<LastPosition> sendPersonalReviewLastPosition(String tokenid, String kbsvalue, String param1, String contentsKey, String param3, String extraValue1, String param2, String param4, String extraValue2, String deviceKey
        , AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getPersonalApi().get("contents_continue_watch_create_stat");
        Header[] headers = {
                new BasicHeader("tokenid", tokenid),
                new BasicHeader("kbsvalue", kbsvalue)
        };
        String url = apiUrl.getUrl();
        Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
        params.put("contents_key", contentsKey);
        params.put("device_key", deviceKey);
        params.put("param1", param1);
        params.put("param2", param2);
        params.put("param3", param3);
        // param4 is optional. It is added only when AppUtils.isEmpty reports it non-empty, so the
        // server never receives an empty or null param4 entry. param1 to param3 are always put,
        // even when empty.
        if (!AppUtils.isEmpty(param4)) {
            params.put("param4", param4);
        }

        // The response is parsed with LastPositionV3, the same mapping the CMS position calls use.
        InputStream inputStream = httpParser.requestPersonal(url, params, "GET", "contents_continue_watch_create", headers).getEntity().getContent();
        HttpResultDTO<LastPosition> result = parser.parse(inputStream, httpParser, LastPositionV3.class);
        inputStream.close();
        return result;
    }

    /**
     * Registers a push player id for the signed-in token with its own OkHttp client instead of
     * BaseHttpParser, and makes no re-login attempt. It returns the parsed result code on an HTTP
     * success. It returns -1 when the HTTP status is not successful or when a timeout, IOException
     * or NullPointerException is caught. The call blocks until OkHttp finishes or a timeout fires.
     */
    static int setPersonalPushDevice(String tokenid, String playerId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser) {
        // The player id appears twice. It is appended directly to the configured base URL as the
        // path, and it is also sent in the JSON body.
        String url = appEnvironment.getUrlGetter().getPersonalApi().get("personal_push_device").getUrl() + playerId;
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put declares JSONException. It is caught and printed here, so the request
            // still goes out with whatever body was built.
            json.put("onesignal_player_id", playerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 3 second timeouts for connect, read and write
        okHttp = new OkHttpClient.Builder().connectTimeout(3L, TimeUnit.SECONDS).readTimeout(3L, TimeUnit.SECONDS).writeTimeout(3L, TimeUnit.SECONDS).build();
        // The JSON object is serialised and sent as a UTF-8 application/json POST body, unlike the
        // form-style parameter maps of the other methods.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json.toString());
        // Only the tokenid header is sent here. The personal-API GET calls above also send
        // kbsvalue.
        Request request = new Request.Builder().addHeader("tokenid", tokenid).url(url).post(body).build();
        Response response = null;
        try {
            // execute() runs the call synchronously on the current thread. It throws
            // SocketTimeoutException when one of the 3-second limits is passed, and the catch
            // below turns that into the -1 return.
            response = okHttp.newCall(request).execute();
            // A successful HTTP status is required before the body is parsed. Any other status
            // skips parsing and falls through to the -1 return at the end.
            if (response != null && response.isSuccessful()) {
                InputStream inputStream = response.body().byteStream();
                HttpResultDTO result = parser.parse(inputStream, httpParser, PersonalPushV3.class);
                inputStream.close();
                response.close();
                return result.getResult();
            }
            if (response != null) {
                response.close();
            }
        } catch (SocketTimeoutException e) {
            BaseLog.e(e);
        } catch (IOException e) {
            BaseLog.e(e);
        } catch (NullPointerException e) {
            BaseLog.e(e);
        } finally {
            if (response != null) {
                response.close();
            }
        }
        // -1 marks a transport-level failure. It cannot be confused with the server result codes
        // this class checks (0, 1, 2 and 3).
        return -1;
    }

    /**
     * Turns the content and event push flags on or off for one registered push device with a PUT
     * to the personal API. It returns the parsed result code directly. Unlike
     * setPersonalPushDevice, an IOException from the request is thrown to the caller, not
     * converted to -1.
     */
    static int setPersonalPushDeviceToggle(String tokenid, String contentPush, String eventPush, String pushDeviceId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser) throws IOException {
        IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getPersonalApi().get("personal_push_device_toggle");
        Header[] headers = {
                new BasicHeader("tokenid", tokenid)
        };
        // The push device id becomes the last part of the URL path, so the base URL is expected to
        // end where the id belongs.
        String url = apiUrl.getUrl() + pushDeviceId;
        Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
        // Each flag is sent only when non-empty, so a caller can change just one setting by
        // passing null or "" for the other. If both are empty, the PUT carries only the ApiUrl's
        // own query parameters.
        if (!AppUtils.isEmpty(contentPush)) {
            params.put("content_push", contentPush);
        }
        if (!AppUtils.isEmpty(eventPush)) {
            params.put("event_push", eventPush);
        }

        InputStream inputStream = httpParser.requestPersonal(url, params, "PUT", "setPersonalPushDeviceToggle", headers).getEntity().getContent();
        HttpResultDTO result = parser.parse(inputStream, httpParser, PersonalPushV3.class);
        inputStream.close();
        return result.getResult();
    }

    /**
     * Fetches the user's favourite channels from the CMS in one request with no paging. On result
     * code 2 it retries once after a fresh login, the same way getReviewLastPosition does.
     */
    static HttpResultDTO<FavoriteChannelList> getFavoriteChannelList(String userSeq, String sessionId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<FavoriteChannelList> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_favorite_channel_list");
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "FavoriteChannelList", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, FavoriteChannelListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Collects every play category by requesting pages until the server reports no more. The
     * position argument is the cursor for the first request, and the reload callers pass "" to
     * start from the beginning. It returns code 1 with no object if any page fails. It returns the
     * first raw result when the first page is empty. Otherwise it returns code 0 with all pages
     * merged into the first page's list.
     */
    static HttpResultDTO<CategoryList> getCategoryList(String userSeq, String sessionId, String position, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        CategoryList list = null;
        // page through the list, using the last item's id as the next position
        do {
            // The re-login budget resets for every page, so each page can trigger its own
            // re-login. Refreshed credentials stay in userSeq and sessionId and are used for the
            // later pages.
            int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
            HttpResultDTO<CategoryList> result;
            do {
                IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_playcategory_list");
                String url = apiUrl.getUrl();
                Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
                params.put("user_seq", userSeq);
                params.put("session_id", sessionId);
                params.put("position", position);

                InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "CategoryList", null).getEntity().getContent();
                result = parser.parse(inputStream, httpParser, CategoryListV3.class);
                inputStream.close();
                // break, not return: leaving the inner loop hands the final result of this page to
                // the success check below, whether it succeeded, failed, or is still code 2 after
                // the retry.
                if (result.getResult() != 2 || relogin <= 0) {
                    break;
                }
                relogin --;
                HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
                if (accountResult.getResult() != 0) {
                    break;
                } else {
                    UserInfo userInfo = accountResult.getObject();
                    userSeq = userInfo.getUserSeq();
                    sessionId = userInfo.getSessionId();
                }
            } while (relogin >= 0);

            // A failure on any page, including a code 2 that survives the retry, gives a bare code
            // 1 result. Pages already collected are dropped rather than returned in part.
            if (result.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            if (list == null) {
                list = result.getObject();
                List<? extends Category> items = list.getList();
                // An empty first page ends the paging at once and returns the server's own result
                // object, with whatever hasMore value it carried.
                if (items.size() <= 0) {
                    return result;
                }
                // The id of the last item becomes the cursor for the next request. For example, if
                // the first page holds ids 1 to 20 and hasMore is true, the next request is sent
                // with position "20".
                position = items.get(items.size() - 1).getId();
            } else {
                // Later pages are appended to the first page's list, which is fetched as a raw
                // List so items of the wildcard type can be added. hasMore is taken from the
                // newest page. Continuing the example, a second page with ids 21 to 30 and hasMore
                // false grows the list to 30 items, sets more to false and ends the loop.
                CategoryList next = result.getObject();
                List items = list.getList();
                items.addAll(next.getList());
                list.setMore(next.hasMore());
                position = ((Category) items.get(items.size() - 1)).getId();
            }
        } while (list != null && list.hasMore());

        // list is set by the first successful page, and every path where it stays null has already
        // returned above. This check guards the final wrap, which returns a fresh code-0 "SUCCESS"
        // result around the merged list.
        if (list == null) {
            return new HttpResultDTO<>(1, "");
        }
        return new HttpResultDTO<>(0, "SUCCESS", list);
    }

    /**
     * Adds a channel to the favourites after checking the current favourite count against the
     * create ApiUrl's maxCount. It returns code 1 if the count request fails and code 3 when the
     * limit is reached. Otherwise it returns the create response, retrying once after a fresh
     * login on code 2.
     */
    static HttpResultDTO<FavoriteChannelList> createFavoriteChannelList(String userSeq, String sessionId, String channelCode, String channelName, String channelImage, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<FavoriteChannelList> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_favorite_channel_create");
            // getCount runs its own re-login retry. Any credentials it refreshes stay local to
            // getCount, so the create request below still uses this method's userSeq and sessionId
            // until this loop logs in itself.
            HttpResultDTO<Count> countResult = getCount(appEnvironment.getUrlGetter().getCmsApi().get("personal_favorite_channel_count"), userSeq, sessionId, null, httpParser, parser, loginManager);
            if (countResult.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            Count count = countResult.getObject();
            // The limit check uses >=. With maxCount 20, a count of 19 lets the create go ahead,
            // while 20 returns code 3 without sending the create request. A missing count object
            // also returns code 3.
            if (count == null || count.getCount() >= apiUrl.getMaxCount()) {
                return new HttpResultDTO<>(3, "");
            }
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("channel_code", channelCode);
            params.put("channel_name", channelName);
            params.put("channel_image", channelImage);

            // On a retry the loop goes back to the top, so the favourites count is fetched again
            // with the refreshed credentials before the create is resent.
            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "FavoriteChannelList", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, FavoriteChannelListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Removes one favourite channel by code and returns the server's reply, which is parsed with
     * the favourite-list mapping. Code 2 gets one retry after a fresh login.
     */
    static HttpResultDTO<FavoriteChannelList> deleteFavoriteChannelList(String userSeq, String sessionId, String channelCode, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<FavoriteChannelList> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_favorite_channel_delete");
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("channel_code", channelCode);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "deleteFavoriteChannelList", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, FavoriteChannelListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Removes several favourite channels in one POST to the same delete endpoint used for a single
     * channel. It retries once after a fresh login on code 2.
     */
    static HttpResultDTO<FavoriteChannelList> deleteBatchFavoriteChannelList(String userSeq, String sessionId, String[] channelCodes, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<FavoriteChannelList> result;
        do {
            // Only the URL is taken from the ApiUrl. Any query parameters it carries are not
            // merged in, because this request is built from key and value arrays rather than from
            // a parsed map.
            String url = appEnvironment.getUrlGetter().getCmsApi().get("personal_favorite_channel_delete").getUrl();
            // One slot each for user_seq and session_id, plus one per channel. For example, codes
            // ["A","B"] give size 4 with keys user_seq, session_id, channel_code, channel_code and
            // values seq, session, A, B.
            int size = channelCodes.length + 2;
            String[] keys = new String[size];
            String[] values = new String[size];
            keys[0] = "user_seq";
            keys[1] = "session_id";
            values[0] = userSeq;
            values[1] = sessionId;
            for (int index = 2; index < size; index++) {
                keys[index] = "channel_code";
                values[index] = channelCodes[index - 2];
            }

            // Parallel key and value arrays are used because a Map cannot hold the repeated
            // channel_code key the batch needs. An empty channelCodes array sends only the two
            // credential fields.
            InputStream inputStream = httpParser.requestCmsBase(url, keys, values, "POST", "deleteBatchFavoriteChannelList", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, FavoriteChannelListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Deletes a play category by id and returns the delete response as is. Unlike createCategory
     * and updateCategory, it does not reload the category list afterwards. It retries once after a
     * fresh login on code 2.
     */
    static HttpResultDTO<CategoryList> getCategoryDelete(String userSeq, String sessionId, String categoryId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<CategoryList> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_playcategory_delete");
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("category_id", categoryId);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "getCategoryDelete", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, CategoryListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Sends the user's chosen order of favourite channels as channel_code and order_no pairs in
     * one POST. It retries once after a fresh login on code 2 and returns the server's
     * favourite-list reply.
     */
    static HttpResultDTO<FavoriteChannelList> orderSetFavoriteChannelList(String userSeq, String sessionId, String[] channelCodes, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<FavoriteChannelList> result;
        do {
            // Two slots per channel plus the two credential slots. For example, 3 channels give 8
            // entries.
            int size = channelCodes.length * 2 + 2;
            String[] keys = new String[size];
            String[] values = new String[size];
            keys[0] = "user_seq";
            keys[1] = "session_id";
            values[0] = userSeq;
            values[1] = sessionId;
            int length = channelCodes.length;
            // each channel gets a channel_code / order_no pair, first channel has the highest order
            for (int index = 0; index < length; index++) {
                // For index i, the code goes at 2i+2 and its order number at 2i+3. With codes
                // [X,Y,Z], the pairs are X with "3" at slots 2 and 3, Y with "2" at slots 4 and 5,
                // and Z with "1" at slots 6 and 7.
                int offset = index * 2;
                int codeIndex = offset + 2;
                keys[codeIndex] = "channel_code";
                int orderIndex = offset + 3;
                keys[orderIndex] = "order_no";
                values[codeIndex] = channelCodes[index];
                values[orderIndex] = Integer.toString(length - index);
            }

            // This endpoint's URL comes from a dedicated getter rather than the cmsApi key map, so
            // no ApiUrl query parameters are merged.
            InputStream inputStream = httpParser.requestCmsBase(appEnvironment.getUrlGetter().getFavoriteChannelListOrderSetUrl(), keys, values, "POST", "orderSetFavoriteChannel", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, FavoriteChannelListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Collects every subscribed program by following the position cursor from "" until the server
     * reports no more, merging the pages the same way getCategoryList does. It returns code 1 if
     * any page fails, and the first raw result if the first page is empty.
     */
    static HttpResultDTO<ProgramList> getSubscriptionList(String userSeq, String sessionId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        String position = "";
        ProgramList list = null;
        // page through the list, using the last item's id as the next position
        do {
            int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
            HttpResultDTO<ProgramList> result;
            do {
                IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_subscribe_program_list");
                String url = apiUrl.getUrl();
                Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
                params.put("user_seq", userSeq);
                params.put("session_id", sessionId);
                params.put("position", position);

                InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "SubscriptionList", null).getEntity().getContent();
                // Pages are parsed with SubProgramListV3 into ProgramList, whose items are Program
                // objects that carry the id used as the next cursor.
                result = parser.parse(inputStream, httpParser, SubProgramListV3.class);
                inputStream.close();
                if (result.getResult() != 2 || relogin <= 0) {
                    break;
                }
                relogin --;
                HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
                if (accountResult.getResult() != 0) {
                    break;
                } else {
                    UserInfo userInfo = accountResult.getObject();
                    userSeq = userInfo.getUserSeq();
                    sessionId = userInfo.getSessionId();
                }
            } while (relogin >= 0);

            if (result.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            if (list == null) {
                list = result.getObject();
                List<? extends Program> items = list.getList();
                if (items.size() <= 0) {
                    return result;
                }
                position = items.get(items.size() - 1).getId();
            } else {
                ProgramList next = result.getObject();
                List items = list.getList();
                items.addAll(next.getList());
                list.setMore(next.hasMore());
                position = ((Program) items.get(items.size() - 1)).getId();
            }
        } while (list != null && list.hasMore());

        if (list == null) {
            return new HttpResultDTO<>(1, "");
        }
        return new HttpResultDTO<>(0, "SUCCESS", list);
    }

    /**
     * Removes several subscribed programs in one POST, with a repeated program_code key for each
     * code. On success it returns a fresh full subscription list instead of the delete reply. It
     * retries once after a fresh login on code 2.
     */
    static HttpResultDTO<ProgramList> deleteSubscription(String userSeq, String sessionId, String[] programCodes, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<ProgramList> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_subscribe_program_delete");
            String url = apiUrl.getUrl();
            ParamParsingUtil.parseQuery(apiUrl);
            // Size is two credential slots plus one per program code. For example, two codes fill
            // slots 2 and 3 with the key program_code.
            int size = programCodes.length + 2;
            String[] keys = new String[size];
            String[] values = new String[size];
            keys[0] = "user_seq";
            keys[1] = "session_id";
            values[0] = userSeq;
            values[1] = sessionId;
            for (int index = 2; index < size; index++) {
                keys[index] = "program_code";
                values[index] = programCodes[index - 2];
            }

            InputStream inputStream = httpParser.requestCmsBase(url, keys, values, "POST", "deleteSubscription", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, SubProgramListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                break;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                break;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        // A successful delete is followed by a full reload. It uses the possibly refreshed
        // credentials, so the caller gets the current list after the delete. If the reload fails,
        // its code 1 result is returned even though the delete went through.
        if (result.getResult() == 0) {
            return getSubscriptionList(userSeq, sessionId, appEnvironment, httpParser, parser, loginManager);
        }
        return result;
    }

    /**
     * Subscribes to one program after checking the subscription count against maxCount. It returns
     * code 1 if the count request fails and code 3 at the limit. On success it returns the full
     * subscription list reloaded by getSubscriptionList; any other final code returns the create
     * reply.
     */
    static HttpResultDTO<ProgramList> createSubscription(String userSeq, String sessionId, String programCode, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<ProgramList> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_subscribe_program_create");
            HttpResultDTO<Count> countResult = getCount(appEnvironment.getUrlGetter().getCmsApi().get("personal_subscribe_program_count"), userSeq, sessionId, null, httpParser, parser, loginManager);
            if (countResult.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            Count count = countResult.getObject();
            // As with favourites, a count equal to maxCount already blocks the request. For
            // example, with maxCount 50, 49 subscriptions allow one more and 50 return code 3.
            if (count == null || count.getCount() >= apiUrl.getMaxCount()) {
                return new HttpResultDTO<>(3, "");
            }
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("program_code", programCode);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "createSubscription", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, SubProgramListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                break;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                break;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        // Only code 0 triggers the reload. A code that is still 2 after the retry, or any other
        // error, returns the create response itself.
        if (result.getResult() == 0) {
            return getSubscriptionList(userSeq, sessionId, appEnvironment, httpParser, parser, loginManager);
        }
        return result;
    }

    /**
     * Reports a live-stream viewing record to the CMS, including channel, program, episode,
     * device, app and OS details and the play duration. It retries once after a fresh login on
     * code 2 and returns the LogCallback result.
     */
    static HttpResultDTO<LogCallback> sendOnAirLog(String userSeq, String sessionId, String channelCode, String programCode, String tag, String deviceId, String deviceType, String appId, String appVer, String osType, String osVer, String playDuration
        , AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<LogCallback> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_onair_log_status");
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("channel_code", channelCode);
            params.put("program_code", programCode);
            params.put("episode_id", tag);
            params.put("device_id", deviceId);
            params.put("device_type", deviceType);
            params.put("app_id", appId);
            params.put("app_ver", appVer);
            params.put("os_type", osType);
            params.put("os_ver", osVer);
            params.put("play_duration", playDuration);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "sendOnAirLog", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, LogCallbackV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Deletes one alarm by id and, on success, returns the full alarm list from getAlarmList
     * instead of the delete reply. It retries once after a fresh login on code 2.
     */
    static HttpResultDTO<AlarmList> deleteAlarm(String userSeq, String sessionId, String alarmId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<AlarmList> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_alarm_delete");
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("alarm_id", alarmId);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "deleteAlarm", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, AlarmListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                break;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                break;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        // getAlarmList is called with the credentials as they stand after any re-login here, so
        // the reload does not start with a stale session.
        if (result.getResult() == 0) {
            return getAlarmList(userSeq, sessionId, appEnvironment, httpParser, parser, loginManager);
        }
        return result;
    }

    /**
     * Deletes several alarms in one POST, with one alarm_id entry per id after the two credential
     * entries. It then reloads the alarm list on success, like deleteAlarm.
     */
    static HttpResultDTO<AlarmList> deleteAlarmBatch(String userSeq, String sessionId, String[] alarmIds, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<AlarmList> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_alarm_delete");
            String url = apiUrl.getUrl();
            ParamParsingUtil.parseQuery(apiUrl);
            // For example, ids ["a1","a2","a3"] give 5 slots: user_seq, session_id and three
            // alarm_id entries.
            int size = alarmIds.length + 2;
            String[] keys = new String[size];
            String[] values = new String[size];
            keys[0] = "user_seq";
            keys[1] = "session_id";
            values[0] = userSeq;
            values[1] = sessionId;
            for (int index = 2; index < size; index++) {
                keys[index] = "alarm_id";
                values[index] = alarmIds[index - 2];
            }

            InputStream inputStream = httpParser.requestCmsBase(url, keys, values, "POST", "deleteAlarmBatch", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, AlarmListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                break;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                break;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        if (result.getResult() == 0) {
            return getAlarmList(userSeq, sessionId, appEnvironment, httpParser, parser, loginManager);
        }
        return result;
    }

    /**
     * Reads a numeric count from whatever count endpoint the caller passes, so the create methods
     * share one limit check. Any extra parameters are added to the credentials. It retries once
     * after a fresh login on code 2 and returns the CountV3-parsed result.
     */
    static HttpResultDTO<Count> getCount(IClientInitInfo.ApiUrl apiUrl, String userSeq, String sessionId, HashMap<String, Object> extraParams, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<Count> result;
        do {
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            // extraParams are merged after the credentials, so a caller-supplied user_seq or
            // session_id key would replace them under Map.putAll. A null map adds nothing.
            if (extraParams != null) {
                params.putAll(extraParams);
            }

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "getCount", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, CountV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Creates a broadcast alarm after checking the alarm count against maxCount. It returns code 1
     * if the count request fails, code 3 at the limit, and otherwise the create reply parsed as an
     * AlarmList. It does not reload the list the way the alarm deletes do.
     */
    static HttpResultDTO<AlarmList> createAlarm(String userSeq, String sessionId, String programCode, String alarmTitle, String alarmTime, String channelCode, String channelName, String programPlannedDate, String programPlannedStartTime, String programTitle, String imageUrl
        , AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<AlarmList> result;
        do {
            // The URL getter is read once per attempt and used for both the create and count
            // lookups.
            ApiUrlGetter urlGetter = appEnvironment.getUrlGetter();
            IClientInitInfo.ApiUrl apiUrl = urlGetter.getCmsApi().get("personal_alarm_create");
            HttpResultDTO<Count> countResult = getCount(urlGetter.getCmsApi().get("personal_alarm_count"), userSeq, sessionId, null, httpParser, parser, loginManager);
            if (countResult.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            Count count = countResult.getObject();
            if (count == null || count.getCount() >= apiUrl.getMaxCount()) {
                return new HttpResultDTO<>(3, "");
            }
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            // A null program code or image URL is sent as "". The other alarm fields are passed
            // through as given.
            params.put("program_code", programCode == null ? "" : programCode);
            params.put("alarm_title", alarmTitle);
            params.put("alarm_time", alarmTime);
            params.put("channel_code", channelCode);
            params.put("channel_name", channelName);
            params.put("image_url", imageUrl == null ? "" : imageUrl);
            params.put("program_planned_date", programPlannedDate);
            params.put("program_planned_start_time", programPlannedStartTime);
            params.put("program_title", programTitle);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "createAlarm", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, AlarmListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Collects every alarm by paging with a position cursor that starts at "". Each page is merged
     * into the first page's list until the server's hasMore turns false. It returns code 1 if any
     * page fails, and the first raw result if the first page has no items.
     */
    static HttpResultDTO<AlarmList> getAlarmList(String userSeq, String sessionId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        // The ApiUrl and its URL are looked up once, but the parameter map is rebuilt for each
        // request so that it carries the current credentials and cursor.
        IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_alarm_list");
        String url = apiUrl.getUrl();
        String position = "";
        AlarmList list = null;
        // page through the list, using the last item's id as the next position
        do {
            int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
            HttpResultDTO<AlarmList> result;
            do {
                Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
                params.put("user_seq", userSeq);
                params.put("session_id", sessionId);
                params.put("position", position);

                InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "getAlarmList", null).getEntity().getContent();
                result = parser.parse(inputStream, httpParser, AlarmListV3.class);
                inputStream.close();
                if (result.getResult() != 2 || relogin <= 0) {
                    break;
                }
                relogin --;
                HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
                if (accountResult.getResult() != 0) {
                    break;
                } else {
                    UserInfo userInfo = accountResult.getObject();
                    userSeq = userInfo.getUserSeq();
                    sessionId = userInfo.getSessionId();
                }
            } while (relogin >= 0);

            // A failed page, including a code 2 that the single re-login could not clear, discards
            // any alarms already gathered and returns code 1.
            if (result.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            if (list == null) {
                list = result.getObject();
                List<? extends Alarm> items = list.getList();
                if (items.size() <= 0) {
                    return result;
                }
                // For example, a first page whose last alarm has id "a20" makes the next request
                // send position "a20".
                position = items.get(items.size() - 1).getId();
            } else {
                AlarmList next = result.getObject();
                List items = list.getList();
                items.addAll(next.getList());
                list.setMore(next.hasMore());
                position = ((Alarm) items.get(items.size() - 1)).getId();
            }
        } while (list != null && list.hasMore());

        if (list == null) {
            return new HttpResultDTO<>(1, "");
        }
        return new HttpResultDTO<>(0, "SUCCESS", list);
    }

    /**
     * Collects every episode in one play category by paging with a position cursor that starts at
     * "". The category id is sent on every page. Pages are merged into the first Playlist until
     * hasMore is false, and any failed page gives code 1.
     */
    static HttpResultDTO<Playlist> getPlaylist(String userSeq, String sessionId, String categoryId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_playlist_list");
        String url = apiUrl.getUrl();
        String position = "";
        Playlist playlist = null;
        // page through the list, using the last item's id as the next position
        do {
            int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
            HttpResultDTO<Playlist> result;
            do {
                Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
                params.put("user_seq", userSeq);
                params.put("session_id", sessionId);
                params.put("category_id", categoryId);
                params.put("position", position);

                InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "getPlaylist", null).getEntity().getContent();
                result = parser.parse(inputStream, httpParser, PlaylistV3.class);
                inputStream.close();
                if (result.getResult() != 2 || relogin <= 0) {
                    break;
                }
                relogin --;
                HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
                if (accountResult.getResult() != 0) {
                    break;
                } else {
                    UserInfo userInfo = accountResult.getObject();
                    userSeq = userInfo.getUserSeq();
                    sessionId = userInfo.getSessionId();
                }
            } while (relogin >= 0);

            if (result.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            if (playlist == null) {
                playlist = result.getObject();
                List<? extends Episode> items = playlist.getList();
                // An empty first page returns the server result directly, so callers can receive a
                // code-0 result whose playlist has no items.
                if (items.size() <= 0) {
                    return result;
                }
                position = items.get(items.size() - 1).getId();
            } else {
                Playlist next = result.getObject();
                List items = playlist.getList();
                items.addAll(next.getList());
                playlist.setMore(next.hasMore());
                // The cursor is taken from the end of the merged list, which after appending is
                // the last episode of the newest non-empty page.
                position = ((Episode) items.get(items.size() - 1)).getId();
            }
        } while (playlist != null && playlist.hasMore());

        if (playlist == null) {
            return new HttpResultDTO<>(1, "");
        }
        return new HttpResultDTO<>(0, "SUCCESS", playlist);
    }

    /**
     * Deletes one playlist entry by id. categoryId is not sent with the delete and serves only to
     * reload that category's playlist afterwards. On success, the caller gets the reloaded
     * playlist. It retries once after a fresh login on code 2.
     */
    static HttpResultDTO<Playlist> deletePlaylist(String userSeq, String sessionId, String categoryId, String playlistId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<Playlist> result;
        do {
            String url = appEnvironment.getUrlGetter().getDeletePlaylistUrl();
            // A plain HashMap is used because the delete URL comes from a dedicated getter rather
            // than an ApiUrl, so there are no configured query parameters to merge.
            HashMap<String, Object> params = new HashMap<>();
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("playlist_id", playlistId);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "deletePlaylist", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, PlaylistV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                break;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                break;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        // On success the category's full playlist is fetched again with the current credentials,
        // and that result replaces the delete reply.
        if (result.getResult() == 0) {
            return getPlaylist(userSeq, sessionId, categoryId, appEnvironment, httpParser, parser, loginManager);
        }
        return result;
    }

    /**
     * Deletes several playlist entries of one category in a single POST and then reloads that
     * category's playlist on success. It retries once after a fresh login on code 2.
     */
    static HttpResultDTO<Playlist> deletePlaylistBatch(String userSeq, String sessionId, String categoryId, String[] playlistIds, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<Playlist> result;
        do {
            String url = appEnvironment.getUrlGetter().getDeletePlaylistUrl();
            // Three fixed slots (user_seq, session_id, category_id) come before the ids, so the
            // loop starts at 3. For example, two ids fill slots 3 and 4 with the key playlist_id.
            int size = playlistIds.length + 3;
            String[] keys = new String[size];
            String[] values = new String[size];
            keys[0] = "user_seq";
            keys[1] = "session_id";
            keys[2] = "category_id";
            values[0] = userSeq;
            values[1] = sessionId;
            values[2] = categoryId;
            for (int index = 3; index < size; index++) {
                keys[index] = "playlist_id";
                values[index] = playlistIds[index - 3];
            }

            InputStream inputStream = httpParser.requestCmsBase(url, keys, values, "POST", "deletePlaylistBatch", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, PlaylistV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                break;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                break;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        if (result.getResult() == 0) {
            return getPlaylist(userSeq, sessionId, categoryId, appEnvironment, httpParser, parser, loginManager);
        }
        return result;
    }

    /**
     * Marked deprecated. It moves a playlist entry by sending the playlist id, program code and
     * episode id to the update endpoint. categoryId is not sent and is used only to reload that
     * category's playlist when the update returns code 0. It retries once after a fresh login on
     * code 2.
     */
    @Deprecated
    static HttpResultDTO<Playlist> updatePlaylist(String userSeq, String sessionId, String playlistId, String categoryId, String programCode, String tag, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<Playlist> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_playlist_update");
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("playlist_id", playlistId);
            params.put("program_code", programCode);
            params.put("episode_id", tag);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "updatePlaylist", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, PlaylistV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                break;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                break;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        if (result.getResult() == 0) {
            return getPlaylist(userSeq, sessionId, categoryId, appEnvironment, httpParser, parser, loginManager);
        }
        return result;
    }

    /**
     * Adds an episode to a play category after checking that category's entry count against
     * maxCount. It returns code 1 if the count request fails and code 3 at the limit. On success
     * it returns the category's reloaded playlist; any other final code returns the create reply.
     */
    static HttpResultDTO<Playlist> createPlaylist(String userSeq, String sessionId, String categoryId, String programCode, String tag, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<Playlist> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_playlist_create");
            IClientInitInfo.ApiUrl countApiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_playlist_count");
            // The category id is passed as an extra count parameter, so the limit is checked
            // against the entries of this category and not of all categories.
            HashMap<String, Object> countParams = new HashMap<>();
            countParams.put("category_id", categoryId);
            HttpResultDTO<Count> countResult = getCount(countApiUrl, userSeq, sessionId, countParams, httpParser, parser, loginManager);
            if (countResult.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            Count count = countResult.getObject();
            if (count == null || count.getCount() >= apiUrl.getMaxCount()) {
                return new HttpResultDTO<>(3, "");
            }
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("category_id", categoryId);
            params.put("program_code", programCode);
            params.put("episode_id", tag);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "createPlaylist", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, PlaylistV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                break;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                break;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        if (result.getResult() == 0) {
            return getPlaylist(userSeq, sessionId, categoryId, appEnvironment, httpParser, parser, loginManager);
        }
        return result;
    }

    /**
     * Same count check and create request as createPlaylist, but the reply is parsed as VoidData
     * and returned without reloading the playlist. Callers that only need the outcome code avoid
     * the paging requests this way.
     */
    static HttpResultDTO<VoidData> createPlaylistWithOutList(String userSeq, String sessionId, String categoryId, String programCode, String tag, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<VoidData> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_playlist_create");
            IClientInitInfo.ApiUrl countApiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_playlist_count");
            HashMap<String, Object> countParams = new HashMap<>();
            countParams.put("category_id", categoryId);
            HttpResultDTO<Count> countResult = getCount(countApiUrl, userSeq, sessionId, countParams, httpParser, parser, loginManager);
            if (countResult.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            Count count = countResult.getObject();
            if (count == null || count.getCount() >= apiUrl.getMaxCount()) {
                return new HttpResultDTO<>(3, "");
            }
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("category_id", categoryId);
            params.put("program_code", programCode);
            params.put("episode_id", tag);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "createPlaylist", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, VoidData.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Creates a play category after checking the category count against maxCount, returning code 1
     * if the count request fails and code 3 at the limit. On success it returns the full category
     * list fetched from the first page. It retries once after a fresh login on code 2.
     */
    static HttpResultDTO<CategoryList> createCategory(String userSeq, String sessionId, String categoryName, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<CategoryList> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_playcategory_create");
            HttpResultDTO<Count> countResult = getCount(appEnvironment.getUrlGetter().getCmsApi().get("personal_playcategory_count"), userSeq, sessionId, null, httpParser, parser, loginManager);
            if (countResult.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            Count count = countResult.getObject();
            if (count == null || count.getCount() >= apiUrl.getMaxCount()) {
                return new HttpResultDTO<>(3, "");
            }
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("category_name", categoryName);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "createCategory", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, CategoryListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                break;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                break;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        if (result.getResult() == 0) {
            // The empty position makes getCategoryList start from the first page, so the returned
            // list includes the new category wherever the server places it.
            return getCategoryList(userSeq, sessionId, "", appEnvironment, httpParser, parser, loginManager);
        }
        return result;
    }

    /**
     * Renames a play category by id. On success it returns the full category list reloaded from
     * the first page instead of the update reply. It retries once after a fresh login on code 2.
     */
    static HttpResultDTO<CategoryList> updateCategory(String userSeq, String sessionId, String categoryName, String categoryId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<CategoryList> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_playcategory_update");
            String url = apiUrl.getUrl();
            Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("category_name", categoryName);
            params.put("category_id", categoryId);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "updateCategory", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, CategoryListV3.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                break;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                break;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        if (result.getResult() == 0) {
            return getCategoryList(userSeq, sessionId, "", appEnvironment, httpParser, parser, loginManager);
        }
        return result;
    }

    /**
     * Subscribes to a program with the same count check as createSubscription, but returns the
     * VoidData reply without reloading the subscription list. It retries once after a fresh login
     * on code 2.
     */
    static HttpResultDTO<VoidData> createSubscriptionWithoutList(String userSeq, String sessionId, String programCode, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser, LoginManager loginManager) throws IOException {
        int relogin = RELOGIN_COUNT /* 재로그인 횟수 */;
        HttpResultDTO<VoidData> result;
        do {
            IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("personal_subscribe_program_create");
            HttpResultDTO<Count> countResult = getCount(appEnvironment.getUrlGetter().getCmsApi().get("personal_subscribe_program_count"), userSeq, sessionId, null, httpParser, parser, loginManager);
            if (countResult.getResult() != 0) {
                return new HttpResultDTO<>(1, "");
            }
            Count count = countResult.getObject();
            if (count == null || count.getCount() >= apiUrl.getMaxCount()) {
                return new HttpResultDTO<>(3, "");
            }
            String url = apiUrl.getUrl();
            // A plain HashMap is used instead of parsing the ApiUrl's query, so any parameters
            // configured on that URL are not sent with this create.
            HashMap<String, Object> params = new HashMap<>();
            params.put("user_seq", userSeq);
            params.put("session_id", sessionId);
            params.put("program_code", programCode);

            InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "createSubscriptionWithoutList", null).getEntity().getContent();
            result = parser.parse(inputStream, httpParser, VoidData.class);
            inputStream.close();
            if (result.getResult() != 2 || relogin <= 0) {
                return result;
            }
            relogin --;
            HttpResultDTO<UserInfo> accountResult = loginManager.loginNoAsyncWithLastLoginInfo();
            if (accountResult.getResult() != 0) {
                return result;
            } else {
                UserInfo userInfo = accountResult.getObject();
                userSeq = userInfo.getUserSeq();
                sessionId = userInfo.getSessionId();
            }
        } while (relogin >= 0);

        return result;
    }

    /**
     * Logs in with an id and password at the CMS security_login endpoint and returns the parsed
     * UserInfo. The other methods' re-login path depends on that user sequence and session id.
     * There is no retry here.
     */
    public static HttpResultDTO<UserInfo> login(String loginId, String password, String deviceId, String deviceType, String deviceToken, String appId, String appVer, String osVer, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser) throws IOException {
        IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("security_login");
        String url = apiUrl.getUrl();
        Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
        params.put("login_id", loginId);
        params.put("password", password);
        params.put("system_id", appEnvironment.getCmsSystemId());
        params.put("device_id", deviceId);
        params.put("device_type", deviceType);
        params.put("device_token", deviceToken);
        params.put("app_id", appId);
        params.put("app_ver", appVer);
        // The OS type is fixed to "Android". The system id comes from the environment, not from
        // the caller.
        params.put("os_type", "Android");
        params.put("os_ver", osVer);

        InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "login", null).getEntity().getContent();
        HttpResultDTO<UserInfo> result = parser.parse(inputStream, httpParser, UserInfoV3.class);
        inputStream.close();
        return result;
    }

    /**
     * Opens a CMS session for a user already signed in through single sign-on, using
     * security_session with the login id and device details but no password. It returns the parsed
     * UserInfo without retrying.
     */
    public static HttpResultDTO<UserInfo> ssoLogin(String loginId, String deviceId, String deviceType, String deviceToken, String appId, String appVer, String osVer, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser) throws IOException {
        IClientInitInfo.ApiUrl apiUrl = appEnvironment.getUrlGetter().getCmsApi().get("security_session");
        String url = apiUrl.getUrl();
        Map<String, Object> params = ParamParsingUtil.parseQuery(apiUrl);
        params.put("login_id", loginId);
        params.put("system_id", appEnvironment.getCmsSystemId());
        params.put("device_id", deviceId);
        params.put("device_type", deviceType);
        params.put("device_token", deviceToken);
        params.put("app_id", appId);
        params.put("app_ver", appVer);
        params.put("os_type", "Android");
        params.put("os_ver", osVer);

        InputStream inputStream = httpParser.requestCmsBase(url, params, "POST", "login", null).getEntity().getContent();
        HttpResultDTO<UserInfo> result = parser.parse(inputStream, httpParser, UserInfoV3.class);
        inputStream.close();
        return result;
    }

    /**
     * Asks the single sign-on auto-login endpoint to confirm a saved login. The service code, user
     * id, token id and encrypted login string are built into a GET query. The values are
     * concatenated as given, so callers must pass them in a form that is already valid inside a
     * URL.
     */
    public static SSOAuotLoginResult ssoAutoLogin(String userId, String tokenId, String loginEncStr, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser) throws IOException {
        String url = appEnvironment.getAutoLoginUrl() + "?svccode=" + appEnvironment.getSvcCode();
        url = url + "&user_id=" + userId;
        url = url + "&token_id=" + tokenId;
        InputStream inputStream = httpParser.requestCmsBase(url + "&login_encstr=" + loginEncStr, null, "GET", "Autologin", null).getEntity().getContent();
        // This reply is not an HttpResultDTO. The body is read as a JSON element by httpParser and
        // mapped straight into SSOAuotLoginResult with a new Gson instance.
        SSOAuotLoginResult result = new Gson().fromJson(httpParser.getJsonElementForGson(inputStream), SSOAuotLoginResult.class);
        inputStream.close();
        return result;
    }

    /**
     * Fetches the signed-in user's details for a token from the login-me endpoint with the
     * environment's service code, using a GET without parameters. The reply is mapped with Gson
     * into the same SSOAuotLoginResult type as auto-login.
     */
    public static SSOAuotLoginResult loginMeInfo(String tokenId, AppEnvironment appEnvironment, BaseHttpParser httpParser) throws IOException {
        String url = appEnvironment.getLoginMe() + "?svccode=" + appEnvironment.getSvcCode();
        InputStream inputStream = httpParser.requestCmsBase(url + "&token_id=" + tokenId, null, "GET", "loginMeInfo", null).getEntity().getContent();
        SSOAuotLoginResult result = new Gson().fromJson(httpParser.getJsonElementForGson(inputStream), SSOAuotLoginResult.class);
        inputStream.close();
        return result;
    }

    /**
     * Ends the single sign-on session for a token. It returns null without any request when no
     * logout URL is configured. Otherwise it returns the Gson-mapped reply.
     */
    public static SSOAuotLoginResult ssoLogout(String tokenId, AppEnvironment appEnvironment, BaseHttpParser httpParser, DataParser parser) throws IOException {
        String logoutUrl = appEnvironment.getLogoutUrl();
        if (AppUtils.isEmpty(logoutUrl)) {
            return null;
        }
        // The token is appended with "&", so the configured logout URL must already contain a
        // query string; this is unlike the other SSO URLs, which get "?svccode=" added here.
        InputStream inputStream = httpParser.requestCmsBase(logoutUrl + "&token_id=" + tokenId, null, "GET", "logout", null).getEntity().getContent();
        SSOAuotLoginResult result = new Gson().fromJson(httpParser.getJsonElementForGson(inputStream), SSOAuotLoginResult.class);
        inputStream.close();
        return result;
    }

    /**
     * Requests a one-time token for an existing token id. The service code is passed in by the
     * caller rather than taken from the environment, so a token can be asked for on behalf of a
     * different service code. The reply is mapped with Gson into SSOAuotLoginResult.
     */
    public static SSOAuotLoginResult oneTimeToken(String tokenId, String svcCode, BaseHttpParser httpParser, AppEnvironment appEnvironment) throws IOException {
        InputStream inputStream = httpParser.requestCmsBase(appEnvironment.getOneTimeTokenUrl() + "?svccode=" + svcCode + "&token_id=" + tokenId, null, "GET", "OneTimeToken", null).getEntity().getContent();
        SSOAuotLoginResult result = new Gson().fromJson(httpParser.getJsonElementForGson(inputStream), SSOAuotLoginResult.class);
        inputStream.close();
        return result;
    }
}
