/*
 * Routes link navigation for two web views of one activity and logs each intercepted URL to
 * Crashlytics before deciding. In mode 0, http and https links are reloaded in the activity's main
 * web view with its referer headers, and other schemes go to the activity's handleUrl. In any
 * other mode, only main-frame navigations are handled: http and https load normally in the same
 * view, and other schemes go to handleUrl. Returning true stops the web view from loading the URL
 * itself.
 */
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

public final class BrilaTroClient extends WebViewClient {
    // 0 for the popup web view, any other value for the main web view
    public final int mode;
    /**
     * Supplies the binding that holds the main web view, the referer headers and handleUrl for
     * both modes.
     */
    public final BrilaTroActivity activity;

    public BrilaTroClient(BrilaTroActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int mode = this.mode;
        boolean isHttps = false;
        BrilaTroActivity brilaTroActivity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                String uri = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                String popupMessage = "Popup/WebView url => " + uri;
                Intrinsics.checkNotNullParameter(popupMessage, "msg");
                // The lookup throws if the Crashlytics component is missing, so Firebase must be
                // set up before any navigation reaches this client.
                FirebaseCrashlytics crashReporter = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashReporter == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashReporter.log(popupMessage);
                if (!StringsKt.equals(request.getUrl().getScheme(), "http", true)) {
                    if (StringsKt.equals(request.getUrl().getScheme(), "https", true)) {
                        isHttps = true;
                    }
                    if (!isHttps) {
                        WebView mainWebView = ((ActivityBrilaTroBinding) brilaTroActivity.getBinding()).webView;
                        Intrinsics.checkNotNullExpressionValue(mainWebView, "webView");
                        // handleUrl gets the main web view, not the popup view passed in.
                        return BrilaTroActivity.handleUrl(brilaTroActivity, mainWebView, uri);
                    }
                }
                ((ActivityBrilaTroBinding) brilaTroActivity.getBinding()).webView.loadUrl(uri, brilaTroActivity.getRefererHeaders());
                return true;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                // Subframe requests return false before logging, so the view loads them unchanged.
                if (!request.isForMainFrame()) {
                    return false;
                }
                String uri2 = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                String message = "WebView url => " + uri2;
                Intrinsics.checkNotNullParameter(message, "msg");
                FirebaseCrashlytics crashReporter2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashReporter2 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashReporter2.log(message);
                String scheme = request.getUrl().getScheme();
                String lowerCase;
                if (scheme != null) {
                    // Locale.ROOT keeps lowercasing the same in every device locale, so "HTTP"
                    // becomes "http".
                    lowerCase = scheme.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                } else {
                    lowerCase = null;
                }
                if (Intrinsics.areEqual(lowerCase, "http") || Intrinsics.areEqual(lowerCase, "https")) {
                    return false;
                }
                // handleUrl's result decides whether this view's load is cancelled.
                return BrilaTroActivity.handleUrl(brilaTroActivity, view, uri2);
        }
    }
}
