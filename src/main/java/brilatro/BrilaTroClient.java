package brilatro;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import checks.NullChecks;

import crashreport.CrashReporter;

import java.util.Locale;

import kr.co.branetor.kplayer.ui.intro.brilatro.BrilaTroActivity;

import platform.ComponentApp;

import text.StringMatching;

/**
 * One client class serves both the popup and the main web view, and mode picks the branch; both
 * branches log each URL they handle to the crash reporter first.
 */
public final class BrilaTroClient extends WebViewClient {
    // 0 for the popup web view, any other value for the main web view
    public final int mode;
    public final BrilaTroActivity activity;

    public BrilaTroClient(BrilaTroActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        int i = this.mode;
        boolean z = false;
        BrilaTroActivity brilaTroActivity = this.activity;
        switch (i) {
            case 0:
                NullChecks.checkNotNullParameter(webView, "view");
                NullChecks.checkNotNullParameter(webResourceRequest, "request");
                String uri = webResourceRequest.getUrl().toString();
                NullChecks.checkNotNullExpressionValue(uri, "toString(...)");
                String str = "Popup/WebView url => " + uri;
                NullChecks.checkNotNullParameter(str, "msg");
                CrashReporter crashReporter = ComponentApp.getInstance().get(CrashReporter.class);
                if (crashReporter == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashReporter.core.log(str);
                if (!StringMatching.equalsIgnoreCase(webResourceRequest.getUrl().getScheme(), "http", true)) {
                    if (StringMatching.equalsIgnoreCase(webResourceRequest.getUrl().getScheme(), "https", true)) {
                        z = true;
                    }
                    if (!z) {
                        WebView webView2 = brilaTroActivity.getBinding().webView;
                        NullChecks.checkNotNullExpressionValue(webView2, "webView");
                        // Other schemes go to handleUrl with the main web view, not the popup view
                        // that raised the request.
                        return BrilaTroActivity.handleUrl(brilaTroActivity, webView2, uri);
                    }
                }
                // Web URLs from the popup open in the main web view with the referer headers, and
                // returning true stops the popup loading them itself.
                brilaTroActivity.getBinding().webView.loadUrl(uri, brilaTroActivity.getRefererHeaders());
                return true;
            default:
                NullChecks.checkNotNullParameter(webView, "view");
                NullChecks.checkNotNullParameter(webResourceRequest, "request");
                // Subframe navigations load normally and are neither logged nor routed.
                if (!webResourceRequest.isForMainFrame()) {
                    return false;
                }
                String uri2 = webResourceRequest.getUrl().toString();
                NullChecks.checkNotNullExpressionValue(uri2, "toString(...)");
                String str2 = "WebView url => " + uri2;
                NullChecks.checkNotNullParameter(str2, "msg");
                CrashReporter crashReporter2 = ComponentApp.getInstance().get(CrashReporter.class);
                if (crashReporter2 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashReporter2.core.log(str2);
                String scheme = webResourceRequest.getUrl().getScheme();
                String lowerCase;
                if (scheme != null) {
                    // Locale.ROOT keeps the lowercasing independent of the device language.
                    lowerCase = scheme.toLowerCase(Locale.ROOT);
                    NullChecks.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                } else {
                    lowerCase = null;
                }
                // Returning false lets the main web view load http and https itself; a null scheme
                // goes to handleUrl.
                if (NullChecks.areEqual(lowerCase, "http") || NullChecks.areEqual(lowerCase, "https")) {
                    return false;
                }
                return BrilaTroActivity.handleUrl(brilaTroActivity, webView, uri2);
        }
    }
}
