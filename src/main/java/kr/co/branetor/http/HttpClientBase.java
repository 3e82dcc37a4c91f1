package kr.co.branetor.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.protocol.HttpContext;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.branetor.kplayer.net.RequestMaker;

/**
 * The old app's HTTP client (Apache HttpClient): builds a request with RequestMaker and runs it
 * with time-outs, trying again on I/O errors as many times as asked.
 */
public class HttpClientBase {
	private static final String TAG = "HttpClientBase";
	protected final Context mContext;
	protected RequestMaker mRequestMaker;
	private final CloseableHttpClient client = HttpClientBuilder.create().build();
	private boolean logging;

	public HttpClientBase(Context context) {
		mContext = context;
		mRequestMaker = new RequestMaker(context);
	}

	public void setLogging(boolean logging) {
		this.logging = logging;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = mContext != null ? (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
		if (cm == null) {
			return true;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Older Android needed a route to the host over the mobile network before a request; the
	 * system routes by itself now, so only the address is checked.
	 */
	public void ensureRouteToHost(String url, Object networkType) {
		if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
			throw new IllegalArgumentException("Not an HTTP address: " + url);
		}
	}

	/** Runs the request; on an I/O error tries again up to retrial more times. */
	public HttpResponse getResponse(HttpRequestBase request, HttpContext context, int retrial, int connectTimeout, int readTimeout) throws IOException {
		RequestConfig.Builder config = RequestConfig.custom();
		if (connectTimeout > 0) {
			config.setConnectTimeout(connectTimeout).setConnectionRequestTimeout(connectTimeout);
		}
		if (readTimeout > 0) {
			config.setSocketTimeout(readTimeout);
		}
		request.setConfig(config.build());
		IOException last = null;
		for (int attempt = 0; attempt <= Math.max(0, retrial); attempt++) {
			try {
				if (logging) {
					Log.d(TAG, request.getMethod() + " " + request.getURI());
				}
				return client.execute(request, context);
			} catch (IOException e) {
				last = e;
			}
		}
		throw last;
	}

	/**
	 * Sends names/values with the method (GET, POST, PUT) and headers; tries retrial times in all,
	 * waiting retryDelayMillis between tries (none when it is 0 or less). Null when it fails.
	 */
	public HttpResponse request(String url, String[] names, Object[] values, int entityType, String method, String key,
			HttpContext context, int retryDelayMillis, int retrial, int connectTimeout, int readTimeout, Header[] headers) {
		if (url == null || !isNetworkAvailable()) {
			return null;
		}
		HttpRequestBase request = mRequestMaker.getRequest(url, names, values, entityType, method, headers, "utf-8");
		if (request == null) {
			return null;
		}
		for (int attempt = 0; attempt < Math.max(1, retrial); attempt++) {
			try {
				return getResponse(request, context, 0, connectTimeout, readTimeout);
			} catch (IOException e) {
				if (logging) {
					Log.w(TAG, key + ": " + e);
				}
				if (retryDelayMillis > 0) {
					try {
						Thread.sleep(retryDelayMillis);
					} catch (InterruptedException ie) {
						Thread.currentThread().interrupt();
						return null;
					}
				}
			}
		}
		return null;
	}

	public HttpResponse request(String url, Map<String, Object> params, int entityType, String method, String key,
			Header[] headers, int retrial, int connectTimeout, int readTimeout) {
		List<String> names = new ArrayList<>();
		List<Object> values = new ArrayList<>();
		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				names.add(entry.getKey());
				values.add(entry.getValue());
			}
		}
		return request(url, names.toArray(new String[0]), values.toArray(), entityType, method, key, null, -1,
				retrial, connectTimeout, readTimeout, headers);
	}

	/** A pull parser over an XML answer (UTF-8). */
	public XmlPullParser getXmlPullParser(InputStream in) throws XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		return parser;
	}
}
