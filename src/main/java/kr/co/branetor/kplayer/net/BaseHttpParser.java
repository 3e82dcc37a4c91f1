/*
 * Builds and sends HTTP requests for several back-end services on top of the inherited
 * HttpClientBase request machinery, and parses JSON replies with Gson. Most request methods first
 * run a URL through UrlSigner and send the signer's query values, or the tstamp and ssign taken
 * from them, as request parameters. CMS requests also add a gzip Accept-Encoding header and the
 * __tid and __cid parameters, while requestForLog builds and runs its request itself and unwraps a
 * gzip body. Apart from requestPushBase, which uses fixed values, each request method reads its
 * timeout in seconds from the default AppEnvironment and converts it to milliseconds. All request
 * methods are synchronized on the instance, so calls through one parser run one at a time and
 * share the apiKey field that the CMS path rewrites.
 */
package kr.co.branetor.kplayer.net;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;

import signer.UrlSigner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import kr.co.branetor.http.HttpClientBase;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.SSOData;
import kr.co.branetor.kplayer.dto.UserInfo;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHeader;

public class BaseHttpParser extends HttpClientBase {

    /**
     * Shared Gson parser used by both getJsonElementForGson overloads.
     */
    JsonParser jsonParser;
    /**
     * Starts from a fixed value set in the constructor and is replaced by the environment's CMS
     * API key on every requestCmsBase call; requestKSNS only checks that it is non-null before
     * signing.
     */
    String apiKey;

    /**
     * Android device ID read once in the constructor; being final, it stays fixed for the life of
     * the parser.
     */
    final String __CID;

    /**
     * The Context serves both the base client and the content resolver that supplies the device
     * ID.
     */
    public BaseHttpParser(Context context) {
        super(context);


        jsonParser = new JsonParser();

        apiKey = "API_KEY_PLACEHOLDER";


        setLogging(false); // 로깅 설정
        // This device ID is sent as __cid on every CMS request but a GET2 one, which sends no
        // parameters beside its URL.
        __CID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Parses the whole stream as one JSON value; on any read or parse error it prints the stack
     * trace and returns null. The stream is not closed here, so the caller keeps ownership of it.
     */
    public JsonElement getJsonElementForGson(InputStream is) {
        JsonElement json = null;

        try {
            json = jsonParser.parse(new InputStreamReader(is));

        } catch(Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Works like the stream overload but fails silently: malformed text yields null with nothing
     * logged.
     */
    public JsonElement getJsonElementForGson(String js) {
        JsonElement json = null;

        try {
            json = jsonParser.parse(js);
        } catch(Exception ex) {

        }

        return json;
    }

    /**
     * Uses fixed settings rather than environment ones: it passes 1 where requestCmsBase passes
     * its retry count and 5000 ms for both timeout arguments, with no signing and no extra
     * headers.
     */
    public synchronized HttpResponse requestPushBase(String baseUrl, String[] names, Object[] values, String charset, String key, org.apache.http.Header[] headers) {
        return request(baseUrl, names, values, 1, charset, key, null, -1
                , 1, 5000, 5000, headers);
    }

    /**
     * Flattens the map into parallel name and value arrays in the map's key iteration order and
     * delegates to the array overload. A null map is passed on as null arrays, which that overload
     * treats as no parameters.
     */
    public synchronized HttpResponse requestCmsBase(String baseUrl, Map<String, Object> map, String charset, String key, org.apache.http.Header[] headers) {
        if (map == null) {
            return requestCmsBase(baseUrl, null, null, charset, key, headers);
        }
        else {
            ArrayList<String> nameArr = new ArrayList<String>();
            ArrayList<Object> valueArr = new ArrayList<Object>();

            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {
                String key_ = it.next();
                Object obj = map.get(key_);
                nameArr.add(key_);
                valueArr.add(obj);
            }

            int namesize = nameArr.size();

            String[] names = new String[namesize];
            nameArr.toArray(names);

            Object[] values = valueArr.toArray();

            return requestCmsBase(baseUrl, names, values, charset, key, headers);
        }
    }

    public synchronized HttpResponse requestCmsBase(String baseUrl, String[] names, Object[] values, String charset, String key, org.apache.http.Header[] headers) {
        // Timeouts come from the environment in seconds; a configured 10 becomes 10000 ms for both
        // timeout arguments passed to request.
        AppEnvironment env = AppEnvironmentFactory.getDefaultEnvironment();
        String googleStatKey = env.getGoogleStatKey();
        int retrial = env.getUmmsRetrial();
        int timeout = env.getUmmsTimeout() * 1000;

        // Null names means no caller parameters; both arrays become empty so that the length
        // arithmetic below stays valid.
        if (names == null) {
            names = new String[]{};
            values = new Object[]{};
        }

        // Copies the caller's headers into an array one slot longer, so the gzip Accept-Encoding
        // header can go last without changing the caller's array; two headers in give three out.
        org.apache.http.Header[] modifiedHeaders = null;
        if (headers == null) {
            modifiedHeaders = new org.apache.http.Header[1];
        }
        else {
            modifiedHeaders = new org.apache.http.Header[headers.length+1];
            System.arraycopy(headers, 0, modifiedHeaders, 0, headers.length);
        }

        modifiedHeaders[modifiedHeaders.length-1] = new BasicHeader("Accept-Encoding", "gzip");

        HttpResponse resp = null;

        // The key is re-read on every call, so a change in the environment takes effect on the
        // next request.
        apiKey = AppEnvironmentFactory.getDefaultEnvironment().getCmsApiKey();
        String url = baseUrl;

        try {
            // With no URL or no key nothing is sent and the method returns null.
            if (url != null && url.length() > 0 && apiKey != null) {
                // Signs with a millisecond timestamp, whereas the K, log, SNS and BBS paths pass
                // seconds.
                String signedUrl = UrlSigner.sign(url, apiKey, System.currentTimeMillis());
                // The signer's pairs follow the '?', and each pair must contain '=' for the
                // substring calls below to succeed.
                int equalIdx = signedUrl.indexOf("?");
                String[] splitedParams = signedUrl.substring(equalIdx +1).split("&");

                // Slots hold the caller's names, then the signer's pairs, then two final slots.
                // With names {"id"} and a signed query a=1&b=2 the array has 1+2+2 = 5 entries:
                // id, a, b, __tid, __cid.
                String[] plusNames = new String[names.length + splitedParams.length + 2];
                Object[] plusValues = new Object[plusNames.length];

                System.arraycopy(names, 0, plusNames, 0, names.length);
                System.arraycopy(values, 0, plusValues, 0, values.length);

                // Stops two short of the end and skips indices that already hold caller names, so
                // only the signer's pairs are filled here, with spaces in their values turned back
                // into '+'.
                for (int mm = 0; mm < plusNames.length-2; mm++) {
                    if (mm >= names.length) {

                        String splitedParam = splitedParams[mm - names.length];

                        String plusParamName = "";
                        String plusParamValue = "";

                        int splitIdx = splitedParam.indexOf("=");

                        plusParamName = splitedParam.substring(0, splitIdx);
                        plusParamValue = splitedParam.substring(splitIdx + 1);
                        plusParamValue = plusParamValue.replaceAll(" ", "+");

                        plusNames[mm] = plusParamName;
                        plusValues[mm] = plusParamValue;
                    }
                }

                plusNames[plusNames.length-2] = "__tid";
                plusValues[plusValues.length-2] = googleStatKey;
                plusNames[plusNames.length-1] = "__cid";
                plusValues[plusValues.length-1] = __CID;

                StringBuilder urlBuilder = new StringBuilder(url);

                // When caller parameters exist, the base URL plus those UTF-8 encoded parameters
                // is signed again, so the signature covers them, and this second signed URL
                // replaces the first.
                if (urlBuilder.length() > 0 && plusNames.length > 0
                        && names.length > 0 && values.length > 0) {
                    try {
                        urlBuilder.append("?");
                        urlBuilder.append(URLEncoder.encode(names[0], "utf-8"));
                        urlBuilder.append("=");
                        urlBuilder.append(URLEncoder.encode(values[0].toString(), "utf-8"));

                        for (int i = 1; i < names.length; i++) {
                            urlBuilder.append("&");
                            urlBuilder.append(URLEncoder.encode(names[i], "utf-8"));
                            urlBuilder.append("=");
                            urlBuilder.append(URLEncoder.encode(values[i].toString(), "utf-8"));
                        }

                        String urlForEncode = urlBuilder.toString();

                        // A fresh timestamp is taken here, so it can differ from the one used in
                        // the first signature.
                        String signedUrlForEncode = UrlSigner.sign(urlForEncode, apiKey, System.currentTimeMillis());

                        signedUrl = signedUrlForEncode;

                    } catch(Exception e) {
                        // If encoding or signing fails, the first signed URL, which lacks the
                        // caller's parameters, is sent instead.
                        BaseLog.e(e);
                    }
                }

                // The caller's and the signer's parameters are already inside the signed URL;
                // __tid and __cid, the last two slots, go as the request's own parameters.
                resp = request(signedUrl, Arrays.copyOfRange(plusNames, plusNames.length-2, plusNames.length)
                        , Arrays.copyOfRange(plusValues, plusValues.length-2, plusValues.length), 1, charset, key, null, -1
                        , retrial, timeout, timeout, modifiedHeaders);

            }
        } catch(NoSuchAlgorithmException e) {
            // A missing hash algorithm is only logged; resp stays null.
            BaseLog.e(e);
        }

        return resp;
    }

    /**
     * Signs url, not baseUrl, with the given salt and a seconds timestamp, copies each name=value
     * pair of the signed query into paramMap (overwriting same-named entries), and sends paramMap
     * to baseUrl. paramMap must be non-null when url and salt are given, and the caller's map is
     * changed in place.
     */
    public synchronized HttpResponse requestKBase(String baseUrl
            , Map<String, Object> paramMap, String charset, String key, String url, String salt, org.apache.http.Header[] headers) {

        AppEnvironment env = AppEnvironmentFactory.getDefaultEnvironment();
        int retrial = env.getKRetrial();
        int timeout = env.getKTimeout() * 1000;

        try {
            if (url != null && salt != null) {
                String signedUrl = UrlSigner.sign(url, salt, System.currentTimeMillis()/1000);
                int equalIdx = signedUrl.indexOf("?");
                String[] splitedParams = signedUrl.substring(equalIdx +1).split("&");

                for (int i = 0; i < splitedParams.length; i++) {
                    String plusParamName = "";
                    String plusParamValue = "";

                    String splitedParam = splitedParams[i];
                    int splitIdx = splitedParam.indexOf("=");

                    plusParamName = splitedParam.substring(0, splitIdx);
                    plusParamValue = splitedParam.substring(splitIdx + 1);
                    plusParamValue = plusParamValue.replaceAll(" ", "+");

                    paramMap.put(plusParamName, plusParamValue);
                }
            }
        } catch(NoSuchAlgorithmException e) {
            BaseLog.e(e);
        }

        // If url or salt is null, or signing fails, paramMap is sent without the signer's pairs.
        HttpResponse resp = request(baseUrl, paramMap, 1, charset, key, headers, retrial
                , timeout, timeout);
        return resp;

    }

    /**
     * Signs the same way as requestKBase but builds and runs the request itself through
     * mRequestMaker and getResponse, then decodes a gzip body; failures end in a null return
     * rather than an exception.
     */
    public synchronized HttpResponse requestForLog(String baseUrl
            , Map<String, Object> paramMap, String charset, String key, String url, String salt, org.apache.http.Header[] headers) {

        AppEnvironment env = AppEnvironmentFactory.getDefaultEnvironment();
        int timeout = env.getKTimeout() * 1000;

        HttpRequestBase request;

        // any failure while preparing the request yields no response
        try {
            if (url != null && salt != null) {
                String signedUrl = UrlSigner.sign(url, salt, System.currentTimeMillis()/1000);
                int equalIdx = signedUrl.indexOf("?");
                String[] splitedParams = signedUrl.substring(equalIdx +1).split("&");

                for (int i = 0; i < splitedParams.length; i++) {
                    String plusParamName = "";
                    String plusParamValue = "";

                    String splitedParam = splitedParams[i];
                    int splitIdx = splitedParam.indexOf("=");

                    plusParamName = splitedParam.substring(0, splitIdx);
                    plusParamValue = splitedParam.substring(splitIdx + 1);
                    plusParamValue = plusParamValue.replaceAll(" ", "+");

                    paramMap.put(plusParamName, plusParamValue);
                }
            }

            // Flattens paramMap, now including the signer's pairs, into parallel arrays in key
            // iteration order.
            ArrayList<String> nameArr = new ArrayList<String>();
            ArrayList<Object> valueArr = new ArrayList<Object>();

            Iterator<String> it = paramMap.keySet().iterator();
            while(it.hasNext()) {
                String key_ = it.next();
                Object obj = paramMap.get(key_);
                nameArr.add(key_);
                valueArr.add(obj);
            }

            String[] names = new String[nameArr.size()];
            nameArr.toArray(names);

            Object[] values = valueArr.toArray();

            // These checks throw inside the try, so a null baseUrl or an unavailable network
            // returns null through the catch below.
            if (baseUrl == null ) {
                throw new IllegalArgumentException("URL can not be null.");
            }

            if (isNetworkAvailable()==false) {
                throw new IllegalStateException("Network is not available");
            }

            ensureRouteToHost(baseUrl, null);

            request = mRequestMaker.getRequest(baseUrl, names, values, 1, charset, headers, "utf-8");
        } catch(Exception e) {
            return null;
        }

        HttpResponse response = null;

        // Protocol, state and I/O errors are swallowed and leave response null, which the check
        // below returns; any other exception returns null directly.
        try {
            response = getResponse(request, null, 0, timeout, timeout);
        } catch (ClientProtocolException cpex) {

        } catch (IllegalStateException ipex) {

        } catch (IOException ioex) {

        } catch (Exception ex) {
            return null;
        }

        if (response == null) {
            return response;
        }

        try {
            HttpEntity httpEntity = response.getEntity();

            // If any Content-Encoding element is gzip, the entity is replaced by one that inflates
            // the body as it is read, so callers get plain bytes. A body that is not valid gzip
            // makes the GZIPInputStream constructor throw, and the method returns null.
            Header contentEncodingHeader = httpEntity.getContentEncoding();
            if (contentEncodingHeader != null) {
                HeaderElement[] headerElements = contentEncodingHeader.getElements();

                for (int i = 0; i < headerElements.length; i++) {
                    if (headerElements[i].getName().equalsIgnoreCase("gzip")) {
                        GZIPInputStream gis = new GZIPInputStream(httpEntity.getContent());

                        HttpEntity gzipEntity = new InputStreamEntity(gis, httpEntity.getContentLength());

                        response.setEntity(gzipEntity);
                    }
                }
            }
        } catch(Exception e) {
            return null;
        }

        return response;
    }

    /**
     * Base64-encodes url without line wraps and signs that encoding with the CMS API key plus a
     * fixed suffix and a seconds timestamp. It then sends the encoding as user, together with the
     * signer's tstamp and ssign, in a map that is created if paramMap is null. url must be
     * non-null.
     */
    public synchronized HttpResponse requestKSNS(String baseUrl
            , Map<String, Object> paramMap, String charset, String key, String url, org.apache.http.Header[] headers) {

        AppEnvironment env = AppEnvironmentFactory.getDefaultEnvironment();
        int retrial = env.getKRetrial();
        int timeout = env.getKTimeout() * 1000;

        String salt = AppEnvironmentFactory.getDefaultEnvironment().getCmsApiKey();

        String encoded = Base64.encodeToString(url.getBytes(), Base64.NO_WRAP);

        try {
            // The check is on the apiKey field, not on salt; the field is non-null after
            // construction unless a CMS call stored a null key.
            if (encoded != null && apiKey != null) {
                String signedUrl = UrlSigner.sign(encoded, salt + "SALT_PLACEHOLDER", System.currentTimeMillis()/1000);
                Uri parsed = Uri.parse(signedUrl);

                String tstamp = parsed.getQueryParameter("tstamp");
                String ssign = parsed.getQueryParameter("ssign");

                // ssign must be present in the signed URL: a null value makes replaceAll throw a
                // NullPointerException, which the catch below does not handle. Spaces are turned
                // back into '+'.
                ssign = ssign.replaceAll(" ", "+");

                if(paramMap == null) {
                    paramMap = new HashMap<String, Object>();
                }

                paramMap.put("user", encoded);
                paramMap.put("tstamp", tstamp);
                paramMap.put("ssign", ssign);
            }
        } catch(NoSuchAlgorithmException e) {
            BaseLog.e(e);
        }

        HttpResponse resp = request(baseUrl, paramMap, 1, charset, key, headers, retrial
                , timeout, timeout);
        return resp;
    }

    /**
     * Signs baseUrl itself with salt and a seconds timestamp, wraps the resulting tstamp and
     * ssign, plus userInfo when given, in an SSOData object, and sends it as JSON in the sso
     * parameter. paramMap must be non-null when signing runs; without salt it is sent unchanged.
     */
    public synchronized HttpResponse requestBBS(String baseUrl, Map<String, Object> paramMap, String charset, String key, UserInfo userInfo, String salt, org.apache.http.Header[] headers) {

        AppEnvironment env = AppEnvironmentFactory.getDefaultEnvironment();
        int retrial = env.getKRetrial();
        int timeout = env.getKTimeout() * 1000;

        String url = baseUrl;

        try {
            if (url != null && salt != null) {
                String signedUrl = UrlSigner.sign(url, salt, System.currentTimeMillis()/1000);
                Uri parsed = Uri.parse(signedUrl);

                String tstamp = parsed.getQueryParameter("tstamp");
                String ssign = parsed.getQueryParameter("ssign");

                ssign = ssign.replaceAll(" ", "+");

                SSOData ssoData = new SSOData(tstamp, ssign);

                if(userInfo != null) {
                    ssoData.setUserInfo(userInfo);
                }

                String jsonSSO = new Gson().toJson(ssoData);

                paramMap.put("sso", jsonSSO);
            }
        } catch(NoSuchAlgorithmException e) {
            BaseLog.e(e);
        }

        HttpResponse resp = request(baseUrl, paramMap, 1, charset, key, headers, retrial
                , timeout, timeout);
        return resp;
    }

    /**
     * Sends paramMap unchanged with the K retry count and timeout; no signing happens on this
     * path.
     */
    public synchronized HttpResponse requestBBSArticle(String baseUrl, Map<String, Object> paramMap, String charset, String key, UserInfo userInfo, String salt, org.apache.http.Header[] headers) {

        AppEnvironment env = AppEnvironmentFactory.getDefaultEnvironment();
        int retrial = env.getKRetrial();
        int timeout = env.getKTimeout() * 1000;

        HttpResponse resp = request(baseUrl, paramMap, 1, charset, key, headers, retrial
                , timeout, timeout);
        return resp;
    }

    /**
     * Works like requestBBSArticle but with the personal retry count and timeout; a configured 5
     * seconds becomes 5000 ms.
     */
    public synchronized HttpResponse requestPersonal(String baseUrl, Map<String, Object> paramMap, String charset, String key, org.apache.http.Header[] headers) {

        AppEnvironment env = AppEnvironmentFactory.getDefaultEnvironment();
        int retrial = env.getPersonalRetrial();
        int timeout = env.getPersonalTimeout() * 1000;

        HttpResponse resp = request(baseUrl, paramMap, 1, charset, key, headers, retrial
                , timeout, timeout);
        return resp;
    }

}
