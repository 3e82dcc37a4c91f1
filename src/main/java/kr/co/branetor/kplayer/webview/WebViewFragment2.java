/*
 * Shows one web page inside a fragment, with an optional title bar, and connects that page to
 * native app actions. onCreateView reads mode, url, title and keyword from the arguments, sets up
 * the bar for the mode, configures the WebView and attaches a page client, a chrome client and a
 * script object named "mykapp"; onStart then loads the url. The WebView sits in a static field so
 * the static notifyUserReady can push user info into the page after an app page finishes loading,
 * after matching activity results and after a push toggle completes. Page script calls
 * requestUserAction with a JSON object of type and value to start playback, open links or popups,
 * share, dial, mail, toast, open notification settings or book pushes. Two AsyncTasks register the
 * device for push and then switch the toggle, storing the outcome in the app settings.
 */
package kr.co.branetor.kplayer.webview;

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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.WebViewActivity;
import kr.co.branetor.kplayer.base.BaseFragment;
import kr.co.branetor.kplayer.widget.AlertDialogs.AlertDialogBuilder;
import kr.co.branetor.kplayer.widget.AppToast;
import kr.co.branetor.kplayer.widget.ProgressDialogs;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mode argument picks the bar layout: 2 hides the top bar, 0 shows only the close button and
 * adds the keyword to the url, and any other value shows only the back button.
 */
public class WebViewFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Static, so every instance, the static notifyUserReady and the push tasks' callbacks all
     * reach the same view; releaseWebView sets it back to null, which is why each user checks for
     * null first.
     */
    private static WebView webView;
    private LinearLayout progressLayout;

    LinearLayout topLayout;
    TextView titleView;
    ImageView backButton;
    Button closeButton;
    /**
     * Set from the arguments in onCreateView and applyArguments and loaded by onStart; an empty
     * value makes onStart reload the current page instead.
     */
    String url = "";
    /**
     * Written on the UI thread by onPageStarted and read by the bridge methods, which run on a
     * WebView background thread, so it is volatile.
     */
    volatile String pageUrl; // the page shown (onPageStarted): the script interface serves only the app's own pages

    AppEnvironment environment = null;

    WebViewClient webViewClient;
    WebChromeClient chromeClient;

    /**
     * Returns the fragment already registered under the tag "WebViewFragment", or a new one that
     * is not yet attached; a later call finds it only if the caller adds it with that tag. The
     * caller must set arguments before the view is created, because onCreateView reads
     * getArguments() without a null check.
     */
    public static WebViewFragment2 getInstance(FragmentManager fm) {
        WebViewFragment2 fragment = (WebViewFragment2)fm.findFragmentByTag("WebViewFragment");
        if (fragment == null) {
            fragment = new WebViewFragment2();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_activity, container, false);

        progressLayout = (LinearLayout) view.findViewById(R.id.popup_activity_layout_progressbar);

        topLayout = (LinearLayout) view.findViewById(R.id.popup_activity_layout_top);

        environment = AppEnvironmentFactory.getDefaultEnvironment();

        Bundle args = getArguments();
        // Defaults to mode 0 when the key is absent, unlike applyArguments, which defaults to 1.
        int mode = args.getInt("mode", 0);
        url = args.getString("url", "");
        // Mode 2 hides the whole bar and leaves the buttons and title view unassigned.
        if(mode != 2) {
            if(topLayout.getVisibility() == View.GONE)
                topLayout.setVisibility(View.VISIBLE);

            backButton = ((ImageView)view.findViewById(R.id.popup_activity_btn_back));
            backButton.setOnClickListener(this);

            closeButton = ((Button)view.findViewById(R.id.popup_activity_btn_close));
            closeButton.setOnClickListener(this);

            titleView = ((TextView)view.findViewById(R.id.popup_activity_text_title));
            String title = args.getString("title", "");
            if(title != null) {
                titleView.setText(title);
            }

            // Mode 0 offers only closing, and it is the only mode here that adds the search
            // keyword to the url.
            if(mode == 0) {
                backButton.setVisibility(View.INVISIBLE);
                closeButton.setVisibility(View.VISIBLE);

                String keyword = args.getString("keyword", "");
                if(!AppUtils.isEmpty(keyword)) {
                    StringBuilder builder = new StringBuilder(url);
                    builder.append(url.contains("?") ? "&" : "?").append("kwd=").append(Uri.encode(keyword));
                    url = builder.toString();

                }
            }
            else {
                // Modes other than 0 and 2 offer only going back.
                backButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.INVISIBLE);
            }
        }
        else {
            topLayout.setVisibility(View.GONE);
        }

        webView = (WebView)view.findViewById(R.id.popup_activity_webview);

        // JavaScript must stay on, both for the mykapp bridge and for the javascript: call that
        // notifyUserReady makes; DOM storage and the app cache let pages keep state between loads.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);

        // On versions above Jelly Bean, scripts on file: pages may not read other files or other
        // origins, although plain file access stays allowed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        // mixed content compatibility mode on Lollipop and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Overview mode zooms a wide page out so its full width fits the view.
        webView.getSettings().setLoadWithOverviewMode(true);

        webViewClient = new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s2) {
                // Answers the HTTP auth challenge with the app's fixed credentials only for hosts
                // that WebViewActivity.isAppHost accepts; any other host gets the default
                // WebViewClient handling, which cancels the request.
                if(!WebViewActivity.isAppHost(s)) {
                    super.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s2);
                    return;
                }
                httpAuthHandler.useHttpAuthUsernamePassword();
                httpAuthHandler.proceed("kplayer", "YOUR_HTTP_AUTH_PASSWORD");
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // Shows the spinner on each navigation inside the view; onPageFinished hides it
                // again. Returning the super result (false) lets the WebView load the url itself.
                if(progressLayout != null)
                    progressLayout.setVisibility(View.VISIBLE);

                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
                super.onFormResubmission(webView, dontResend, resend);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Recorded when loading starts, so bridge calls made while a new page loads are
                // checked against that page and not the previous one.
                pageUrl = s;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                if(progressLayout != null)
                    progressLayout.setVisibility(View.GONE);

                // User info is pushed only into pages that WebViewActivity.isAppPage accepts.
                if(WebViewActivity.isAppPage(s))
                    notifyUserReady();
            }
        };
        webView.setWebViewClient(webViewClient);

        chromeClient = new WebChromeClient() {

            // Before-unload and prompt dialogs keep the default WebView handling and are only
            // logged.
            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                BaseLog.e("WebChromeClient", "onJsBeforeUnload : url = " + url);
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                BaseLog.e("WebChromeClient","onJsPrompt : url = " + url);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                BaseLog.e("WebChromeClient","onJsAlert :url = " + url);

                // Replaces the page's alert with an app dialog. Returning true tells the WebView
                // the dialog is handled, so result.confirm must be called or the page script stays
                // blocked; the dialog is not cancelable, so the OK button is the only way out.
                new AlertDialogBuilder(getActivity()).setTitle(R.string.alert_title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setCancelable(false).create().show(getActivity().getSupportFragmentManager(), "webViewAlert");
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                BaseLog.e("WebChromeClient","onJsConfirm : url = " + url);

                // Same pattern as the alert, but each of the two buttons resolves the JsResult,
                // confirm or cancel, so the page's confirm() receives true or false.
                new AlertDialogBuilder(getActivity()).setTitle(R.string.alert_title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        })
                        .setCancelable(false).create().show(getActivity().getSupportFragmentManager(), "webViewAlert");
                return true;
            }

        };
        webView.setWebChromeClient(chromeClient);

        // Exposes the inner class to page script as window.mykapp; on current Android only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new mykappJavaScriptInterface(), "mykapp");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs each time the fragment starts, so coming back to it loads the url again, or reloads
        // the current page when no url is stored.
        if(webView != null) {
            if(!AppUtils.isEmpty(url))
                webView.loadUrl(url);
            else
                webView.reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts a back press to the activity; when the caller is already on the UI thread,
     * runOnUiThread runs it at once.
     */
    private void goBack() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // On the UI thread the release runs right away, before super.onDestroy. Because the
        // WebView field is static, destroying any instance releases the one shared view.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                releaseWebView();
            }
        });

        super.onDestroy();
    }

    /**
     * Clears history and cache, loads a blank page to stop the current one, pauses it and removes
     * child views, and only then destroys it, since a destroyed WebView must not be touched again.
     * Setting the field to null makes onStart, notifyUserReady and the posted script call skip it
     * afterwards.
     */
    private void releaseWebView() {
        if(webView != null) {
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
    public void onClick(View v) {
        // The back and close buttons both end in the activity's back press; they differ only in
        // which one each mode makes visible.
        switch(v.getId()) {
            case R.id.popup_activity_btn_back:
                goBack();
                break;

            case R.id.popup_activity_btn_close:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().onBackPressed();
                    }
                });
                break;
        }
    }

    /**
     * Points the existing view at a new page without recreating it, so the view from onCreateView
     * must already exist, since the widgets and the WebView are used directly. A bundle without
     * "mode" is treated as mode 1 here, which shows the back button.
     */
    public void applyArguments(final Bundle args) {
        final int mode = args.getInt("mode", 1);
        // Stored before the UI-thread runnable runs; in mode 0 the runnable then adds the keyword
        // to this field, so a later onStart reloads the same full url.
        url = args.getString("url", "");

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Repeats the bar setup of onCreateView for the new mode, then loads the url in
                // every mode.
                if(mode != 2) {
                    if(topLayout.getVisibility() == View.GONE)
                        topLayout.setVisibility(View.VISIBLE);

                    String title = args.getString("title", "");
                    String keyword = args.getString("keyword", "");

                    if(mode == 0) {
                        if(!AppUtils.isEmpty(keyword)) {
                            StringBuilder builder = new StringBuilder(url);
                            builder.append(url.contains("?") ? "&" : "?").append("kwd=").append(Uri.encode(keyword));
                            url = builder.toString();

                        }
                        backButton.setVisibility(View.INVISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                    else {
                        backButton.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.INVISIBLE);
                    }

                    if(title != null) {
                        titleView.setText(title);
                    }
                }
                else {
                    topLayout.setVisibility(View.GONE);
                }

                webView.loadUrl(url);
            }
        });
    }

    /**
     * Builds an object whose "userinfo" key holds the main activity's user info and hands it to
     * the page function responseMykUserReady. It does nothing unless the main activity exists and
     * is not finishing and the WebView is still alive.
     */
    private static void notifyUserReady() {
        if(MainApp.instance.getMainActivity() != null && !MainApp.instance.getMainActivity().isFinishing() && webView != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("userinfo", MainApp.instance.getMainActivity().getUserInfoJson());

                final String userInfo = json.toString();

                // Posted to the WebView's thread because loadUrl must run there, while the callers
                // include a task's onPostExecute and onActivityResult; the null check is repeated
                // because releaseWebView may run before the post.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // escape for a single-quoted JavaScript string literal
                        if(webView != null && !AppUtils.isEmpty(userInfo))
                            webView.loadUrl("javascript:responseMykUserReady('"
                                    + userInfo.replace("\\", "\\\\").replace("'", "\\'") + "')");
                    }
                });
            }
            catch(JSONException e) {
                // A failed put leaves the page without user info; the stack trace is only printed.
                e.printStackTrace();
            }
        }
    }


    /**
     * Its methods are called by page script on a WebView background thread, not the UI thread,
     * which is why UI work below goes through runOnUiThread where it is used.
     */
    private class mykappJavaScriptInterface {

        /**
         * Returns "" when the current page is not an app page, when data is not valid JSON, or
         * when "type" or "value" is missing; otherwise it performs the action and echoes data
         * back, even for an unknown type. Null or empty data skips parsing and comes back
         * unchanged.
         */
        @JavascriptInterface
        public String requestUserAction(String data) {
            if(!WebViewActivity.isAppPage(pageUrl))
                return "";
            JSONObject jo = null;
            if(data != null && data.length() > 0) {
                try {
                    jo = new JSONObject(data);
                }
                catch(JSONException e) {
                    return "";
                }
            }

            if(jo != null) {
                try {
                    // getString throws when a key is missing, and the catch at the end turns that
                    // into "".
                    String type = jo.getString("type");
                    String value = jo.getString("value");

                    // Playback types go to the host page as a "PLAYER" request with type, value,
                    // the play url built by the main activity and an option.
                    if(type.equals("live") || type.equals("clip") || type.equals("segment") || type.equals("vod") || type.equals("bora") || type.equals("scf")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        bundle.putString("value", value);
                        String url = MainApp.instance.getMainActivity().buildPlayUrl(type, value);

                        // theme Y/N로 테마 파라메터 추가
                        String theme_yn;
                        // Only an "scf" request with theme_yn exactly "y" gets the extra
                        // parameter, which is appended with "&" as it is.
                        if (type.equals("scf")) {
                            if (!AppUtils.isEmpty(jo.optString("theme_yn")) && jo.optString("theme_yn").equals("y")) {
                                theme_yn = "y";
                                url = url + "&theme_yn=" + theme_yn;
                            }
                        }

                        bundle.putString("url", url);

                        String noreft = "";
                        // A missing norefresh leaves the empty string, so option becomes the url;
                        // for example norefresh "y" stores "y" and anything else stores the full
                        // play url.
                        try { noreft = jo.getString("norefresh"); } catch (JSONException e) { }
                        if(noreft != null && noreft.equals("y"))
                            bundle.putString("option", noreft);
                        else
                            bundle.putString("option", url);

                        // The cast requires the main activity's current fragment to implement
                        // HostWebPage; a null fragment is skipped.
                        HostWebPage hostWebPage = (HostWebPage)MainApp.instance.getMainActivity().currentFragment;
                        if(hostWebPage != null)
                            hostWebPage.handleRequest("PLAYER", bundle);
                    }
                    else if(type.equals("mykoutlink")) {
                        // 외부링크
                        try {
                            // Opens the value in whichever app handles a VIEW intent for that URI;
                            // if none does, the error is printed and data is still returned.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                            startActivity(intent);
                        }
                        catch(ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    else if(type.equals("mykinlink")) {
                        // 인앱링크
                        Intent i = new Intent(getActivity(), WebViewActivity.class);

                        // A missing title is sent as "".
                        String title = "";
                        try { title = jo.getString("title"); } catch (JSONException e) { }
                        i.putExtra("title", title);

                        // 인앱브라우저 URL에 USERINFO 패러미터 붙이기
                        String userInfoYn = "";
                        String userInfoString = "";
                        // USERINFO_Y/N check
                        try { userInfoYn=jo.getString("userinfo"); } catch (JSONException e) {userInfoYn=""; }
                        // Only userinfo exactly "y" attaches user info, and only while the main
                        // activity exists.
                        if (userInfoYn != null && userInfoYn.equals("y")) {
                            // 사용자 정보 가져오기
                            if(MainApp.instance.getMainActivity() != null) {
                                userInfoString = MainApp.instance.getMainActivity().getUserInfoJson().toString();
                            }
                            else {
                                userInfoString = "";
                            }
                        } else {
                            userInfoString = "";
                        }

                        if(userInfoString != null && userInfoString.length() > 0) {
                            value = value + (value.contains("?") ? "&" : "?") + "userinfo=" + Uri.encode(userInfoString);
                        }

                        // Mode 3 is chosen whenever the final url contains "lnb_event", and mode 1
                        // otherwise.
                        if(value.contains("lnb_event"))
                            i.putExtra("mode", 3);
                        else
                            i.putExtra("mode", 1);

                        i.putExtra("url", value);

                        getActivity().startActivity(i);
                    }
                    else if(type.equals("popup")) {
                        // 팝업
                        Intent i = new Intent(getActivity(), WebViewActivity.class);
                        // Mode 2 opens the page without a top bar; closing it is left to the page,
                        // for example through the "closepopup" action.
                        i.putExtra("mode", 2);

                        // 팝업 URL에 USERINFO 패러미터 붙이기
                        String userInfoYn = "";
                        String userInfoString = "";
                        // USERINFO_Y/N check
                        try { userInfoYn=jo.getString("userinfo"); } catch (JSONException e) {userInfoYn=""; }
                        if (userInfoYn != null && userInfoYn.equals("y")) {
                            // 사용자 정보 가져오기
                            if(MainApp.instance.getMainActivity() != null) {
                                userInfoString = MainApp.instance.getMainActivity().getUserInfoJson().toString();
                            }
                            else {
                                userInfoString = "";
                            }
                        } else {
                            userInfoString = "";
                        }

                        // Same user info attachment as the in-app link branch.
                        if(userInfoString != null && userInfoString.length() > 0) {
                            value = value + (value.contains("?") ? "&" : "?") + "userinfo=" + Uri.encode(userInfoString);
                        }
                        i.putExtra("url", value);

                        // Started through the activity, so the result goes to the activity's own
                        // result handling.
                        getActivity().startActivityForResult(i, 2834);
                    }
                    else if(type.equals("mykshare")) {
                        // 공유링크
                        try {
                            // Shares the value as plain text through the system chooser; any
                            // failure is printed and data is still returned.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.putExtra(Intent.EXTRA_TEXT, value);
                            intent.setType("text/plain");
                            startActivity(Intent.createChooser(intent, "공유하기"));
                        } catch(ActivityNotFoundException e) {
                            e.printStackTrace();
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else if(type.equals("closepopup")) {
                        // 팝업 닫기
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().onBackPressed();
                            }
                        });
                    }
                    else if(type.equals("myklogin")) {
                        // 로그인
                        try {
                            // A LoginRequiredException from requestLogin is only printed.
                            requestLogin();
                        }
                        catch (LoginRequiredException e) {
                            e.printStackTrace();
                        }
                    }
                    else if(type.equals("servicecall")) {
                        // An empty value shows nothing. OK opens the dialer with the number filled
                        // in; ACTION_DIAL lets the user place the call and does not dial it.
                        if(!AppUtils.isEmpty(value)) {
                            String msg = "고객센터 "+value + "으로 통화하시겠습니까?";
                            final String phone = value;
                            new AlertDialogBuilder(getActivity())
                                .setMessage(msg).setNegativeButton(R.string.quick_menu_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(R.string.quick_menu_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        Intent dial = new Intent();
                                        dial.setAction("android.intent.action.DIAL");

                                        if(phone.length() > 0)
                                            dial.setData(Uri.parse("tel:"+phone));
                                        else
                                            dial.setData(Uri.parse("tel:0200000000"));

                                        startActivity(dial);
                                    }
                                })
                                .show();
                        }
                    }
                    else if(type.equals("servicemail")) {
                        //이메일
                        try {
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);

                            String[] receivers;
                            // Uses the value as the single recipient, else the stored
                            // "admin_email" preference with a fixed fallback.
                            if(value != null && value.length() > 0)
                                receivers = new String[]{value};
                            else
                                receivers = new String[]{getPreferences().getString("admin_email","support@mail.example")};

                            emailIntent.putExtra(Intent.EXTRA_EMAIL, receivers);

                            String cc = "";
                            emailIntent.putExtra(Intent.EXTRA_CC, cc);

                            // 기기 정보 등 기입
                            StringBuilder etx = new StringBuilder();
                            // Prefills the body with device model, OS release, app name and app
                            // version, followed by blank name, contact and content fields for the
                            // user to fill in.
                            etx.append("\n");
                            etx.append("단말기 : ").append(Build.MODEL).append("\n");
                            etx.append("단말기 버전 : ").append(Build.VERSION.RELEASE).append("\n");
                            etx.append("APP 명 : ").append(getString(R.string.app_name)).append("\n");
                            etx.append("APP 버전 : ").append(AppUtils.getAppVersion()).append("\n");
                            etx.append("이름 : \n");
                            etx.append("연락처 : \n");
                            etx.append("내용 : \n");

                            emailIntent.putExtra(Intent.EXTRA_TEXT, etx.toString());
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                            // The message/rfc822 type limits the chooser to apps that handle mail.
                            emailIntent.setType("message/rfc822");
                            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        }
                        catch (LoginRequiredException e) {
                            e.printStackTrace();
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                    }
                    else if(type.equals("toast")) {
                        // 토스트
                        if(value != null && value.length() > 0) {
                            // An empty message shows no toast.
                            AppToast.makeText(getActivity(), value, Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(type.equals("devicepush")) {
                        // push on/off 설정 화면 띄우기
                        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getActivity());
                        boolean isNotificationOn = notificationManagerCompat.areNotificationsEnabled();

                        // Acts only when notifications are off for the app. From API 26 the app's
                        // notification settings open with EXTRA_APP_PACKAGE, API 21 to 25 use the
                        // "app_package" and "app_uid" extras, and API 19 opens the app details
                        // screen.
                        if (!isNotificationOn) {
                            Intent intent = new Intent();
                            if (Build.VERSION.SDK_INT >= 26) {
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                            } else if (Build.VERSION.SDK_INT > 25) {
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                            } else if (Build.VERSION.SDK_INT >= 21) {
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra("app_package", getActivity().getPackageName());
                                intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                            } else if (Build.VERSION.SDK_INT == 19) {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            }
                            // Request code 6000 is one of the two codes onActivityResult matches
                            // before it pushes user info again.
                            getActivity().startActivityForResult(intent, 6000);
                        }
                    }
                    else if (type.equals("booking")) {
                        // 예약: 디바이스 푸시 등록 및 토글 켜기
                        String pushId = MainApp.instance.getMainActivity().getPushId();
                        String pid = MainApp.instance.getSettings().getString("kbs_login_token", "");
                        // With a usable push id it only switches the toggle; otherwise
                        // PushRegisterTask registers the device first and then starts the same
                        // toggle. The arguments are token, user id, an empty event toggle and
                        // "on", so PushToggleTask ends up writing the contents setting.
                        if(MainApp.instance.getMainActivity().checkPushIdAvailable()) {
                            // 디바이스 푸시 토글 업데이트 실행
                            new PushToggleTask(getActivity()).execute(pid, pushId, "", "on");
                        } else {
                            // 디바이스 푸시 등록 후 디바이스 푸시 토글 업데이트 실행
                            new PushRegisterTask(MainApp.instance.getMainActivity()).execute(pid, pushId, "", "on");
                        }
                    }
                } catch(JSONException e) {
                    return "";
                }
            }

            // Echoes the original request string back to the page.
            return data;
        }

        @JavascriptInterface
        public String requestUserInfo(String data) {
            String userInfoString = "";
            // 사용자 정보 가져오기
            if(MainApp.instance.getMainActivity() != null && WebViewActivity.isAppPage(pageUrl)) {
                userInfoString = MainApp.instance.getMainActivity().getUserInfoJson().toString();
            }
            else {
                userInfoString = "";
            }

            return userInfoString;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either result code makes the page receive user info again; other codes are ignored.
        if(requestCode == 100 || requestCode == 6000) {
            notifyUserReady();
        }
    }

    /**
     * Registers the device for personal push and, on success, chains PushToggleTask with the same
     * four parameters. It is static and holds the activity weakly, so a running task does not keep
     * the activity alive.
     */
    private static class PushRegisterTask extends AsyncTask<String, Void, Integer> {
        private WeakReference<MainActivity> activityRef;

        String token;
        String userId;
        String extraParam;
        String pushState;

        private PushRegisterTask(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainActivity activity = activityRef.get();
            // Only calls onCancelled, which does nothing beyond super, so doInBackground still
            // runs and repeats the check.
            if (activity == null || activity.isFinishing()) {
                onCancelled();
            }
        }

        @Override
        protected Integer doInBackground(String... params) {
            MainActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
                return null;
            }

            // Parameter order is token, user id, extra parameter and push state; all four are kept
            // for the chained toggle.
            token = params[0];
            userId = params[1];
            extraParam = params[2];
            pushState = params[3];

            try {
                int result = MainApp.instance.getDataGetter().setPersonalPushDevice(token, userId);
                // A service result of 0 means success; any other value, or an exception, is
                // reported as 1.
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
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            MainActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
            } else {
                // On success the user id is stored as the activity's push id before the toggle
                // runs, so a later booking can take the toggle-only path if checkPushIdAvailable
                // accepts it; failure shows a non-cancelable error dialog.
                if (result == 0) {
                    activity.setPushId(userId);
                    new PushToggleTask(activity).execute(token, userId, extraParam, pushState);
                } else {
                    new AlertDialogBuilder(activity).setMessage("알림 설정 도중 오류가 발생하였습니다.")
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(false).create().show();
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Switches the device's event or contents push toggle through the data getter and mirrors the
     * outcome in the app settings, showing a non-cancelable progress dialog while it runs.
     */
    private static class PushToggleTask extends AsyncTask<String, Void, Integer> {
        private ProgressDialogs progressDialog;

        private WeakReference<Activity> activityRef;
        String eventToggle;
        String contentsToggle;

        private PushToggleTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
            } else {
                // The dialog is created only while the activity is alive; onPostExecute and
                // onCancelled dismiss it.
                progressDialog = ProgressDialogs.show(activity, "", "알림을 등록중입니다.", false, false, null, null);
            }
        }

        @Override
        protected Integer doInBackground(String... params) {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
            } else {
                try {
                    // Index 2 is the event toggle and index 3 the contents toggle.
                    eventToggle = params[2];
                    contentsToggle = params[3];

                    // The service takes the parameters in a different order: token, event toggle,
                    // contents toggle and then user id.
                    int result = MainApp.instance.getDataGetter().setPersonalPushDeviceToggle(params[0], params[2], params[3], params[1]);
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

            // Reached only when the activity is gone, and reported as a failure.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                // A non-empty event toggle means the event setting is the one written, otherwise
                // the contents setting. Success stores the requested state and failure stores the
                // opposite; for example a booking with contents "on" stores "on" on success and
                // "off" on failure.
                if (result == 0) {
                    if (!AppUtils.isEmpty(eventToggle)) {
                        if (eventToggle.equals("on"))
                            MainApp.instance.getSettings().input("onesignal_push_event_onoff", "on");
                        else
                            MainApp.instance.getSettings().input("onesignal_push_event_onoff", "off");
                    } else {
                        if (contentsToggle.equals("on"))
                            MainApp.instance.getSettings().input("onesignal_push_contents_onoff", "on");
                        else
                            MainApp.instance.getSettings().input("onesignal_push_contents_onoff", "off");
                    }
                } else {
                    if (!AppUtils.isEmpty(eventToggle)) {
                        if (eventToggle.equals("on"))
                            MainApp.instance.getSettings().input("onesignal_push_event_onoff", "off");
                        else
                            MainApp.instance.getSettings().input("onesignal_push_event_onoff", "on");
                    } else {
                        if (contentsToggle.equals("on"))
                            MainApp.instance.getSettings().input("onesignal_push_contents_onoff", "off");
                        else
                            MainApp.instance.getSettings().input("onesignal_push_contents_onoff", "on");
                    }
                }
                // Pushes user info to the page once the setting has been written.
                notifyUserReady();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Also dismisses the progress dialog, so the dialog does not stay on screen after a
            // cancel.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
