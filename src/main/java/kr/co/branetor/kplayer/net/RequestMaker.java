/*
 * Builds Apache HttpClient request objects for GET, POST and PUT from parallel key and value
 * arrays. Each request gets a User-Agent that the constructor builds once from the WebView default
 * string plus device and app details. getRequest picks a builder by method name. GET puts the
 * pairs in the query string, while POST and PUT put them in a URL-encoded or multipart body made
 * by makeEntity. addHeader applies the caller's headers first and then sets Accept-Charset and the
 * built User-Agent on top, and responseCharset serves both for encoding parameters and as the
 * Accept-Charset value.
 */
package kr.co.branetor.kplayer.net;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.R;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.AbstractContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

public class RequestMaker {

	/**
	 * Built once in the constructor and set on every request that passes through addHeader; it
	 * stays null when the constructor gets a null context.
	 */
	private String userAgent;
	private Context mContext;
	private WebView webView;

	/**
	 * Values for entityType; any other value makes makeEntity return null, so POST and PUT then go
	 * out without a body.
	 */
	public static final int ENTITY_URL_ENCODED_FORM = 1;
	public static final int ENTITY_MULTIPART = 2;

	public RequestMaker(Context context) {
		this.mContext = context;
		if (mContext != null) {

			// The WebView is made only to read its default user-agent string and is destroyed
			// right after reading it.
			webView = new WebView(mContext);
			// Safe Browsing is switched off only on API levels above 26.
			if (Build.VERSION.SDK_INT > 26) {
				webView.getSettings().setSafeBrowsingEnabled(false);
			}

			String userAgentString = webView.getSettings().getUserAgentString();
			webView.destroy();
			webView = null;
			// Joins the parts with slashes, giving '<WebView
			// agent>/mobile/android/<model>/<device>/<OS release>/<app name>/<version name>'.
			this.userAgent = String.format("%s/mobile/android/%s/%s/%s/%s/%s",
					userAgentString, Build.MODEL, Build.DEVICE,
					Build.VERSION.RELEASE, context.getString(R.string.app_name), AppUtils.getVersionName());

			BaseLog.d("User-Agent = "+userAgent);
		}
	}

	public HttpRequestBase getRequest(String sUrl, String[] sKey, Object[] sValue, int entityType,
			String method, Header[] headers, String responseCharset) {
		// A method other than null, GET, POST, PUT or GET2 matches no branch, and the caller gets
		// null. Only POST and PUT read entityType.
		HttpRequestBase httpRequestBase = null;
		if (method == null || method.equals("GET")) {
			// Get
			httpRequestBase = makeHttpGet(sKey, sValue, sUrl, headers, responseCharset);
		} else if (method.equals("POST")) {
			httpRequestBase = makeHttpPost(sKey, sValue, sUrl, entityType, headers, responseCharset);
		} else if (method.equals("PUT")) {
			httpRequestBase = makeHttpPut(sKey, sValue, sUrl, entityType, headers, responseCharset);
		} else if (method.equals("GET2")) {
			httpRequestBase = makeHttpGet2(sKey, sValue, sUrl, headers, responseCharset);
		}
		return httpRequestBase;
	}

	// -----------------------------------------------------------------------
	// Http Get
	// -----------------------------------------------------------------------
	private HttpGet makeHttpGet(String sKey[], Object sValue[], String sUrl,
			Header[] headers, String responseCharset) {
		StringBuilder sb = new StringBuilder(sUrl);
		HttpGet httpGet = null;
		// With no parameters the URL is used unchanged and only the caller's headers are set;
		// Accept-Charset and the built User-Agent are not added on this path.
		if (sKey == null || sKey.length == 0) {
			httpGet = new HttpGet(sUrl);
			if (headers != null) {
				httpGet.setHeaders(headers);
			}
			return httpGet;
		}

		try {
			// Parameter
			// Keys and values are encoded with responseCharset. For example, keys {"a","b"} and
			// values {1,"x y"} give url?a=1&b=x+y, or url?q=0&a=1&b=x+y on a url with a query. A key
			// with a null value is left out.
			int length = sKey.length;
			for (int i = 0; i < length; i++) {
				if (sValue[i] == null)
					continue;
				sb.append(sb.indexOf("?") < 0 ? "?" : "&")
						.append(URLEncoder.encode(sKey[i], responseCharset))
						.append("=")
						.append(URLEncoder.encode(sValue[i].toString(), responseCharset));
			}

			httpGet = new HttpGet(sb.toString());
			addHeader(httpGet, headers, responseCharset);

		} catch (Exception e) {
			BaseLog.e(e);
			httpGet = new HttpGet(sUrl);
			addHeader(httpGet, headers, responseCharset);
		}
		return httpGet;
	}

	/**
	 * Builds a GET on the URL exactly as given: the keys and values are not read, and only the
	 * caller's headers are set, without Accept-Charset or the built User-Agent.
	 */
	private HttpGet makeHttpGet2(String sKey[], Object sValue[], String sUrl,
			Header[] headers,String responseCharset) {

		HttpGet httpGet = new HttpGet(sUrl);
		if (headers != null) {
			httpGet.setHeaders(headers);
		}
		return httpGet;
	}

	/**
	 * setHeaders replaces every header on the request, so it has to run first; running it later
	 * would wipe Accept-Charset and User-Agent. Any User-Agent in the caller's headers is removed
	 * and replaced by the one built in the constructor.
	 */
	private void addHeader(HttpRequest request, Header[] headers, String responseCharset) {
		if (headers != null){
			request.setHeaders(headers);
		}

		request.addHeader("Accept-Charset", responseCharset);
		request.removeHeaders("User-Agent");
		request.setHeader("User-Agent", userAgent);

	}

	// -----------------------------------------------------------------------
	// Http Post
	// -----------------------------------------------------------------------
	private HttpPost makeHttpPost(String sKey[], Object sValue[], String sUrl, int entityType, 
			Header[] headers,String responseCharset) {
		HttpPost httpPost = new HttpPost(sUrl);
		// Headers are applied before the parameter check, so a POST without a body still carries
		// Accept-Charset and the User-Agent.
		addHeader(httpPost, headers, responseCharset);

		if (sKey == null || sKey.length == 0) {
			return httpPost;
		}

		HttpEntity entity = makeEntity(sKey, sValue, entityType, responseCharset);
		if (entity instanceof MultipartEntity) {
			httpPost.setHeader("ENCTYPE", "multipart/form-data");
		}
		// A null entity, from an unknown entityType or a rejected charset, leaves the request
		// without a body.
		httpPost.setEntity(entity);

		return httpPost;
	}

	private HttpPut makeHttpPut(String sKey[], Object sValue[], String sUrl, int entityType, 
			Header[] headers,String responseCharset) {
		// Mirrors makeHttpPost step for step, with PUT as the method.
		HttpPut httpPut = new HttpPut(sUrl);
		addHeader(httpPut, headers, responseCharset);

		if (sKey == null || sKey.length == 0) {
			return httpPut;
		}

		HttpEntity entity = makeEntity(sKey, sValue, entityType, responseCharset);
		if (entity instanceof MultipartEntity) {
			httpPut.setHeader("ENCTYPE", "multipart/form-data");
		}
		httpPut.setEntity(entity);

		return httpPut;
	}

	/**
	 * Returns null for an entityType other than the two constants, or when the charset name is
	 * rejected with UnsupportedEncodingException. Values are read by key index, so sValue must be
	 * at least as long as sKey.
	 */
	private HttpEntity makeEntity(String sKey[], Object sValue[], int entityType, String responseCharset) {
		HttpEntity httpEntity = null;
		try {
			switch (entityType) {
			// Multipart form
			case ENTITY_MULTIPART:
				MultipartEntity entity = new MultipartEntity(
						HttpMultipartMode.BROWSER_COMPATIBLE);

				for (int i = 0; i < sKey.length; i++) {
					AbstractContentBody cb = null;
					// File values become file parts; every other value becomes a text part from
					// its toString(), encoded in responseCharset.
					if (sValue[i] instanceof File) {
						cb = new FileBody((File) sValue[i]);
					} else {
						cb = new StringBody(sValue[i].toString(),
								Charset.forName(responseCharset));
					}
					entity.addPart(sKey[i], cb);
				}
				httpEntity = entity;
				break;
			// Params
			case ENTITY_URL_ENCODED_FORM:
				List<NameValuePair> pairs = makePairs(sKey, sValue);
				httpEntity = new UrlEncodedFormEntity(pairs, responseCharset);
				break;
			}

		} catch (UnsupportedEncodingException e) {
			BaseLog.e(e);
		}
		return httpEntity;
	}

	/**
	 * Keeps key order and duplicate keys, and turns a null value into an empty string: keys
	 * {"a","b"} with values {null, 2} give a= and b=2 in the form body.
	 */
	private List<NameValuePair> makePairs(String[] sKey, Object[] sValue) {
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		for (int i = 0; i < sKey.length; i++) {
			Object value = sValue[i];
			nvp.add(new BasicNameValuePair(sKey[i], value == null ? "" : value
					.toString()));
		}
		return nvp;
	}
}
