package kr.co.branetor.kplayer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.widget.AlertDialogs;
import kr.co.branetor.kplayer.widget.AppToast;
import kr.co.branetor.kplayer.widget.ProgressDialogs;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.webview.HostWebPage;
import kr.co.branetor.sso.data.SSOStat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the top bar's back and close buttons.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener{
    int mode = 0; // 2 hides the top bar, 3 loads the page with app/login headers
    /**
     * Static and shared by every instance: a newer instance's onCreate replaces it, and
     * destroyWebView sets it to null. Each posted runnable and sendUserInfoToWeb therefore checks
     * it for null before use.
     */
    private static WebView webView;
    private LinearLayout progressLayout;
    WebViewClient webViewClient;
    WebChromeClient webChromeClient;
    /**
     * URL to reload with login headers once a login result comes back. In mode 3, onCreate sets it
     * to the start URL and the app_login control URL can replace it; onActivityResult loads it and
     * then resets it to "".
     */
    String pendingUrl = "";
    volatile String pageUrl; // the page shown (onPageStarted): the script interface serves only the app's own pages

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_activity);

        progressLayout = (LinearLayout)findViewById(R.id.popup_activity_layout_progressbar);

        webView = (WebView)findViewById(R.id.popup_activity_webview);

        // With no "mode" extra the value is 0, which shows the top bar with only the close button.
        mode = getIntent().getIntExtra("mode",0);
        String url = getIntent().getStringExtra("url");

        if(!(mode == 2)){
            String title = getIntent().getStringExtra("title");
            if(title != null) {
                ((TextView)findViewById(R.id.popup_activity_text_title)).setText(title);
            }
            else{
                // With no title extra the whole top bar is hidden, even though its buttons still
                // get listeners below.
                findViewById(R.id.popup_activity_layout_top).setVisibility(View.GONE);
            }

            String keyword = getIntent().getStringExtra("keyword");
            if(keyword != null){
                // The keyword is added as given, after a "?": a url ending in "/search" with
                // keyword "news" becomes ".../search?kwd=news".
                url += "?kwd="+keyword;
            }

            findViewById(R.id.popup_activity_btn_back).setOnClickListener(this);
            findViewById(R.id.popup_activity_btn_close).setOnClickListener(this);

            // Mode 0 offers only close and mode 1 only back. Mode 3 sets neither, so both buttons
            // keep their layout visibility.
            if(mode == 0){
                findViewById(R.id.popup_activity_btn_back).setVisibility(View.INVISIBLE);
                findViewById(R.id.popup_activity_btn_close).setVisibility(View.VISIBLE);
            }
            else if(mode == 1){
                findViewById(R.id.popup_activity_btn_back).setVisibility(View.VISIBLE);
                findViewById(R.id.popup_activity_btn_close).setVisibility(View.INVISIBLE);
            }
        }
        else{
            findViewById(R.id.popup_activity_layout_top).setVisibility(View.GONE);
        }

        // JavaScript and DOM storage are on because the pages call the "mykapp" interface and keep
        // state in the browser.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);

        // From API 17 on, pages loaded from file URLs may not read other files or other origins
        // through script.
        if(Build.VERSION.SDK_INT > 16) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        // Compatibility mode lets an HTTPS page load some HTTP subresources, as a mobile browser
        // would.
        if(Build.VERSION.SDK_INT >= 21) //Build.VERSION_CODES.LOLLIPOP
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);

        webViewClient = new WebViewClient(){

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Only the app's own host gets the built-in credentials. Any other host goes to
                // the default handling, which cancels the request.
                if(!isAppHost(host)){
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                    return;
                }
                // The result of useHttpAuthUsernamePassword is not used; proceed always answers
                // with the fixed credentials.
                handler.useHttpAuthUsernamePassword();
                handler.proceed("HTTP_AUTH_USER","HTTP_AUTH_PASSWORD");
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The spinner shows on every navigation the WebView offers here; onPageFinished
                // hides it again.
                if(progressLayout != null)
                    progressLayout.setVisibility(View.VISIBLE);

                // The control URL is only recognised in mode 3; in other modes every URL takes the
                // default path below.
                if(WebViewActivity.this.mode == 3){
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    String host = uri.getHost();

                    if(scheme.equals("playerk")){
                        if(host != null && host.equals("webview_control")){
                            String data = uri.toString();
                            int pos = data.indexOf("{");
                            data = pos >= 0 ? data.substring(pos) : null;
                            if(!AppUtils.isEmpty(data)){
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    // A missing "action" or "data" key throws JSONException, which
                                    // is caught below; the URL then goes to the default handling.
                                    String action = jsonObject.getString("action");
                                    data = jsonObject.getString("data");
                                    if(!AppUtils.isEmpty(action)){
                                        if(action.equals("app_login")){
                                            // On app_login the login dialog opens and "data"
                                            // becomes the page to reload after login. Returning
                                            // true stops the WebView from trying to load the
                                            // playerk URL itself.
                                            showLoginDialog();
                                            if(!AppUtils.isEmpty(data) && data.length() > 0){
                                                WebViewActivity.this.pendingUrl = data;
                                            }
                                            if(progressLayout != null)
                                                progressLayout.setVisibility(View.GONE);
                                            return true;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // The superclass returns false, so the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded when loading starts, so calls to the script interface are already
                // checked against the new page before it finishes loading.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if(progressLayout != null)
                    progressLayout.setVisibility(View.GONE);

                // User info is pushed only into pages of the app's own server.
                if(isAppPage(url))
                    sendUserInfoToWeb();
            }
        };
        webView.setWebViewClient(webViewClient);

        webChromeClient = new WebChromeClient(){

            // Logged, then left to the default handling.
            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                BaseLog.e("WebChromeClient", "onJsBeforeUnload : url = "+url);
                return super.onJsBeforeUnload(view, url, message, result);
            }

            // Logged, then left to the default handling.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                BaseLog.e("WebChromeClient", "onJsPrompt : url = "+url);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                BaseLog.e("WebChromeClient", "onJsAlert :url = "+url);
                AlertDialogs.AlertDialogBuilder alertDialogBuilder = new AlertDialogs.AlertDialogBuilder(WebViewActivity.this);
                alertDialogBuilder.setTitle(R.string.alert_title)
                        .setMessage(message)
                        .setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                result.confirm();
                            }
                        })
                        .setCancelable(false)
                        .create().show(WebViewActivity.this.getSupportFragmentManager(), "webViewAlert");
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                BaseLog.e("WebChromeClient", "onJsConfirm : url = "+url);
                AlertDialogs.AlertDialogBuilder alertDialogBuilder = new AlertDialogs.AlertDialogBuilder(WebViewActivity.this);
                alertDialogBuilder.setTitle(R.string.alert_title)
                        .setMessage(message)
                        .setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                result.cancel();
                            }
                        })
                        .setCancelable(false)
                        .create().show(WebViewActivity.this.getSupportFragmentManager(), "webViewAlert");
                return true;
            }


        };
        webView.setWebChromeClient(webChromeClient);
        // Exposed to page script as window.mykapp. Its methods run on a WebView background thread,
        // which is why work on the WebView inside them is moved to the UI thread.
        webView.addJavascriptInterface(new mykappJavaScriptInterface(), "mykapp");


        // Mode 3 sends three headers with the first load. AppName is always "myk". svccode is the
        // environment's service code, or "" when there is no environment or no code. tokenid is
        // the SSO token only when logged in with a non-empty token, and "" otherwise.
        if(this.mode == 3){
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("AppName","myk");

            if(AppEnvironmentFactory.getDefaultEnvironment() != null
                    && !AppUtils.isEmpty(AppEnvironmentFactory.getDefaultEnvironment().getSvcCode()))
                extraHeaders.put("svccode", AppEnvironmentFactory.getDefaultEnvironment().getSvcCode());
            else
                extraHeaders.put("svccode","");

            if(MainApp.instance.getLoginManager().isLogin()){
                if(!AppUtils.isEmpty(SSOStat.tokenId)){
                    extraHeaders.put("tokenid",SSOStat.tokenId);
                }
                else{
                    extraHeaders.put("tokenid","");
                }
            }
            else{
                extraHeaders.put("tokenid","");
            }


            // Remembered as pendingUrl, so a later login result reloads the same page with the new
            // token.
            WebViewActivity.this.pendingUrl = url;
            webView.loadUrl(WebViewActivity.this.pendingUrl, extraHeaders);
        }
        else{
            webView.loadUrl(url);
        }

    }

    @Override
    protected void onDestroy() {

        // onDestroy already runs on the UI thread, so runOnUiThread runs destroyWebView at once,
        // before super.onDestroy.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                destroyWebView();
            }
        });

        super.onDestroy();
    }

    /**
     * Loading "about:blank" stops the current page before the view is paused and destroyed.
     * Nulling the static field turns later posted loads and sendUserInfoToWeb into no-ops.
     */
    private void destroyWebView(){
        if(webView != null){
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.onPause();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.popup_activity_btn_back:
                // Back goes through onBackPressed, which here just defers to the superclass.
                onBackPressed();
                break;
            case R.id.popup_activity_btn_close:
                this.finish();
                break;

            default: break;
        }
    }

    /**
     * Registers this device for personal push with the server, and on success chains a
     * PushToggleTask with the same four parameters. The MainActivity is held weakly so the task
     * does not keep it alive.
     */
    private static class PushRegisterTask extends AsyncTask<String, Void, Integer> {
        private WeakReference<MainActivity> activityRef;
        String token;
        String userId;
        String extra;
        String flag;

        private PushRegisterTask(MainActivity activity) { activityRef = new WeakReference<>(activity); }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainActivity activity = activityRef.get();
            if(activity == null || activity.isFinishing()) {
                // Calling onCancelled directly only runs that hook; doInBackground still runs and
                // checks the activity again.
                onCancelled();
            }
        }

        @Override
        protected Integer doInBackground(String... params) {
            MainActivity activity = activityRef.get();
            if(activity == null || activity.isFinishing()) {
                onCancelled();
                return null;
            }

            // Callers pass exactly four values, in the order token, user id, event setting and
            // contents setting; they are kept in fields for onPostExecute.
            token = params[0];
            userId = params[1];
            extra = params[2];
            flag = params[3];
            int result;

            try{
                result = MainApp.instance.getDataGetter().setPersonalPushDevice(token,userId);
                // Any non-zero server result and any exception both become 1, so the result is 0
                // for success and 1 for failure.
                if(result == 0){

                }
                else{
                    result = 1;
                }

            }catch (Exception e){
                BaseLog.e(e);
                result = 1;
            }
            return result;
        }

        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            MainActivity activity = activityRef.get();
            if(activity == null || activity.isFinishing()) {
                onCancelled();
                return;
            }

            if(result == 0) {
                // On success the user id is stored as the push id, and the toggle runs with the
                // same parameters.
                activity.setPushId(userId);

                (new PushToggleTask(activity)).execute(token,userId,extra,flag);
            }else{
                // On failure an error dialog with a single confirm button is shown, and the toggle
                // does not run.
                AlertDialogs.AlertDialogBuilder alertDialogBuilder = new AlertDialogs.AlertDialogBuilder(activity);
                alertDialogBuilder
                        .setMessage("알림 설정 도중 오류가 발생하였습니다.")
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }
    }

    /**
     * Sends the event and contents push settings to the server, shows a progress dialog while it
     * runs, and stores the resulting on/off state in the app settings. Parameters are token, user
     * id, event setting and contents setting.
     */
    private static class PushToggleTask extends AsyncTask<String, Void, Integer> {
        private WeakReference<Activity> activityRef;
        private ProgressDialogs progressDialog;

        String eventSetting;
        String contentsSetting;

        private PushToggleTask(Activity activity) { activityRef = new WeakReference<>(activity); }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Activity activity = activityRef.get();
            if(activity == null || activity.isFinishing()){
                onCancelled();
                return;
            }

            // The progress dialog cannot be cancelled; onPostExecute or onCancelled dismisses it.
            progressDialog = ProgressDialogs.show(activity, "", "알림을 등록중입니다.",false,false,null,null);
        }

        @Override
        protected Integer doInBackground(String... params) {
            Activity activity = activityRef.get();
            if(activity == null || activity.isFinishing()) {
                onCancelled();
                return 1;
            }

            int result;
            try{
                // For example, the "booking" action passes "" and "on", so eventSetting is empty
                // and only the contents setting is acted on below.
                eventSetting = params[2];
                contentsSetting = params[3];
                result = MainApp.instance.getDataGetter().setPersonalPushDeviceToggle(params[0],eventSetting,contentsSetting,params[1]);
                if(result == 0){

                }
                else{
                    result = 1;
                }

            }catch (Exception e){
                BaseLog.e(e);
                result = 1;
            }
            return result;
        }

        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            Activity activity = activityRef.get();
            if(activity == null || activity.isFinishing()) {
                onCancelled();
                return;
            }

            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            // Only one key is written: the event key when eventSetting is non-empty, otherwise the
            // contents key. On success the stored value is the one requested.
            if(result == 0) {
                if(!AppUtils.isEmpty(eventSetting))
                {
                    if(eventSetting.equals("on")) {
                        MainApp.instance.getSettings().input("onesignal_push_event_onoff", "on");
                    }
                    else {
                        MainApp.instance.getSettings().input("onesignal_push_event_onoff", "off");
                    }
                }
                else
                {
                    if(contentsSetting.equals("on"))
                        MainApp.instance.getSettings().input("onesignal_push_contents_onoff","on");
                    else
                        MainApp.instance.getSettings().input("onesignal_push_contents_onoff","off");
                }
            }
            else{
                // On failure the stored value is the opposite of the request; for example, a
                // failed request to turn contents "on" stores "off".
                if(!AppUtils.isEmpty(eventSetting))
                {
                    if(eventSetting.equals("on"))
                        MainApp.instance.getSettings().input("onesignal_push_event_onoff","off");
                    else
                        MainApp.instance.getSettings().input("onesignal_push_event_onoff","on");
                }
                else
                {
                    if(contentsSetting.equals("on"))
                        MainApp.instance.getSettings().input("onesignal_push_contents_onoff","off");
                    else
                        MainApp.instance.getSettings().input("onesignal_push_contents_onoff","on");
                }
            }

            // The page is refreshed with the new user info through the static WebView, which
            // reaches whichever WebViewActivity is current.
            sendUserInfoToWeb();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /** Whether host is the app's own server's (the host of AppEnvironment.cmsBase()), the one the built-in HTTP sign-in and the script interface serve. */
    public static boolean isAppHost(String host){
        // The comparison is exact and case-sensitive, so a subdomain of the server's host, or the
        // same host in other letter case, gives false.
        return host != null && host.equals(Uri.parse(AppEnvironment.cmsBase()).getHost());
    }

    /** Whether url is a page of the app's own server (isAppHost). */
    public static boolean isAppPage(String url){
        // A URL with no host, such as "about:blank" or a "javascript:" URL, gives false.
        return url != null && isAppHost(Uri.parse(url).getHost());
    }

    /**
     * Calls the page function responseMykUserReady with {"userinfo": ...} as a string argument. It
     * does nothing while the main activity is missing or finishing, or while there is no WebView.
     */
    private static void sendUserInfoToWeb(){
        if(MainApp.instance.getMainActivity() == null || MainApp.instance.getMainActivity().isFinishing()){
            return;
        }

        if(WebViewActivity.webView == null)
            return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userinfo",MainApp.instance.getMainActivity().getUserInfoJson());
            // escaped so the JSON text survives inside a single-quoted JavaScript string
            final String userInfoJson = jsonObject.toString().replace("\\", "\\\\").replace("'", "\\'");
            // Backslashes are doubled before quotes are escaped, so the backslash added before
            // each quote is not doubled again; a value like O'Neil reaches the script as O\'Neil.
            // The load is posted to the WebView so it runs on the UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if(webView != null && !AppUtils.isEmpty(userInfoJson))
                        webView.loadUrl("javascript:responseMykUserReady('"+userInfoJson+"')");
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 6000 comes from the devicepush action below, and both codes are handled alike.
        // The main activity is told with request 100 and RESULT_OK, whatever resultCode actually
        // was.
        switch (requestCode){
            case 100:
            case 6000:
                if(MainApp.instance.getMainActivity() != null && !MainApp.instance.getMainActivity().isFinishing())
                    MainApp.instance.getMainActivity().onActivityResult(100, Activity.RESULT_OK, null);

                if(this.isFinishing())
                    break;

                sendUserInfoToWeb();

                // Mode 3 reloads pendingUrl with freshly built headers. Here a logged-in user with
                // an empty token gets no tokenid header at all, while a logged-out user gets
                // tokenid "".
                if(this.mode == 3){
                    final Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("AppName","myk");

                    if(!AppUtils.isEmpty(AppEnvironmentFactory.getDefaultEnvironment())
                            && !AppUtils.isEmpty(AppEnvironmentFactory.getDefaultEnvironment().getSvcCode()))
                        extraHeaders.put("svccode", AppEnvironmentFactory.getDefaultEnvironment().getSvcCode());
                    else
                        extraHeaders.put("svccode","");

                    if(MainApp.instance.getLoginManager().isLogin()){
                        if(!AppUtils.isEmpty(SSOStat.tokenId)){
                            extraHeaders.put("tokenid",SSOStat.tokenId);
                        }
                    }
                    else{
                        extraHeaders.put("tokenid","");
                    }

                    // The URL is copied before pendingUrl is reset, because the posted runnable
                    // runs later.
                    final String urlToLoad = this.pendingUrl;
                    if(webView != null){
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                if(webView != null)
                                    webView.loadUrl(urlToLoad, extraHeaders);
                            }
                        });
                    }

                    this.pendingUrl = "";
                }

                break;
            default:

                break;
        }
    }

    /**
     * Both methods return "" unless the page now shown is an app page. pageUrl is volatile because
     * these calls arrive on a WebView background thread.
     */
    private class mykappJavaScriptInterface {
        @JavascriptInterface
        public String requestUserAction(String hostURI) {
            if(!isAppPage(pageUrl))
                return "";
            JSONObject jsonObject = null;
            if(hostURI != null && hostURI.length() > 0) {
                try {
                    jsonObject = new JSONObject(hostURI);
                } catch (JSONException e) {
                    return "";
                }
            }

            if(jsonObject == null)
                return hostURI;

            try {
                String type = jsonObject.getString("type");
                final String url = jsonObject.getString("value");
                // Player types are handed to the main screen. For example,
                // {"type":"vod","value":"123","norefresh":"y"} puts type "vod", value "123", url
                // buildPlayUrl("vod","123") and option "y" in the bundle. Without norefresh "y",
                // the option is the play URL itself.
                if(type.equals("live") || type.equals("clip") || type.equals("segment")
                        || type.equals("vod") || type.equals("bora") || type.equals("scf")){
                    final Bundle bundle = new Bundle();
                    bundle.putString("type",type);
                    bundle.putString("value",url);
                    String playUrl = MainApp.instance.getMainActivity().buildPlayUrl(type, url);
                    if (type.equals("scf") && !AppUtils.isEmpty(jsonObject.optString("theme_yn")) && jsonObject.optString("theme_yn").equals("y")) {
                        playUrl += "&theme_yn=y";
                    }
                    bundle.putString("url",playUrl);

                    String option = "";
                    try{
                        option = jsonObject.getString("norefresh");
                    }
                    catch(JSONException e){
                        option = "";
                    }
                    if(option != null && option.equals("y")){
                        bundle.putString("option",option);
                    }
                    else{
                        bundle.putString("option", playUrl);
                    }
                    HostWebPage fragment = (HostWebPage)MainApp.instance.getMainActivity().currentFragment;
                    // With no current fragment the hand-off is skipped, but this activity still
                    // finishes.
                    if(fragment != null){
                        fragment.handleAction("PLAYER", bundle);
                    }
                    WebViewActivity.this.finish();
                }
                else if(type.equals("mykoutlink")){

                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        WebViewActivity.this.startActivity(intent);
                    }catch(ActivityNotFoundException ane){
                        ane.printStackTrace();
                    }

                }
                else if(type.equals("mykinlink")) {

                    String hasuserinfo = "";
                    try{
                        hasuserinfo = jsonObject.getString("userinfo");
                    }
                    catch(JSONException e){
                        hasuserinfo = "";
                    }

                    if(hasuserinfo != null && hasuserinfo.equals("y")){
                        String userinfostring = MainApp.instance.getMainActivity().getUserInfoJson().toString();
                        if(userinfostring != null && userinfostring.length() > 0) {
                            final String sendurl = url + (url.contains("?") ? "&" : "?") + "userinfo=" + Uri.encode(userinfostring);
                            WebViewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(sendurl);
                                }
                            });
                        }
                    }
                }
                else if(type.equals("popup")){

                    String hasuserinfo = "";
                    try{
                        hasuserinfo = jsonObject.getString("userinfo");
                    }
                    catch(JSONException e){
                        hasuserinfo = "";
                    }

                    if(hasuserinfo != null && hasuserinfo.equals("y")){
                        String userinfostring = MainApp.instance.getMainActivity().getUserInfoJson().toString();
                        if(userinfostring != null && userinfostring.length() > 0) {
                            final String sendurl = url + (url.contains("?") ? "&" : "?") + "userinfo=" + Uri.encode(userinfostring);
                            WebViewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(sendurl);
                                }
                            });
                        }
                    }
                }
                else if(type.equals("mykshare")){
                    // Shares value as plain text through the system chooser.
                    try{
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.putExtra(Intent.EXTRA_TEXT, url);
                        intent.setType("text/plain");
                        WebViewActivity.this.startActivity(Intent.createChooser(intent,"공유하기"));
                    }catch(ActivityNotFoundException ane){
                        ane.printStackTrace();
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                }
                else if(type.equals("closepopup")){
                    // Closes this screen without any other action.
                    WebViewActivity.this.finish();
                }
                else if(type.equals("myklogin")){
                    // Opens the login dialog; the result comes back through onActivityResult.
                    showLoginDialog();
                }
                else if(type.equals("servicecall")){
                    // value is the phone number shown in the confirmation text. ACTION_DIAL only
                    // opens the dialer with the number filled in; the user still places the call.
                    if(!AppUtils.isEmpty(url)){
                        String msg = "my K 고객센터 " + url + " 으로 통화하시겠습니까?";
                        AlertDialogs.AlertDialogBuilder builder = new AlertDialogs.AlertDialogBuilder(WebViewActivity.this)
                                .setMessage(msg)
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
                                        if(url.length() > 0){
                                            intent.setData(Uri.parse("tel:"+url));
                                        }
                                        else{
                                            intent.setData(Uri.parse("tel:0212345678"));
                                        }
                                        WebViewActivity.this.startActivity(intent);
                                    }
                                });

                        builder.show();
                    }
                }
                else if(type.equals("servicemail")){
                    // The recipient is value, or else the "admin_email" setting. The body is
                    // prefilled with the device model, Android release, app name and app version,
                    // followed by empty labelled lines for the user to fill in.
                    try{
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_EMAIL, url != null && url.length() > 0 ? new String[] { url } : new String[] { WebViewActivity.this.getSetting().getString("admin_email", "support@mail.example")} );
                        intent.putExtra(Intent.EXTRA_CC, "");

                        String contents = "\n단말기 : " + Build.MODEL +
                                "\n단말기 버전 : " + Build.VERSION.RELEASE +
                                "\nAPP 명 : " + WebViewActivity.this.getString(R.string.app_name) +
                                "\nAPP 버전 : " + AppUtils.getAppVersion() +
                                "\n성함 : " +
                                "\n연락처 : " +
                                "\n내용 : " + "\n";
                        intent.putExtra(Intent.EXTRA_TEXT, contents);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "");
                        intent.setType("message/rfc822");
                        WebViewActivity.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                    }
                    catch(NullPointerException e){
                        e.printStackTrace();
                    }
                }
                else if(type.equals("toast")){

                    // value is the toast text; an empty value shows nothing.
                    if(url != null && url.length() > 0){
                        AppToast.makeText(WebViewActivity.this, url, Toast.LENGTH_SHORT).show();
                    }
                }
                else if(type.equals("devicepush")){
                    // The settings screen opens only while notifications are off. From API 26 it
                    // is the app's notification settings; on API 21 to 25 the package and uid are
                    // passed as extras; on API 19 the app details screen opens. Request code 6000
                    // makes onActivityResult refresh the page afterwards.
                    boolean onesignal = NotificationManagerCompat.from(WebViewActivity.this).areNotificationsEnabled();
                    if(!onesignal){
                        Intent intent = new Intent();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", getApplicationInfo().uid);
                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                        }

                        startActivityForResult(intent, 6000);
                    }
                }
                else if(type.equals("booking")){
                    // Turns contents notifications "on". If the main activity already has a usable
                    // push id it toggles at once; otherwise it registers first, and registration
                    // then chains the toggle.
                    String id = MainApp.instance.getMainActivity().getPushId();
                    String token = MainApp.instance.getSettings().getString("kbs_login_token", "");

                    if (MainApp.instance.getMainActivity().checkPushIdAvailable()) {
                        (new PushToggleTask(WebViewActivity.this)).execute(token, id, "", "on");
                    }
                    else
                        (new PushRegisterTask(MainApp.instance.getMainActivity())).execute(token, id, "", "on");
                }
            } catch (JSONException e) {
                // A missing "type" or "value" key ends here with "".
                return "";
            }
            return hostURI;
        }

        @JavascriptInterface
        public String requestUserInfo(String hostURI){
            if(!isAppPage(pageUrl))
                return "";
            return MainApp.instance.getMainActivity() != null ? MainApp.instance.getMainActivity().getUserInfoJson().toString() : "";
        }
    }
}
