/*
 * Handles a sign-up or account web page passed in the "url" extra, and signs a logged-in user into
 * the page with a one-time token. When a login exists, onCreate first requests a token and loads
 * nothing; onOneTimeTokenResult then loads the one-time login address, which sends the user on to
 * redirectUrl. Links with the "sso" scheme inside the page restart that flow, or open
 * SSOLoginActivity first when nobody is logged in and resume in onActivityResult. redirectUrl is
 * the state these paths share, so it must be set before each token request. The top padding from
 * the intent is kept in portrait and dropped in landscape.
 */
package kr.co.branetor.kplayer;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kr.co.branetor.kplayer.fragment.PlayerHolder;
import kr.co.branetor.kplayer.widget.AlertDialogs;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.kplayer.view.SSOLoginActivity;
import kr.co.branetor.sso.data.SSOOneTimeToken;
import kr.co.branetor.sso.data.SSOStat;

public class JoinWebViewActivity extends BaseActivity implements View.OnClickListener, LoginManager.OnOneTimeTokenListener {

    /**
     * Destroyed and set to null in onDestroy, so code running after that must not touch it.
     */
    WebView webView;
    View progressBar;
    WebViewClient webViewClient;
    String url;
    /**
     * Address the one-time login forwards to. It is written just before every getOneTimeToken call
     * and read when the token arrives.
     */
    String redirectUrl;
    /**
     * Top inset passed by the caller in "padding_top" (0 when absent). It is kept so
     * onConfigurationChanged can restore it after landscape.
     */
    private int paddingTop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_webview);
        progressBar = findViewById(R.id.progressBar);
        webView = (WebView) this.findViewById(R.id.webView);

        url = getIntent().getStringExtra("url");
        paddingTop = getIntent().getIntExtra("padding_top", 0);

        findViewById(R.id.web).setPadding(0, paddingTop, 0, 0);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(true);

        webViewClient = new WebViewClient() {


            // Only hosts that WebViewActivity.isAppHost accepts get the fixed credentials below;
            // any other host falls back to WebViewClient's default handling.
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                if(!WebViewActivity.isAppHost(host)){
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                    return;
                }
                handler.useHttpAuthUsernamePassword();
                handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The progress bar is hidden as soon as any navigation starts, not only when a
                // page finishes.
                if(progressBar != null){
                    progressBar.setVisibility(View.GONE);
                }

                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if("sso".equals(scheme)) {
                    // May be null when the link has no "redirect" parameter; Uri.encode in
                    // onOneTimeTokenResult then receives that null.
                    redirectUrl = uri.getQueryParameter("redirect");
                    if(MainApp.instance.getLoginManager().isLogin()) {
                        AppEnvironment environment = AppEnvironmentFactory.getDefaultEnvironment();
                        MainApp.instance.getLoginManager().getOneTimeToken(SSOStat.tokenId, environment.getSvcCode(), JoinWebViewActivity.this);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), SSOLoginActivity.class);
                        JoinWebViewActivity.this.startActivityForResult(intent, 100);
                    }
                    // Returning true stops the WebView from trying to load the sso: address
                    // itself; every other scheme is loaded normally.
                    return true;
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
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(progressBar != null){
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                final SslErrorHandler sslHandler = handler;

                // Inform the user; loading is cancelled in either case
                AlertDialogs.AlertDialogBuilder builder = new AlertDialogs.AlertDialogBuilder(JoinWebViewActivity.this);
                builder.setTitle(R.string.app_name).setMessage("SSL 오류 발생 ")
                        .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                sslHandler.cancel();
                            }
                        }).setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        sslHandler.cancel();
                    }
                }).show(getSupportFragmentManager(), "3g_enable_popup");

            }

        };

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        findViewById(R.id.closeButton).setOnClickListener(this);
        findViewById(R.id.closeButton).setVisibility(View.VISIBLE);

        // Device identifier appended to the first page request below, in both the logged-in and
        // logged-out branches.
        String android_id = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        if(MainApp.instance.getLoginManager().isLogin()) {
            // The "url" extra must already hold a query string, because the device id is added
            // with "&" rather than "?". When logged in, the page is reached only through the
            // one-time login, with this address as its from_url.
            redirectUrl = url + "&device_id=" + android_id;
            AppEnvironment environment = AppEnvironmentFactory.getDefaultEnvironment();
            MainApp.instance.getLoginManager().getOneTimeToken(SSOStat.tokenId, environment.getSvcCode(), this);
        } else {
            webView.loadUrl(url + "&device_id=" + android_id);
        }

        webView.requestFocus();

        // Pans the window to keep the focused web form field visible when the keyboard opens,
        // instead of resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // On API 19 devices whose model name contains "SM" or "SHV", this view is kept INVISIBLE
        // so it still takes up its space. Everywhere else it is GONE.
        if(Build.VERSION.SDK_INT == 19 && (Build.MODEL.contains("SM") || Build.MODEL.contains("SHV"))) {
            findViewById(R.id.view).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.view).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if(webView != null){
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only when there is
        // nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeButton) {
            finish();
        } 
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape removes the top inset; portrait restores the value read from the intent in
        // onCreate.
        if (Configuration.ORIENTATION_LANDSCAPE  == newConfig.orientation) {
            findViewById(R.id.web).setPadding(0,0,0,0);
        } else {
            findViewById(R.id.web).setPadding(0, paddingTop, 0,0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the code used when the sso: link opened SSOLoginActivity. The token is requested
        // only if that login succeeded, and redirectUrl still holds the address taken from the
        // link.
        if(requestCode == 100) {
            if (MainApp.instance.getLoginManager().isLogin()) {
                AppEnvironment environment = AppEnvironmentFactory.getDefaultEnvironment();
                MainApp.instance.getLoginManager().getOneTimeToken(SSOStat.tokenId, environment.getSvcCode(), this);
            }
        }

        // The shared player is refreshed after any returning activity, whatever the request code.
        if (PlayerHolder.instance != null) {
            PlayerHolder.instance.refresh();
        }

        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onOneTimeTokenResult(SSOOneTimeToken oneTimeToken) {
        AppEnvironment environment = AppEnvironmentFactory.getDefaultEnvironment();
        if(environment != null) {
            // The redirect is encoded so its own query, such as "&device_id=…", stays inside the
            // from_url value instead of becoming extra parameters of the login URL.
            webView.loadUrl(environment.getOneTimeLoginUrl() + "?svccode=" + environment.getSvcCode() + "&gentype=web&onetime_id=" + oneTimeToken.getOnetimeId() + "&from_url=" + Uri.encode(redirectUrl));
        } else {
            // Without an environment there is no login address to build, so the screen closes.
            finish();
        }
    }
}
