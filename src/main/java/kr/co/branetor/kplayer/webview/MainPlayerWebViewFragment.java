/*
 * Hosts a WebView that shows the player screen's companion web page and links it with the native
 * app in both directions. On every resume, loadUrl rebuilds the page from the argument bundle: a
 * GET, or a POST whose body carries URL-encoded user-info JSON. onUpdateWebView and
 * onUpdateWebData either pick a sub-menu URL to load or push play details to the open page.
 * Native-to-page messages go through sendJavascript, which queues a javascript: call with a quoted
 * JSON string; sendResponseForJS turns action Intents into those calls. Page-to-native requests
 * arrive at requestUserAction on the "mykapp" interface, which answers only while pageUrl is an
 * app page and dispatches on the JSON "type". Two AsyncTasks register the push device and then set
 * its toggles, and afterwards refresh the page's user info.
 */
package kr.co.branetor.kplayer.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.comm.Constants;
import kr.co.branetor.kplayer.Fragment.BaseFragment;
import kr.co.branetor.kplayer.Fragment.MainFragment;
import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.WebViewActivity;
import kr.co.branetor.kplayer.dialog.KAlertDialog2;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Segment;
import kr.co.branetor.kplayer.view.HeartThread;
import kr.co.branetor.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MainActivity.BackListener so the page can take over the back key: the "backkey"
 * request registers this fragment with MainActivity, and onBack then forwards one back press to
 * the page before releasing the listener.
 */
public class MainPlayerWebViewFragment extends MainFragment implements MainActivity.BackListener {
    public static final String TAG = "MainPlayerWebViewFragment";

    /**
     * Argument bundle whose keys url, type, value, option and userinfo drive loadUrl; it is read
     * again on every onResume and reload(), so replacing it through updateBundle changes what the
     * next load shows.
     */
    private Bundle mBundle;

    private RelativeLayout mainView;
    private WebView webView;
    private View progress;
    /**
     * Error view that is swapped in for the WebView when a load fails or the page title looks like
     * an error page; onPageStarted hides it again on the next navigation.
     */
    private LinearLayout mErrorimg = null;
    /**
     * One-shot option read by onUpdateWebData: "y" means send a nowplay message to the page, any
     * other non-empty value is loaded as a URL, and both paths clear it to "" after use.
     */
    private String mWparam;
    /**
     * Set only by the page's "livecomment" request and read through getChatVisibility; nothing in
     * this fragment acts on it directly.
     */
    private Boolean chatVisibility = false;
    private volatile String pageUrl; // the page shown (onPageStarted): the script interface serves only the app's own pages

    /**
     * Action strings that sendResponseForJS matches to decide which JSON message goes to the page;
     * ACTION_USER_LOGIN_YN is also raised internally after an app page finishes and after
     * push-setting changes.
     */
    public static final String ACTION_MY_RELOAD = "kr.co.branetor.kplayer.my.reload";                     // 마이케이website 갔다가 돌아오면 리로딩
    public static final String ACTION_USER_LOGIN_YN = "kr.co.branetor.kplayer.user_login_yn";             // 마이케이website 로그인 정보
    public static final String ACTION_USER_CONTINUE_PLAY = "kr.co.branetor.kplayer.continue.play";        // 연속재생
    public static final String ACTION_INLINE_PLAY = "kr.co.branetor.kplayer.inline.play";                 // 인라인 재생
    public static final String ACTION_CHATBAR = "kr.co.branetor.kplayer.live.chatbar";                    // 채팅창 on/off
    /**
     * Static, so it is shared by every instance of this fragment; sendJavascript resets it to
     * false on each call, even when the call then sends nothing.
     */
    public static boolean isSendSchemeProcess;

    /**
     * Creates a new fragment on every call and stores the bundle as its arguments, which
     * onCreateView copies into mBundle; the lock is on the class, so concurrent calls are
     * serialized.
     */
    public static synchronized MainPlayerWebViewFragment getInstance(Bundle bundle) {
        MainPlayerWebViewFragment fragment = new MainPlayerWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the creation arguments are read here; later changes must come through updateBundle,
        // because getArguments is not consulted again.
        mBundle = getArguments();

        // fragment_main_player_webview 레이아웃을 inflate 합니다
        View rootView = inflater.inflate(R.layout.fragment_main_player_webview, container, false);

        // mainView is the parent for the like view added below and the container that the
        // "commentpopup" request adds CommentPopupFragment into (R.id.mainLayout).
        mainView = rootView.findViewById(R.id.mainLayout);
        initWebView(rootView);

        // 좋아요 뷰 생성.
        viewLike = new View(getActivity());
        // A 48dp square anchored to the bottom-right corner; -1 is RelativeLayout.TRUE, and the
        // margins put it 8dp in from the right and 58dp up from the bottom.
        RelativeLayout.LayoutParams layoutParamsLike = new RelativeLayout.LayoutParams(Utils.dpToPx(48), Utils.dpToPx(48));
        layoutParamsLike.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        layoutParamsLike.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        layoutParamsLike.rightMargin = Utils.dpToPx(8);
        layoutParamsLike.bottomMargin = Utils.dpToPx(58);

        viewLike.setLayoutParams(layoutParamsLike);
        // Starts invisible; the "like" request passes this view to a new HeartThread, which
        // receives it as its target.
        viewLike.setVisibility(View.INVISIBLE);
        mainView.addView(viewLike);

        return rootView;
    }

    /**
     * Replaces the bundle without loading anything; the new values take effect on the next
     * onResume or reload() call, both of which go through loadUrl.
     */
    public void updateBundle(Bundle bundle) {
        mBundle = bundle;
    }

    /**
     * Looks up the progress bar, WebView and error image, then configures the WebView's clients,
     * JavaScript bridge and settings; it must run before loadUrl, which assumes webView is set.
     */
    private void initWebView(View rootView) {
        progress = rootView.findViewById(R.id.progressBar);
        webView = rootView.findViewById(R.id.webView);
        mErrorimg = rootView.findViewById(R.id.errorimg);

        try {
            // Remote WebView debugging is turned on only above API 21 and only when BaseLog is not
            // in release mode; any exception is just printed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (!BaseLog.LOG_FOR_RELEASE) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The chrome client replaces the page's JavaScript alert and confirm boxes with app
        // dialogs and answers geolocation prompts; progress updates are ignored because the
        // WebViewClient drives the progress bar.
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                BaseLog.e("WebChromeClient", "onJsAlert :" + "url = " + url);
                KAlertDialog2.Builder kDialog = new KAlertDialog2.Builder(getActivity());
                kDialog.setTitle(R.string.alert_title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setCancelable(false)
                        .create()
                        .show(getActivity().getSupportFragmentManager(), "webViewAlert");

                // Returning true tells the WebView that the app handles the alert, so the page's
                // script waits until the dialog's OK button calls result.confirm(); the dialog is
                // not cancelable, so a button press is the only way out.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {
                BaseLog.e("WebChromeClient", "onJsConfirm :" + " url = " + url);

                KAlertDialog2.Builder kDialog = new KAlertDialog2.Builder(getActivity());
                kDialog.setTitle(R.string.alert_title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The cancel button makes the page's confirm() return false; OK
                                // makes it return true, and because the dialog cannot be dismissed
                                // otherwise, each JsResult is completed exactly once.
                                result.cancel();
                            }
                        }).setCancelable(false)
                        .create()
                        .show(getActivity().getSupportFragmentManager(), "webViewAlert");

                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback
                    callback) {
                // Allows the location request for the asking origin and passes retain=false, so
                // the grant is not remembered and the same callback is consulted again on later
                // requests.
                callback.invoke(origin, true, false);
            }

        };

        // 롱 클릭 막음.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long click stops the WebView's default long-press handling, such
                // as text selection.
                return true;
            }
        });

        webView.setWebChromeClient(webChromeClient);
        // InsideWebViewClient handles the progress bar, error view, HTTP auth, SSL errors and the
        // post-load messages to the page.
        webView.setWebViewClient(new InsideWebViewClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes requestUserAction to page scripts as window.mykapp; the interface itself checks
        // pageUrl, so pages outside the app's own get an empty answer.
        webView.addJavascriptInterface(new mykappJavaScriptInterface(), "mykapp");
        // LOAD_NO_CACHE makes every load go to the network, so each resume-driven reload shows
        // fresh server content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Above API 22, media can start without a user tap, so the page can autoplay.
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Exception ex) {
            BaseLog.e(ex);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets an HTTPS page load some HTTP subresources
            // instead of blocking all mixed content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void loadUrl() {
        if(mBundle != null) {
            // url 로드.
            String url = mBundle.getString("url");
            String type = mBundle.getString("type");
            String value = mBundle.getString("value");
            String option = mBundle.getString("option");
            String userinfo = mBundle.getString("userinfo");

            if ("y".equals(option)) {
                // Returning here keeps the page already on screen; this is how a "norefresh"
                // player request avoids reloading a live page.
                onUpdateWebData(type, value);
                return;
            }

            BaseLog.e(TAG, String.format("loadUrl: %s", url));

            try {
                if (MainApp.app.getMainActivity() != null) {
                    // When a user is logged in, the current user-info JSON from MainActivity
                    // replaces any userinfo in the bundle; if that lookup throws, the bundle's
                    // value is kept.
                    if (MainApp.app.getLoginManager().isLogin()) {
                        userinfo = MainApp.app.getMainActivity().getUserInfoJson().toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!Utils.isObjectEmpty(url)) {
                if (!Utils.isObjectEmpty(userinfo)) {
                    try {
                        // Form-style body; for example userinfo {"a":1} becomes
                        // userinfo=%7B%22a%22%3A1%7D, and "&chatbar=N" is added while
                        // MainActivity's display button is visible and checked.
                        String content = "userinfo=" + URLEncoder.encode(userinfo, "UTF-8");
                        if (MainApp.app.getMainActivity().getDisplayButton() != null && MainApp.app.getMainActivity().getDisplayButton().getVisibility() == View.VISIBLE &&
                                MainApp.app.getMainActivity().getDisplayButton().isChecked()) {
                            content += "&chatbar=N";
                        }
                        // postUrl sends the bytes as the request body; after URL encoding the text
                        // is plain ASCII, so the default charset used by getBytes does not change
                        // it.
                        webView.postUrl(url, content.getBytes());
                    } catch (UnsupportedEncodingException e) {
                        BaseLog.e(e);
                    }
                } else {
                    webView.loadUrl(url);
                }
            } else {
                // When url is empty, option carries the target URL, as requestUserAction stores
                // the built URL there. An empty option, or one not starting with "http", falls
                // back to the fixed error page, which onPageFinished recognises by its URL.
                if (Utils.isObjectEmpty(option) || !(option.startsWith("http") || option.startsWith("https"))) {
                    webView.loadUrl("http://img.service.example/pageerror/");
                } else {
                    if (!Utils.isObjectEmpty(userinfo)) {
                        try {
                            String content = "userinfo=" + URLEncoder.encode(userinfo, "UTF-8");
                            // Same body rule as the url branch: encoded user info, plus
                            // "&chatbar=N" only while the display button is visible and checked.
                            if (MainApp.app.getMainActivity().getDisplayButton() != null && MainApp.app.getMainActivity().getDisplayButton().getVisibility() == View.VISIBLE &&
                                    MainApp.app.getMainActivity().getDisplayButton().isChecked()) {
                                content += "&chatbar=N";
                            }

                            webView.postUrl(option, content.getBytes());
                        } catch (UnsupportedEncodingException e) {
                            BaseLog.e(e);
                        }
                    } else {
                        webView.loadUrl(option);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBack() {
        // A non-null listener means the page asked for the back key: the page gets {"backkey":""}
        // and the listener is cleared, so the page must send backkey "on" again to catch the next
        // press. With no listener, the activity's normal back handling runs.
        if (MainApp.app.getMainActivity().getBackListener() != null) {
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("backkey", "");
                String Json = jsonData.toString();
                sendJavascript(webView, "responseMykUserAction", Json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Clearing happens even if building the JSON failed, so one back press can never be
            // swallowed twice.
            MainApp.app.getMainActivity().setBackListener(null);
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down with the view, so onDestroy later finds webView null and skips
        // its own cleanup.
        if (webView != null) {
            onDestoryWebView();
        }

        // Interrupting the heart thread stops the like animation from outliving the view it was
        // given.
        if (mHeartThread != null) {
            mHeartThread.interrupt();
            mHeartThread = null;
        }

        mainView.removeAllViews();
        super.onDestroyView();
    }

    /**
     * Clears history and cache, loads about:blank to stop the current page and its media, pauses,
     * then destroys the WebView. Nulling the field makes onResume, onPause, reload and loadWebview
     * skip all later WebView work.
     */
    private void onDestoryWebView() {
        webView.clearHistory();
        webView.clearCache(true);
        webView.loadUrl("about:blank");
        webView.onPause();
        webView.removeAllViews();
        webView.destroyDrawingCache();
        webView.destroy();
        webView = null;
    }

    /**
     * Fallback cleanup for a WebView that onDestroyView did not already release.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the WebView while the fragment is paused suspends its timers and media until
        // onResume.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Every resume re-runs loadUrl, so coming back from another screen reloads the page, or
        // re-sends play details when option is "y", using the current mBundle.
        if (webView != null) {
            webView.onResume();
            loadUrl();
        }
        super.onResume();
    }

    /**
     * 웹 페이지의 자바스크립트 함수 호출
     */
    private static void sendJavascript(final WebView mWebView, final String functionName, final String data) {
        // Calls a JavaScript function on the page with one string argument. The call is posted to
        // the WebView's queue so it runs on the UI thread even when the caller is the bridge
        // thread or an AsyncTask. JSONObject.quote turns the data into a JS string literal:
        // {"a":"b"} becomes responseMykUserAction("{\"a\":\"b\"}"), so the page receives text that
        // it must parse itself. If any argument is null, nothing is sent.
        isSendSchemeProcess = false;

        if (mWebView != null && functionName != null && data != null) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        // data 는 JS 문자열 리터럴로 이스케이프하여 전달
                        mWebView.loadUrl("javascript:" + functionName + "(" + JSONObject.quote(data) + ")");
                    }
                }
            });
        }
    }

    /*******************************************************************************************************************
     * Overiding 되는 함수 ( WEB에서 호출되는 함수 )
     *******************************************************************************************************************/
    private class InsideWebViewClient extends WebViewClient {
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Credentials are given only to hosts that WebViewActivity.isAppHost accepts; any
            // other host gets the default WebViewClient handling.
            if (!WebViewActivity.isAppHost(host)) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                return;
            }
            handler.useHttpAuthUsernamePassword();
            handler.proceed("<HTTP_AUTH_USER>", "<HTTP_AUTH_PASSWORD>");
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        /**
         * Shows the spinner as soon as a navigation starts; returning the superclass result leaves
         * loading to the WebView itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (progress != null && progress.getVisibility() == View.GONE) {
                progress.setVisibility(View.VISIBLE);
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recorded when a load starts, on the UI thread, and read by requestUserAction on the
            // JavaScript bridge thread, which is why the field is volatile; the bridge therefore
            // judges the page by the URL now loading.
            pageUrl = url;

            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }

            // Undoes the error state left by an earlier failed load so the new page is visible.
            if (mErrorimg != null && mErrorimg.getVisibility() == View.VISIBLE) {
                mErrorimg.setVisibility(View.INVISIBLE);
            }

            if (webView != null && webView.getVisibility() != View.VISIBLE) {
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (progress != null) {
                progress.setVisibility(View.GONE);
            }

            try {
                // Two ways to detect an error: the fixed error-page URL that loadUrl falls back
                // to, or a title containing "404 Not Found" or one of two Korean browser
                // error-page titles. Both swap the WebView for the error image.
                if ("http://img.service.example/pageerror/".equals(url)) {
                    mErrorimg.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                } else if (view != null && view.getTitle() != null && (view.getTitle().contains("404 Not Found") || view.getTitle().contains("웹페이지를 사용할 수 없음") || view.getTitle().contains("웹페이지를 표시할 수 없습니다."))) {
                    mErrorimg.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 마이케이website 로그인 정보
            if (WebViewActivity.isAppPage(url)) {
                // Each finished app page receives the user info through responseMykUserReady, so
                // the page learns the login state without having to ask.
                sendResponseForJS(new Intent(ACTION_USER_LOGIN_YN));
            }

            // While MainActivity's display button is visible and checked, each finished page is
            // told to hide its chat bar, matching the "&chatbar=N" that the POST body carries.
            if (MainApp.app.getMainActivity().getDisplayButton() != null && MainApp.app.getMainActivity().getDisplayButton().getVisibility() == View.VISIBLE &&
                    MainApp.app.getMainActivity().getDisplayButton().isChecked()) {
                Intent intent = new Intent(ACTION_CHATBAR);
                intent.putExtra("chatbarVisibility", "off");
                sendResponseForJS(intent);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Any reported load error hides the page; the next onPageStarted shows it again.
            mErrorimg.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The load waits on the handler until the user taps a button; a dialog with this tag
            // is shown for every SSL error.
            KAlertDialog2.Builder kDialog = new KAlertDialog2.Builder(getActivity());
            kDialog.setTitle(R.string.app_name)
                    .setMessage("SSL 오류 발생 ")
                    .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            handler.cancel();
                        }
                    })
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Loading is cancelled with either button.
                            handler.cancel();
                        }
                    })
                    .show(getActivity().getSupportFragmentManager(), "3g_enable_popup");
        }
    }

    /**
     * Created in initWebView and shared with webView.setWebChromeClient; null until then.
     */
    WebChromeClient webChromeClient;

    /**
     * 현재 로드 되어진 페이지 새로고침
     */
    public void reload() {
        // Reloading means running loadUrl again from mBundle rather than calling WebView.reload(),
        // so POST bodies and option handling are rebuilt.
        BaseLog.e("webView.reload()");

        // WEB VIEW가 초기화 되지 않았다면 초기화 되는 시간 후 새로고침
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(webView != null){
                    loadUrl();
                }
            }
        }, 100);
    }

    public void setOption(String wparam) {
        // Stored for the next onUpdateWebData call, which uses it once and then clears it.
        this.mWparam = wparam;
    }

    /**
     * 전체화면 on/off 브로드캐스트 전송
     */
    private void sendOnFullScreen(boolean on) {
        // Sends one of two broadcasts named after the on/off state; getActivity() must be non-null
        // when this is called.
        if (on) {
            Intent i = new Intent("kr.co.branetor.kplayer.onFullscreen");
            getActivity().sendBroadcast(i);
        } else {
            Intent i = new Intent("kr.co.branetor.kplayer.offFullscreen");
            getActivity().sendBroadcast(i);
        }
    }

    /**
     * 웹뷰 로드
     *
     * @param url
     */
    public void loadWebview(String url, Map<String, String> data) {
        // GET-loads url, optionally with data turned into a query string that is built by plain
        // concatenation. Example: url="U", data {a=1,b=2} gives "U?a=1&b=2&" (order follows map
        // iteration, values are appended as given, and the trailing "&" is kept). Empty or null
        // url, or no WebView, does nothing.
        if (url != null && url.length() > 0) {
            final String webUrl = url;

            if (webView != null) {
                if (data != null) {
                    String header = "?";
                    for (String d : data.keySet()) {
                        header += d + "=" + data.get(d) + "&";
                    }
                    final String sendQuery = header;
                    // Posting defers the load to the UI thread; the null check inside covers a
                    // WebView destroyed before the runnable runs.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) {
                                webView.loadUrl(webUrl + sendQuery);
                            }
                        }
                    });
                } else {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) {
                                webView.loadUrl(webUrl);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 웹뷰 Post 로 로드
     * @param url
     */
    public void loadPostWebView(String url, final String postData) {
        // POSTs postData as URL-encoded user info, with the same "&chatbar=N" rule as loadUrl;
        // empty postData falls back to a GET. Unlike loadWebview, webView must already exist when
        // this is called.
        if (url != null && url.length() > 0) {
            final String webUrl = url;

            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        if (!Utils.isObjectEmpty(postData)) {
                            try {
                                String content = "userinfo=" + URLEncoder.encode(postData, "UTF-8");
                                if (MainApp.app.getMainActivity().getDisplayButton() != null && MainApp.app.getMainActivity().getDisplayButton().getVisibility() == View.VISIBLE &&
                                        MainApp.app.getMainActivity().getDisplayButton().isChecked()) {
                                    content += "&chatbar=N";
                                }
                                webView.postUrl(webUrl, content.getBytes());
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            webView.loadUrl(webUrl);
                        }
                    }
                }
            });
        }
    }

    /**
     * Update 웹 데이터 (재생 정보를 웹에 전달하거나 mWparam 의 url 을 로드)
     * @param type
     * @param value
     */
    public void onUpdateWebData(String type, String value) {
        // Does nothing unless type and value are both non-empty. A non-empty mWparam takes
        // priority and is consumed: "y" sends {"type":"nowplay",...} and any other value is loaded
        // as a URL. Otherwise the type and value are sent to the page unchanged.
        if (!Utils.isObjectEmpty(type) && !Utils.isObjectEmpty(value)) {
            if (!Utils.isObjectEmpty(mWparam)) {
                if (mWparam.equals("y")) {
                    JSONObject jsonData = new JSONObject();
                    try {
                        jsonData.put("type", "nowplay");
                        jsonData.put("value", value);
                        // For rank or theme, a value of the form "source#theme" is split. Example:
                        // value "abc#t1" gives {"type":"nowplay","value":"abc","theme_id":"t1"}; a
                        // value without "#" is sent whole.
                        if (("rank".equals(type) || "theme".equals(type)) && value.contains("#")) {
                            String[] split = value.split("#");
                            String source = split[0];
                            String nextTheme = split[1];
                            jsonData.put("value", source);
                            jsonData.put("theme_id", nextTheme);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    sendJavascript(webView, "responseMykUserAction", jsonData.toString());
                    mWparam = "";
                } else {
                    if (MainApp.app.getMainActivity() != null) {
                        MainActivity mainActivity = MainApp.app.getMainActivity();
                        // Here mWparam is a URL; the sub-menu for type only decides whether user
                        // info is posted with it, and a missing sub-menu means nothing loads
                        // although mWparam is still cleared.
                        MainMenuV3 subMenu = mainActivity.getSubMenu(type);
                        if (subMenu != null) {
                            String postData = null;
                            if (subMenu.getUserInfo()) {
                                postData = mainActivity.getUserInfoJson().toString();
                            }
                            if (!Utils.isObjectEmpty(postData)) {
                                loadPostWebView(mWparam, postData);
                            } else {
                                loadWebview(mWparam, null);
                            }
                        }
                    }
                    mWparam = "";
                }
            } else {
                // With no pending option, the page's own type is echoed back, for example
                // {"type":"live","value":"77"}.
                JSONObject jsonData = new JSONObject();
                try {
                    jsonData.put("type", type);
                    jsonData.put("value", value);
                    if (("rank".equals(type) || "theme".equals(type)) && value.contains("#")) {
                        String[] split = value.split("#");
                        String source = split[0];
                        String nextTheme = split[1];
                        jsonData.put("value", source);
                        jsonData.put("theme_id", nextTheme);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                sendJavascript(webView, "responseMykUserAction", jsonData.toString());
            }
        }
    }


    /**
     * 웹뷰 Update
     * @param playerItem
     */
    public void onUpdateWebView(PlayerData playerItem) {
        // Maps the playing item to a type and id: segment, scf (an episode whose current episode's
        // serviceCode passes Utils.isScfContents), episode, clip, or live for any other
        // PlayerData. The type then picks the sub-menu whose page is loaded.
        String type = "";
        String playId = "";

        if (playerItem instanceof Episode) {
            // The Segment check sits inside the Episode branch, so an item is reported as a
            // segment only when it is also an Episode.
            if (playerItem instanceof Segment) {
                type = "segment";
                playId = ((Segment) playerItem).getSegmentId();
            } else {
                if (playerItem.getCurrentEpisode() != null
                        && !Utils.isObjectEmpty(playerItem.getCurrentEpisode().getserviceCode())
                        && Utils.isScfContents(playerItem.getCurrentEpisode().getserviceCode())) {
                    type = "scf";
                    playId = playerItem.getCurrentEpisode().getcontentsIdx();
                } else {
                    type = "episode";
                    playId = playerItem.getId();
                }
            }
        } else if (playerItem instanceof HotClipItem) {
            type = "clip";
            playId = ((HotClipItem)playerItem).getShortclip_id();
        } else {
            type = "live";
            playId = playerItem.getId();
        }

        if (MainApp.app.getMainActivity() != null) {
            MainActivity mainActivity = MainApp.app.getMainActivity();
            MainMenuV3 subMenu = mainActivity.getSubMenu(type);
            if (subMenu != null) {
                String menuUrl = subMenu.getUrl();
                if (!Utils.isObjectEmpty(playId)) {
                    // Example: sub-menu URL "U", type episode, id "123" gives
                    // U?play_id=123&type=episode&device_type= followed by Utils.getDeviceType();
                    // an empty id leaves the URL unchanged.
                    menuUrl += "?play_id=" + playId + "&type=" + type + "&device_type=" + Utils.getDeviceType();
                }

                String postData = null;
                // The sub-menu's user-info flag decides between a POST carrying user info and a
                // plain GET.
                if (subMenu.getUserInfo()) {
                    postData = mainActivity.getUserInfoJson().toString();
                }

                if (!Utils.isObjectEmpty(postData)) {
                    loadPostWebView(menuUrl, postData);
                } else {
                    loadWebview(menuUrl, null);
                }
            }
        }
    }

    /**
     * Web(Json) << Action
     *
     * Action 종류
     *  2-1) ACTION_MY_RELOAD   : 마이 케이에서 처리 완료.
     *  2-2) ACTION_USER_LOGIN_YN : 로그인/로그아웃 정보.
     *  2-3) ACTION_USER_CONTINUE_PLAY  : 연속재생 정보.
     *  2-4) ACTION_INLINE_PLAY  : 인라인 재생 정보.
     *  2-5) ACTION_CHATBAR  : 채팅창 on/off.
     *  */
    public void sendResponseForJS(Intent intent) {
        // Converts an action Intent into a message to the page. Login info goes to
        // responseMykUserReady as {"userinfo":{...}}, with the user info nested as an object. The
        // other four actions go to responseMykUserAction as {"type":...,"value":...}. A null or
        // unknown action sends nothing.
        String action = intent.getAction();

        if (action == null)
            return;

        if (action.equals(ACTION_USER_LOGIN_YN)) {  // 로그인 정보 보내기.
            if (MainApp.app.getMainActivity() != null) {
                JSONObject jsonData = new JSONObject();
                try {
                    jsonData.put("userinfo", MainApp.app.getMainActivity().getUserInfoJson());

                    sendJavascript(webView, "responseMykUserReady", jsonData.toString());
                } catch (JSONException e) {
                    BaseLog.e(e);
                }
            }
        } else if (action.equals(ACTION_USER_CONTINUE_PLAY)) {  // 연속 재생 정보 보내기.
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("type", "endevent");
                // The episode id comes from the Intent's "episodeid" extra; if it is missing, put
                // drops the key and the page receives only the type.
                jsonData.put("value", intent.getStringExtra("episodeid"));

                String Json = jsonData.toString();
                sendJavascript(webView, "responseMykUserAction", Json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.equals(ACTION_INLINE_PLAY)) {        // 인라인 재생 정보 보내기.
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("type", "inlineplay");
                jsonData.put("value", "stop");

                String Json = jsonData.toString();
                sendJavascript(webView, "responseMykUserAction", Json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.equals(ACTION_MY_RELOAD)) {          // 마이 케이에서 처리 완료.
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("type", "myreturn");
                jsonData.put("value", "go");

                String Json = jsonData.toString();
                sendJavascript(webView, "responseMykUserAction", Json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.equals(ACTION_CHATBAR)) {          // chatBar on/off 처리.
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("type", "chatbar");
                // The on/off text comes from the "chatbarVisibility" extra; onPageFinished sends
                // "off" here.
                jsonData.put("value", intent.getStringExtra("chatbarVisibility"));

                String Json = jsonData.toString();
                sendJavascript(webView, "responseMykUserAction", Json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    class mykappJavaScriptInterface {
        /* Web(Json) >>[JavaScript Interface Method] Action */
        @JavascriptInterface
        public String requestUserAction(String json) {
            // Requests from any page that WebViewActivity.isAppPage rejects get "" and no action.
            if (!WebViewActivity.isAppPage(pageUrl)) {
                return "";
            }
            JSONObject obj = null;
            Fragment fragment = null;
            // A null or empty json leaves obj null, so no action runs and the input is returned as
            // is; text that cannot be parsed returns "".
            if (json != null && json.length() > 0) {
                try {
                    obj = new JSONObject(json);
                } catch (JSONException e) {
                    return "";
                }
            }

            if (obj != null) {
                try {
                    // Both "type" and "value" are required: getString throws when either is
                    // missing, and the outer catch returns "".
                    String type = obj.getString("type");
                    String value = obj.getString("value");
                    BaseLog.i("JavascriptInterface", "requestUserAction type: " + type + " | value: " + value);

                    if (!Utils.isObjectEmpty(type)) {
                        // Player requests build a bundle for a "PLAYER" fragment. Example:
                        // {"type":"live","value":"77"} gives url = sub-menu URL +
                        // "?play_id=77&type=live&device_type=...", plus userinfo when the sub-menu
                        // asks for it. Without a sub-menu for the type, nothing happens.
                        if (type.equals("live") ||
                                type.equals("clip") ||
                                type.equals("segment") ||
                                type.equals("vod") ||
                                type.equals("bora") ||
                                type.equals("scf") ||
                                type.equals("nonbroad") ||
                                type.equals("theme") ||
                                type.equals("rank")) {
                            if (MainApp.app.getMainActivity() != null) {
                                MainActivity mainActivity = MainApp.app.getMainActivity();
                                MainMenuV3 subMenu = mainActivity.getSubMenu(type);

                                Bundle bundle = new Bundle();
                                bundle.putString("type", type);
                                bundle.putString("value", value);
                                if (subMenu != null) {
                                    String url = subMenu.getUrl();
                                    if (!Utils.isObjectEmpty(value)) {
                                        url += "?play_id=" + value  + "&type=" + type + "&device_type=" + Utils.getDeviceType();
                                    }

                                    if (subMenu.getUserInfo()) {
                                        bundle.putString("userinfo", mainActivity.getUserInfoJson().toString());
                                    }

                                    if (type.equals("scf")) {
                                        // For scf, "&theme_yn=y" is added only when the request's
                                        // theme_yn is exactly "y".
                                        if (!Utils.isObjectEmpty(obj.optString("theme_yn")) && obj.optString("theme_yn").equals("y")) {
                                            url += "&theme_yn=y";
                                        }
                                    }

                                    // 랭킹과 테마는 url 파라미터 수정, 받는 데이터 수정
                                    if (type.equals("rank") || type.equals("theme")) {
                                        // rank and theme require theme_id; if it is missing,
                                        // getString throws and the whole request returns "".
                                        String themeId = obj.getString("theme_id");
                                        url += "&theme_id=" + themeId;
                                        bundle.putString("theme_id", themeId);
                                    }

                                    bundle.putString("url", url);
                                    String norefresh = "";
                                    try {
                                        // norefresh is optional; the empty catch leaves it "".
                                        norefresh = obj.getString("norefresh");       // 값이 있는 경우에만 y 처리. (생방송 url 로딩시 refresh 안함.)
                                    } catch (JSONException e) {
                                    }

                                    // option "y" makes the player fragment's loadUrl push the
                                    // values to its current page instead of reloading; any other
                                    // case stores the URL as option, which loadUrl uses as the
                                    // fallback target.
                                    if (norefresh.equals("y")) {
                                        bundle.putString("option", norefresh);
                                    } else {
                                        bundle.putString("option", url);
                                    }

                                    // The load is handed to the current fragment only when it is a
                                    // GNBBaseFragment; otherwise the request is dropped.
                                    if (mainActivity.currentFragment instanceof GNBBaseFragment) {
                                        ((GNBBaseFragment) mainActivity.currentFragment).onLoadFragment("PLAYER", bundle);
                                    }
                                }
                            }
                        } else if (type.equals("mykoutlink")) {            // 외부링크 이동
                            try {
                                // Opens value with any app that can view it; when none can, the
                                // exception is only printed.
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else if (type.equals("mykinlink")) {     // 내부링크 이동  -  디테일에 띄우기.
                            // Two paths: when a fragment tagged "PLAYER" is added in this fragment
                            // manager, the link opens in WebViewActivity (mode 1, request code
                            // 2834); otherwise the current GNBBaseFragment loads a "WEBVIEW"
                            // fragment with the same url and title.
                            if (getFragmentManager() != null) {
                                fragment = getFragmentManager().findFragmentByTag("PLAYER");
                            }

                            if (fragment != null && fragment.isAdded()) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("mode", 1);

                                String title = "";
                                try {
                                    title = obj.getString("title");
                                } catch (JSONException e) { }
                                intent.putExtra("title", title);


                                String userInfoData = "";
                                String userInfo = "";
                                try {
                                    userInfo = obj.getString("userinfo");
                                } catch (JSONException e) {
                                }

                                // userinfo "y" attaches the current user info; any other value, or
                                // none, sends the link unchanged.
                                if (userInfo.length() > 0 && userInfo.equals("y")) {
                                    if (MainApp.app.getMainActivity() != null) {
                                        userInfoData = MainApp.app.getMainActivity().getUserInfoJson().toString();
                                    }
                                }

                                // 로그인 정보값이 있을경우에만 처리.
                                if (userInfoData.length() > 0) {
                                    value = appendUserInfo(value, userInfoData);
                                }

                                if (MainApp.app.getMainActivity() != null) {
                                    // isAdClicked is set before the link opens, on both paths of
                                    // this branch.
                                    MainApp.app.getMainActivity().isAdClicked = true;
                                }

                                intent.putExtra("url", value);
                                if (getActivity() != null) {
                                    getActivity().startActivityForResult(intent, 2834);
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("mode", 1);

                                String title = "";
                                try {
                                    title = obj.getString("title");
                                } catch (JSONException e) { }
                                bundle.putString("title", title);


                                String userInfoData = "";
                                String userInfo = "";
                                try {
                                    userInfo = obj.getString("userinfo");
                                } catch (JSONException e) {
                                }

                                if (userInfo.length() > 0 && userInfo.equals("y")) {
                                    if (MainApp.app.getMainActivity() != null) {
                                        userInfoData = MainApp.app.getMainActivity().getUserInfoJson().toString();
                                    }
                                }

                                // 로그인 정보값이 있을경우에만 처리.
                                if (userInfoData.length() > 0) {
                                    value = appendUserInfo(value, userInfoData);
                                }
                                bundle.putString("url", value);

                                // Here the current fragment is cast to GNBBaseFragment without an
                                // instanceof check, unlike the player branch.
                                GNBBaseFragment gNBBaseFragment = (GNBBaseFragment) MainApp.app.getMainActivity().currentFragment;

                                MainApp.app.getMainActivity().isAdClicked = true;

                                if (gNBBaseFragment != null) {
                                    gNBBaseFragment.onLoadFragment("WEBVIEW", bundle);
                                }
                            }
                        } else if (type.equals("popup")) {         // 팝업 띄우기.
                            // Same routing as mykinlink but with mode 2, no title and without
                            // setting isAdClicked.
                            if (getFragmentManager() != null) {
                                fragment = getFragmentManager().findFragmentByTag("PLAYER");
                            }

                            if (fragment != null && fragment.isAdded()) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("mode", 2);

                                String userInfoData = "";
                                String userInfo = "";
                                try {
                                    userInfo = obj.getString("userinfo");
                                } catch (JSONException e) {
                                }

                                if (userInfo.length() > 0 && userInfo.equals("y")) {
                                    if (MainApp.app.getMainActivity() != null) {
                                        userInfoData = MainApp.app.getMainActivity().getUserInfoJson().toString();
                                    }
                                }

                                // 로그인 정보값이 있을경우에만 처리.
                                if (userInfoData.length() > 0) {
                                    value = appendUserInfo(value, userInfoData);
                                }
                                intent.putExtra("url", value);

                                if (getActivity() != null) {
                                    getActivity().startActivityForResult(intent, 2834);
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("mode", 2);

                                String userInfoData = "";
                                String userInfo = "";
                                try {
                                    userInfo = obj.getString("userinfo");
                                } catch (JSONException e) {
                                }

                                if (userInfo.length() > 0 && userInfo.equals("y")) {
                                    if (MainApp.app.getMainActivity() != null) {
                                        userInfoData = MainApp.app.getMainActivity().getUserInfoJson().toString();
                                    }
                                }

                                // 로그인 정보값이 있을경우에만 처리.
                                if (userInfoData.length() > 0) {
                                    value = appendUserInfo(value, userInfoData);
                                }
                                bundle.putString("url", value);

                                GNBBaseFragment gNBBaseFragment = (GNBBaseFragment) MainApp.app.getMainActivity().currentFragment;

                                if (gNBBaseFragment != null) {
                                    gNBBaseFragment.onLoadFragment("WEBVIEW", bundle);
                                }
                            }
                        } else if (type.equals("mykshare")) {  // 링크 공유.
                            try {
                                // Shares value as plain text through the system chooser with the
                                // title "공유하기"; any failure is only printed.
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, value);
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent, "공유하기"));
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (type.equals("continueplay")) {  // 연속 재생 on/off
                            // "on" stores on; every other value, including unexpected ones, stores
                            // off.
                            if (value.equals("on")) {
                                try {
                                    getSetting().input("continueplay", "on");
                                } catch (BaseFragment.NotAttachedException e) {
                                    BaseLog.e(e);
                                }
                            } else {
                                try {
                                    getSetting().input("continueplay", "off");
                                } catch (BaseFragment.NotAttachedException e) {
                                    BaseLog.e(e);
                                }
                            }
                        } else if (type.equals("backkey")) {    // 백키 이벤트 on/off.
                            // "on" replaces any listener with this fragment, so onBack receives
                            // the next back press; "off" clears whichever listener is set, even
                            // one that is not this fragment; other values are ignored.
                            if (value.equals("on")) {
                                // 기존 백키 리스너가 들어와 있다면 initialize 해준다.
                                if (MainApp.app.getMainActivity().getBackListener() != null) {
                                    MainApp.app.getMainActivity().setBackListener(null);
                                }
                                MainApp.app.getMainActivity().setBackListener(MainPlayerWebViewFragment.this);
                            } else if (value.equals("off")) {
                                if (MainApp.app.getMainActivity().getBackListener() != null) {
                                    MainApp.app.getMainActivity().setBackListener(null);
                                }
                            }
                        } else if (type.equals("myklogin")) {  // 로그인 팝업
                            // 로그인
                            try {
                                // showLoginDialog throws NotAttachedException when the fragment is
                                // detached; that case is only printed.
                                showLoginDialog();
                            } catch (BaseFragment.NotAttachedException e) {
                                e.printStackTrace();
                            }
                        } else if (type.equals("servicecall")) {  // 고객센터 전화.
                            // Asks for confirmation, then opens the dialer with "tel:" + value;
                            // ACTION_DIAL only fills in the number, so nothing is dialed until the
                            // user does it.
                            if (!Utils.isObjectEmpty(value)) {
                                String message = "my K 고객센터 " + value + " 으로 통화하시겠습니까?";

                                final String phone = value;
                                new KAlertDialog2.Builder(getActivity())
                                        .setMessage(message)
                                        .setNegativeButton(R.string.quick_menu_cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton(R.string.quick_menu_ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                if (phone.length() > 0) {
                                                    intent.setData(Uri.parse("tel:" + phone));
                                                } else {
                                                    intent.setData(Uri.parse("tel:0200000000"));
                                                }
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
                            }
                        } else if (type.equals("servicemail")) {  // 1:1 메일.
                            try {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                // The recipient is value when given, otherwise the "admin_email"
                                // setting; getSetting throws NotAttachedException when the
                                // fragment is detached.
                                intent.putExtra(Intent.EXTRA_EMAIL, value != null && value.length() > 0 ?
                                        new String[]{value} : new String[]{getSetting().getString("admin_email", "support@mail.example")});
                                intent.putExtra(Intent.EXTRA_CC, "");
                                // Pre-fills the device model, OS release, app name and version,
                                // and leaves empty name, contact and content lines for the user to
                                // fill in.
                                intent.putExtra(Intent.EXTRA_TEXT, "\n단말기 : " + Build.MODEL + "\n" +
                                        "단말기 버전 : " + Build.VERSION.RELEASE + "\n" +
                                        "APP 명 : " + getString(R.string.app_name) + "\n" +
                                        "APP 버전 : " + Utils.getVersionName() + "\n" +
                                        "이름 : " + "\n" +
                                        "연락처 : " + "\n" +
                                        "내용 : " + "\n");
                                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.servicemail_subject));
                                intent.setType("message/rfc822");  // it's important to set this type!!
                                startActivity(Intent.createChooser(intent, "Send mail..."));
                            } catch (BaseFragment.NotAttachedException e) {
                                e.printStackTrace();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } else if (type.equals("toast")) {  // Toast Message 노출.
                            // Empty values show nothing.
                            if (value != null && value.length() > 0) {
                                KToast.makeText(getActivity(), value, Toast.LENGTH_SHORT).show();
                            }
                        } else if (type.equals("livecomment")) {  // 라이브 댓로그창 on/off
                            if (!Utils.isObjectEmpty(value)) {
                                // Only "on" and "off" change chatVisibility; other values are
                                // ignored.
                                if (value.equals("on")) {
                                    setChatVisibility(true);
                                } else if (value.equals("off")) {
                                    setChatVisibility(false);
                                }
                            }
                        } else if (type.equals("commentpopup")) {
                            if (!Utils.isObjectEmpty(value)) {
                                final Bundle bundle  = new Bundle();
                                bundle.putString("url", value);

                                // The popup goes into mainLayout through the child fragment
                                // manager and onto the back stack, so back pops it;
                                // commitAllowingStateLoss still commits after the state has been
                                // saved.
                                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

                                CommentPopupFragment commentFragment = new CommentPopupFragment();
                                commentFragment.setArguments(bundle);

                                fragmentTransaction.add(R.id.mainLayout, commentFragment);
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commitAllowingStateLoss();
                            }
                        } else if (type.equals("like")) {
                            if (!Utils.isObjectEmpty(value)) {
                                // The like count is parsed from value, e.g. "5" gives 5. "send"
                                // defaults to "n" when absent.
                                int count = Integer.parseInt(value);
                                String send = "n";
                                try {
                                    send = obj.getString("send");
                                } catch (JSONException e) { }

                                // Only one HeartThread runs at a time: a live one is interrupted
                                // before a new one starts with the count, the send flag and
                                // viewLike.
                                if (mHeartThread != null && mHeartThread.isAlive()) {
                                    mHeartThread.interrupt();
                                    mHeartThread = null;
                                }
                                mHeartThread = new HeartThread(getActivity(), count, send, viewLike);
                                mHeartThread.start();
                            }
                        } else if (type.equals("devicepush")) {
                            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getActivity());
                            // Acts only when notifications are off. On API 26 and later and on API
                            // 25 the app notification settings screen is opened with
                            // EXTRA_APP_PACKAGE; on API 21–24 with the "app_package" and "app_uid"
                            // extras; on API 19 the app details screen is opened instead.
                            if (!notificationManagerCompat.areNotificationsEnabled()) {
                                Intent intent = new Intent();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", getActivity().getPackageName());
                                    intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                }
                                // Request code 6000 matches the case in onActivityResult that
                                // resends user info to the page.
                                getActivity().startActivityForResult(intent, 6000);
                            }
                        } else if (type.equals("booking")) {
                            String oneSignalPushId = MainApp.app.getMainActivity().getPushId();
                            String token = MainApp.app.getSetting().getString("kbs_login_token", "");

                            // Arguments in order: login token, push id, current stored event
                            // state, contents "on". With a usable push id the toggle runs
                            // directly; otherwise the device is registered first and
                            // PersonalPushDeviceTask chains the toggle with the same four values.
                            if (MainApp.app.getMainActivity().checkPushIdAvailable()) {
                                new PersonalPushDeviceToggleTask(MainPlayerWebViewFragment.this).execute(token, oneSignalPushId,
                                        MainApp.app.getSetting().getString("onesignal_push_event_onoff", "off"),
                                        "on");
                            } else {
                                new PersonalPushDeviceTask(MainPlayerWebViewFragment.this).execute(token, oneSignalPushId,
                                        MainApp.app.getSetting().getString("onesignal_push_event_onoff", "off"),
                                        "on");
                            }
                        } else if (type.equals("chatresult")) {
                            // Only "-4" triggers the dialog; confirming logs the user out and
                            // requests a new login, and any exception there is logged.
                            if (!Utils.isObjectEmpty(value) && value.equals("-4")) {
                                new KAlertDialog2.Builder(MainApp.app.getMainActivity())
                                        .setTitle(R.string.alert_title)
                                        .setMessage(R.string.chat_sns_not_possible)
                                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                            try {
                                                MainApp.app.getLoginManager().logout(false);
                                                MainApp.app.getMainActivity().requestLogin();
                                            } catch (Exception e) {
                                                BaseLog.e(e);
                                            }
                                        }).setNegativeButton(R.string.cancel, null).show();
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Any missing required field ends the request with "", even if part of the
                    // action already ran.
                    return "";
                }
            }

            // A handled or unrecognised request returns the original json text, so the page can
            // tell success ("" means rejected).
            return json;
        }
    }

    /**
     * Appends URL-encoded user info with "&" when the URL already has a query and "?" when it does
     * not. Example: "a?x=1" gives "a?x=1&userinfo=%7B...%7D" and "a" gives "a?userinfo=%7B...%7D".
     * If encoding threw, the raw JSON would be appended.
     */
    private static String appendUserInfo(String url, String userInfoData) {
        try {
            userInfoData = URLEncoder.encode(userInfoData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            BaseLog.e(e);
        }
        return url + (url.contains("?") ? "&" : "?") + "userinfo=" + userInfoData;
    }

    /**
     * The running like animation, replaced by each "like" request and interrupted in
     * onDestroyView.
     */
    HeartThread mHeartThread;
    private View viewLike;

    /**
     * Sets the device's push toggles on the server. params are [0] token, [1] push id, [2] event
     * state, [3] contents state, and are passed to setPersonalPushDeviceToggle as (token, event,
     * contents, push id). The result is 0 on success and 1 otherwise.
     */
    private static class PersonalPushDeviceToggleTask extends AsyncTask<String, Void, Integer> {
        /**
         * Holding the fragment weakly keeps the task from keeping a destroyed fragment alive; each
         * step re-fetches it and stops when it is gone or being removed.
         */
        private WeakReference<MainPlayerWebViewFragment> contextWeakReference;

        String event;
        String contents;

        private KProgressDialog pDialog;

        private PersonalPushDeviceToggleTask(MainPlayerWebViewFragment context) {
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            MainPlayerWebViewFragment ref = contextWeakReference.get();
            if(ref == null || ref.isRemoving()) {
                // onCancelled is called directly so that any dialog is dismissed; this does not
                // stop the task, so later steps check the reference again.
                onCancelled();
                return;
            }

            super.onPreExecute();
            // The progress dialog stays up until onPostExecute or onCancelled dismisses it.
            pDialog = KProgressDialog.show(ref.getActivity(), "", "알림을 등록중입니다.", false, false, null, null);
        }

        @Override
        protected Integer doInBackground(String... params) {
            MainPlayerWebViewFragment ref = contextWeakReference.get();
            if(ref == null || ref.isRemoving()) {
                onCancelled();
                return 1;
            }

            try {
                // event and contents are kept in fields so onPostExecute can update the stored
                // settings from the same values.
                event = params[2];
                contents = params[3];
                int result = MainApp.app.getDataGetter().setPersonalPushDeviceToggle(params[0], params[2], params[3], params[1]);
                // Every nonzero server result, and any exception, becomes 1, so onPostExecute only
                // needs to tell 0 from not 0.
                if (result == 0) {
                    return result;
                } else {
                    return 1;
                }
            } catch (Exception e) {
                BaseLog.e(e);
                return 1;
            }
        }

        @Override
        protected void onPostExecute( 	final Integer result) {
            MainPlayerWebViewFragment ref = contextWeakReference.get();
            if(ref == null || ref.isRemoving()) {
                onCancelled();
                return;
            }

            super.onPostExecute(result);

            if (pDialog != null) {
                pDialog.dismiss();
                pDialog = null;
            }

            // On success, each stored setting is set to the requested value when that value equals
            // one of the on/off constants. On failure, a non-empty event stores the opposite of
            // the requested event (requesting PUSH_EVENT_ON stores PUSH_EVENT_OFF); only when
            // event is empty is contents flipped instead.
            if (result == 0) {
                // 유효 토큰이다.
                if (event.equals(Constants.OneSignal.PUSH_EVENT_ON)) {
                    MainApp.app.getSetting().input("onesignal_push_event_onoff", Constants.OneSignal.PUSH_EVENT_ON);
                } else if (event.equals(Constants.OneSignal.PUSH_EVENT_OFF)) {
                    MainApp.app.getSetting().input("onesignal_push_event_onoff", Constants.OneSignal.PUSH_EVENT_OFF);
                }

                if (contents.equals(Constants.OneSignal.PUSH_CONTENTS_ON)) {
                    MainApp.app.getSetting().input("onesignal_push_contents_onoff", Constants.OneSignal.PUSH_CONTENTS_ON);
                } else if (contents.equals(Constants.OneSignal.PUSH_CONTENTS_OFF)) {
                    MainApp.app.getSetting().input("onesignal_push_contents_onoff", Constants.OneSignal.PUSH_CONTENTS_OFF);
                }
            } else {
                if (!Utils.isObjectEmpty(event)) {
                    if (event.equals(Constants.OneSignal.PUSH_EVENT_ON)) {
                        MainApp.app.getSetting().input("onesignal_push_event_onoff", Constants.OneSignal.PUSH_EVENT_OFF);
                    } else {
                        MainApp.app.getSetting().input("onesignal_push_event_onoff", Constants.OneSignal.PUSH_EVENT_ON);
                    }
                } else {
                    if (contents.equals(Constants.OneSignal.PUSH_CONTENTS_ON)) {
                        MainApp.app.getSetting().input("onesignal_push_contents_onoff", Constants.OneSignal.PUSH_CONTENTS_OFF);
                    } else {
                        MainApp.app.getSetting().input("onesignal_push_contents_onoff", Constants.OneSignal.PUSH_CONTENTS_ON);
                    }
                }
            }

            // Whatever the outcome, the page is sent the user info again through
            // responseMykUserReady.
            ref.sendResponseForJS(new Intent(ACTION_USER_LOGIN_YN));
        }

        @Override
        protected void onCancelled() {
            if (pDialog != null) {
                pDialog.dismiss();
                pDialog = null;
            }

            super.onCancelled();
        }
    }

    /**
     * Registers the push id for the login token. On success it saves the push id in MainActivity
     * and starts PersonalPushDeviceToggleTask with the same four params; on failure it shows an
     * error dialog. params keep the toggle task's order: token, push id, event, contents.
     */
    private static class PersonalPushDeviceTask extends AsyncTask<String, Void, Integer> {
        private WeakReference<MainPlayerWebViewFragment> contextWeakReference;

        String token;
        String oneSignal;

        String event;
        String contents;

        private PersonalPushDeviceTask(MainPlayerWebViewFragment context) {
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            MainPlayerWebViewFragment ref = contextWeakReference.get();
            if(ref == null || ref.isRemoving()) {
                onCancelled();
                return;
            }

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            MainPlayerWebViewFragment ref = contextWeakReference.get();
            if(ref == null || ref.isRemoving()) {
                onCancelled();
                // Returning null here is reached only when the fragment is gone, and onPostExecute
                // stops on the same check before it reads the result.
                return null;
            }

            token = params[0];
            oneSignal = params[1];

            event = params[2];
            contents = params[3];

            try {
                int result = MainApp.app.getDataGetter().setPersonalPushDevice(token, oneSignal);
                if (result == 0) {
                    return result;
                } else {
                    return 1;
                }
            } catch (Exception e) {
                BaseLog.e(e);
                return 1;
            }
        }

        @Override
        protected void onPostExecute(final Integer result) {
            MainPlayerWebViewFragment ref = contextWeakReference.get();
            if(ref == null || ref.isRemoving()) {
                onCancelled();
                return;
            }

            super.onPostExecute(result);

            if (result == 0) {
                // 유효 토큰이다.
                MainApp.app.getMainActivity().setPushId(oneSignal);

                // The chained task gets the fragment from this task's reference, so the next step
                // has the same lifetime rule.
                new PersonalPushDeviceToggleTask(ref).execute(token, oneSignal, event, contents);
            } else {
                // The failure dialog cannot be cancelled; only the confirm button closes it.
                KAlertDialog2.Builder kDialog = new KAlertDialog2.Builder(ref.getActivity());
                kDialog.setMessage("알림 설정 도중 오류가 발생하였습니다.")
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false)
                        .create()
                        .show();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    public Boolean getChatVisibility() {
        return chatVisibility;
    }

    public void setChatVisibility(Boolean chatVisibility) {
        this.chatVisibility = chatVisibility;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 is passed on to every non-null child fragment, such as the comment popup; code
        // 6000, from the notification settings screen, resends user info so the page sees the
        // current state. super runs for every code.
        switch (requestCode) {
            case 100:
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null) {
                    for (Fragment child : fragments) {
                        if (child != null) {
                            child.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }
                break;
            case 6000:
                // 마이케이 세팅에 진입후 알림 설정값이 달라 졌다면?
                sendResponseForJS(new Intent(ACTION_USER_LOGIN_YN));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Stores the attaching MainActivity in MainApp, which almost every method here reads
        // through MainApp.app.getMainActivity().
        if (context instanceof MainActivity) {
            MainApp.app.setMainActivity((MainActivity) context);
        }
    }

    public WebView getWebview() {
        // Null once onDestoryWebView or onDestroy has run.
        return webView;
    }

    public void initWebView() {
        // Destroys the current WebView and nulls the field; it does not create a new one, so later
        // loads skip until the view is rebuilt.
        if(webView != null){
            onDestoryWebView();
        }
    }

}
