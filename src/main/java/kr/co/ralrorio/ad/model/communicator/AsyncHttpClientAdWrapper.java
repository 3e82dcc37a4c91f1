/*
 * Wraps one AsyncHttpClient for fetching ad data by HTTP GET and reports each result through the
 * listener held by an AsyncHttpClientTransaction. The constructor sets the timeouts, turns off
 * library retries and adds the charset, user-agent and cookie headers once, so they apply to every
 * later request. request, requestDocument and requestBitmap each choose a response handler (raw
 * bytes, parsed XML Document or decoded Bitmap) and pass it to the shared get. That get checks
 * connectivity, tries the primary URL and, on failure, the backup URL once. Errors thrown before a
 * request starts are stored on the transaction and the listener is not called.
 */
package kr.co.ralrorio.ad.model.communicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * AsyncHttp Client wrapped class for VAST 2.0 AD Client
 */
public class AsyncHttpClientAdWrapper {
    /**
     * One client serves every request from this wrapper, so the headers and timeouts set on it are
     * shared by all of them.
     */
    private AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Used for the cookie store and for connectivity checks; when it is null, isNetworkAvailable
     * treats the network as available.
     */
    private Context context;

    /** Public constructor. */
    public AsyncHttpClientAdWrapper(Context context, Integer timeout) {
        this.context = context;
        PersistentCookieStore cookieStore = new PersistentCookieStore(this.context);

        // Setting for same session client
        client.setCookieStore(cookieStore);

        // A null timeout falls back to the default. Max retries is 0, so a failed request goes
        // straight to onFailure and the backup-URL path without being retried by the library.
        if (timeout != null) {
            client.setTimeout(timeout);
            client.setMaxRetriesAndTimeout(0, timeout);
        } else {
            client.setTimeout(Vast2StaticVariables.HTTP_TIMEOUT_MILLI_SECS);
            client.setMaxRetriesAndTimeout(0, Vast2StaticVariables.HTTP_TIMEOUT_MILLI_SECS);
        }

        // Headers added here go on every request this client sends.
        client.addHeader("Accept-Charset", Vast2StaticVariables.HTTP_CHARSET);
        client.addHeader("User-Agent", System.getProperty("http.agent"));

        // Each stored cookie is added as "name=value; "; null entries are skipped. Cookies a=1 and
        // b=2 give "a=1; b=2; ".
        List<Cookie> cookies = cookieStore.getCookies();
        String tokenString = "";
        for (Cookie cookie : cookies) {
            if (cookie != null) {
                tokenString += cookie.getName() + "=" + cookie.getValue() + "; ";
            }
        }

        // Get Cookie values and set headers
        CookieManager manager = CookieManager.getInstance();
        String tempCookieString = manager.getCookie(Vast2StaticVariables.CookieLogin.COOKIE_DOMAIN);

        // When the WebView holds no cookie for that domain, no Cookie header is added at all, even
        // if the persistent store holds cookies.
        if (tempCookieString != null) {
            // The WebView cookie string is appended whole. With "t=abc" the header becomes
            // "a=1; b=2; t=abc".
            tokenString += tempCookieString;
            client.addHeader("Cookie", tokenString);
        }

    }

    /**
     * Only the method "GET" is accepted. Any other method, or an exception while starting the
     * request such as no network, is stored through setException and the listener is not called.
     */
    public void request(final AsyncHttpClientTransaction transaction) {
        try {
            if (transaction.getMethod().equals("GET")) get(transaction);
            else throw new Exception("the method is wrong. please check up the requested method.");
        } catch (Exception e) {
            transaction.setException(e);
        }
    }

    /**
     * Same dispatch as request, but the response body is parsed as XML before the listener sees
     * it.
     */
    public void requestDocument(final AsyncHttpClientTransaction transaction) {
        try {
            if (transaction.getMethod().equals("GET")) getDocument(transaction);
            else throw new Exception("the method is wrong. please check up the requested method.");
        } catch (Exception e) {
            transaction.setException(e);
        }
    }

    public void requestBitmap(final AsyncHttpClientTransaction transaction) {
        // This resets the shared client's timeout to the default, and the new value stays in
        // effect for later requests through this wrapper. The retry timeout set in the constructor
        // is left as it was. No method check is made on this path.
        client.setTimeout(Vast2StaticVariables.HTTP_TIMEOUT_MILLI_SECS);
        try {
            getBitmap(transaction);
        } catch (Exception e) {
            transaction.setException(e);
        }
    }

    /**
     * Shared sender for all three fetch paths. It throws before sending when there is no network,
     * and the public callers turn that into setException. The returned handle covers only the
     * primary request, not a backup request started from onFailure.
     */
    private RequestHandle get(final AsyncHttpClientTransaction transaction, final AsyncHttpResponseHandler requestHandler) {
        if (!isNetworkAvailable()) {
            throw new IllegalStateException("Network is not available!");
        }

        RequestHandle handle = client.get(transaction.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                requestHandler.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte [] response, Throwable error) {
                // fall back to the backup URL when the primary request fails
                if (transaction.getBackupUrl() != null) {
                    // Only one fallback attempt is made. If the backup fails, its own status,
                    // headers and error go straight to the caller's handler.
                    client.get(transaction.getBackupUrl(), new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                            requestHandler.onSuccess(statusCode, headers, response);
                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                            requestHandler.onFailure(statusCode, headers, response, error);
                        }
                    });
                } else {
                    requestHandler.onFailure(statusCode, headers, response, error);
                }
            }
        });
        return handle;
    }

    private RequestHandle get(final AsyncHttpClientTransaction transaction) {
        return get(transaction, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    // With no listener, the response is dropped and nothing is recorded on the
                    // transaction.
                    if (transaction.getListener() == null) return;

                    transaction.setStatusCode(statusCode);
                    transaction.setHeaders(headers);
                    transaction.setResponse(response);
                    transaction.getListener().onSuccess(transaction);
                } catch (Exception e) {
                    transaction.setException(e);
                    transaction.getListener().onFailure(transaction);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                if (transaction.getListener() == null) return;

                transaction.setStatusCode(statusCode);
                transaction.setHeaders(headers);
                transaction.setResponse(response);
                transaction.setException(error);
                transaction.getListener().onFailure(transaction);
            }
        });
    }

    private RequestHandle getDocument(final AsyncHttpClientTransaction transaction) {
        return get(transaction, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    if (transaction.getListener() == null) return;

                    transaction.setStatusCode(statusCode);
                    transaction.setHeaders(headers);
                    transaction.setResponse(response);

                    // A parse failure is reported through onFailure with the status, headers and
                    // raw bytes already set, so the listener can still read what was received.
                    try {
                        Document document = byte2Document(response);
                        transaction.setDocument(document);
                        transaction.getListener().onSuccess(transaction);
                    } catch (Exception e) {
                        transaction.setException(e);
                        transaction.getListener().onFailure(transaction);
                    }
                } catch (Exception e) {
                    transaction.setException(e);
                    transaction.getListener().onFailure(transaction);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                if (transaction.getListener() == null) return;

                transaction.setStatusCode(statusCode);
                transaction.setHeaders(headers);
                transaction.setResponse(response);
                transaction.setException(error);
                transaction.getListener().onFailure(transaction);
            }
        });
    }

    private RequestHandle getBitmap(final AsyncHttpClientTransaction transaction) {
        return get(transaction, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    if (transaction.getListener() == null) return;

                    transaction.setStatusCode(statusCode);
                    transaction.setHeaders(headers);
                    transaction.setResponse(response);
                    // decodeByteArray returns null for bytes it cannot decode, so onSuccess can
                    // run with a null bitmap. A null response body throws here and is reported
                    // through onFailure.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(response, 0, response.length);
                    transaction.setBitmap(bitmap);
                    transaction.getListener().onSuccess(transaction);
                } catch (Exception e) {
                    transaction.setException(e);
                    transaction.getListener().onFailure(transaction);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                if (transaction.getListener() == null) return;

                transaction.setStatusCode(statusCode);
                transaction.setHeaders(headers);
                transaction.setResponse(response);
                transaction.setException(error);
                transaction.getListener().onFailure(transaction);
            }
        });
    }

    /**
     * Parses the whole payload into a namespace-aware DOM with entity-reference expansion and
     * external general and parameter entities turned off. If the platform parser rejects those
     * features, the catch lets parsing go ahead without them. Malformed XML reaches the caller as
     * a SAXException, which getDocument reports through onFailure.
     */
    private Document byte2Document(byte[] payload) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setNamespaceAware(true);
        documentBuilderFactory.setExpandEntityReferences(false);
        try {
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // the platform parser may not support these features
        }
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        Document document = null;
        document = documentBuilder.parse(new ByteArrayInputStream(payload));
        return document;
    }

    /** check whether you get internet in device or not */
    private boolean isNetworkAvailable() {
        // Without a context, connectivity cannot be checked, so the request is allowed to go
        // ahead.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // No active network at all counts as unavailable.
            if (networkInfo == null) {
                return false;
            }

            return networkInfo.isAvailable();
        }

        return true;
    }
}
