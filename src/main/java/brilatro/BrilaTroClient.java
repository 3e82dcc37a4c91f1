package brilatro;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

import kr.co.branetor.kplayer.databinding.ActivityBrilaTroBinding;
import kr.co.branetor.kplayer.ui.intro.brilatro.BrilaTroActivity;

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
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                String uri = webResourceRequest.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                String str = "Popup/WebView url => " + uri;
                Intrinsics.checkNotNullParameter(str, "msg");
                FirebaseCrashlytics crashReporter = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashReporter == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashReporter.log(str);
                if (!StringsKt.equals(webResourceRequest.getUrl().getScheme(), "http", true)) {
                    if (StringsKt.equals(webResourceRequest.getUrl().getScheme(), "https", true)) {
                        z = true;
                    }
                    if (!z) {
                        WebView webView2 = ((ActivityBrilaTroBinding) brilaTroActivity.getBinding()).webView;
                        Intrinsics.checkNotNullExpressionValue(webView2, "webView");
                        // Other schemes go to handleUrl with the main web view, not the popup view
                        // that raised the request.
                        return BrilaTroActivity.handleUrl(brilaTroActivity, webView2, uri);
                    }
                }
                // Web URLs from the popup open in the main web view with the referer headers, and
                // returning true stops the popup loading them itself.
                ((ActivityBrilaTroBinding) brilaTroActivity.getBinding()).webView.loadUrl(uri, brilaTroActivity.getRefererHeaders());
                return true;
            default:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                // Subframe navigations load normally and are neither logged nor routed.
                if (!webResourceRequest.isForMainFrame()) {
                    return false;
                }
                String uri2 = webResourceRequest.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                String str2 = "WebView url => " + uri2;
                Intrinsics.checkNotNullParameter(str2, "msg");
                FirebaseCrashlytics crashReporter2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashReporter2 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashReporter2.log(str2);
                String scheme = webResourceRequest.getUrl().getScheme();
                String lowerCase;
                if (scheme != null) {
                    // Locale.ROOT keeps the lowercasing independent of the device language.
                    lowerCase = scheme.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                } else {
                    lowerCase = null;
                }
                // Returning false lets the main web view load http and https itself; a null scheme
                // goes to handleUrl.
                if (Intrinsics.areEqual(lowerCase, "http") || Intrinsics.areEqual(lowerCase, "https")) {
                    return false;
                }
                return BrilaTroActivity.handleUrl(brilaTroActivity, webView, uri2);
        }
    }
}
