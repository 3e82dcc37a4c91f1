/*
 * Shows a web page in a WebView and opens URLs that leave the page in other apps. The start URL
 * comes from the launching intent's "url" extra, with a fixed page as the fallback, and loads
 * carry a Referer header built from that starting URL. handleUrl decides what to do with a leaving
 * URL: "intent:" URLs are parsed into Android intents with store and browser fallbacks, and other
 * schemes go out through a plain VIEW intent. customView and customViewCallback hold the page's
 * fullscreen view while it is shown. handleBack, exitFullscreen and onDestroy check them so that
 * fullscreen is closed before navigating back or tearing down.
 */
package kr.co.branetor.kplayer.ui.intro.brilatro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import brilatro.BackPressedCallback;
import brilatro.DeepLinkWebChromeClient;
import brilatro.BrilaTroClient;

import com.jwplayer.pub.api.JWPlayer;

import app.ui.base.BaseActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.URISyntaxException;
import java.util.Locale;
import java.util.Map;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ActivityBrilaTroBinding;

import app.playback.PlaybackSession;

public final class BrilaTroActivity extends BaseActivity {
    /**
     * Reads url on first use and then keeps that value. initViews assigns url before the first
     * getRefererHeaders call, so the referer stays the starting URL even if url is changed later.
     */
    public final Lazy<String> refererLazy;
    public String url;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public BrilaTroActivity() {
        super(R.layout.activity_deep_link_web_view);
        this.refererLazy = LazyKt.lazy(() -> this.url);
    }

    /**
     * Returns true once the URL has been handed to another app or replaced by a fallback load in
     * the WebView. It returns false when nothing could take it, including unparsable URLs and URLs
     * without a scheme. Most failures are written to the Crashlytics log rather than thrown.
     */
    public static final boolean handleUrl(BrilaTroActivity activity, WebView webView, String url) {
        // Any throwable from Uri.parse is turned into a Result failure and then into null, so a
        // parse error ends in a false result rather than an exception.
        Object parsed;
        try {
            parsed = Uri.parse(url);
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        Uri uri = (Uri) parsed;
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        // Lowercasing with the root locale lets "Intent" or "INTENT" match the check below. For
        // example, "Intent" becomes "intent" and takes the intent branch.
        String lowerScheme = scheme.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerScheme, "toLowerCase(...)");
        if (lowerScheme.equals("intent")) {
            try {
                // URI_INTENT_SCHEME reads the action, package and extras embedded in the URL,
                // including the browser_fallback_url extra used below.
                Intent parseUri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                parseUri.addCategory("android.intent.category.BROWSABLE");
                // With the component and selector cleared, the intent resolves only by its action,
                // data and categories. With the BROWSABLE category added, only activities that
                // accept browsable launches can receive it.
                parseUri.setComponent(null);
                parseUri.setSelector(null);
                try {
                    activity.startActivity(parseUri);
                } catch (ActivityNotFoundException unused) {
                    // Fallback order when no activity matches. A non-blank browser_fallback_url is
                    // loaded in this WebView. Otherwise the package is opened in the store app, or
                    // on the store web page if that launch throws. With no package, the method
                    // returns false.
                    String stringExtra = parseUri.getStringExtra("browser_fallback_url");
                    if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
                        String message = "Intent fallback => ".concat(stringExtra);
                        Intrinsics.checkNotNullParameter(message, "msg");
                        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                        if (crashlytics == null) {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                        crashlytics.log(message);
                        webView.loadUrl(stringExtra, activity.getRefererHeaders());
                    } else {
                        String packageName = parseUri.getPackage();
                        if (packageName == null || StringsKt.isBlank(packageName)) {
                            return false;
                        }
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName))));
                        } catch (Exception unused2) {
                            webView.loadUrl("https://play.google.com/store/apps/details?id=".concat(packageName), activity.getRefererHeaders());
                        }
                    }
                }
                // Also reached after a fallback load, since the WebView has been given a
                // replacement page and the original URL should not be loaded.
                return true;
            } catch (URISyntaxException e) {
                String message = "Bad intent url: " + e.getMessage();
                Intrinsics.checkNotNullParameter(message, "msg");
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log(message);
                return false;
            } catch (Exception e) {
                String message = "Intent handle error: " + e.getMessage();
                Intrinsics.checkNotNullParameter(message, "msg");
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log(message);
                return false;
            }
        }
        // Any other scheme, for example "tel" or "market", goes out as a browsable VIEW intent. If
        // no app accepts it, the method returns false.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.BROWSABLE");
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException unused3) {
            String message = "No app for scheme: ".concat(url);
            Intrinsics.checkNotNullParameter(message, "msg");
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.log(message);
            return false;
        } catch (Exception e) {
            String message = "Scheme open error: " + e.getMessage();
            Intrinsics.checkNotNullParameter(message, "msg");
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.log(message);
            return false;
        }
    }

    @Override // app.ui.base.BaseActivity
    public final void initViews() {
        FirebaseCrashlytics crashlyticsCompo = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsCompo == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsCompo.log("afterCreate BrilaTroActivity");
        BaseActivity.applyWindowInsets(this, 0, 0, 0, 63);
        String stringExtra = getIntent().getStringExtra("url");
        if (stringExtra == null) {
            stringExtra = "https://onair.broadcaster.example/";
        }
        this.url = stringExtra;
        ((ActivityBrilaTroBinding) getBinding()).ivSettingBack.setOnClickListener(v -> finish());
        // Passing this activity as lifecycle owner ties the back callback to the activity's
        // lifecycle, so the dispatcher drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 0));
        WebView webView = ((ActivityBrilaTroBinding) getBinding()).webView;
        // With multiple-window support and automatic window opening enabled, new-window requests
        // from page scripts reach the WebChromeClient set below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebChromeClient(new DeepLinkWebChromeClient(this, 0));
        webView.setWebViewClient(new BrilaTroClient(this, 1));
        String pageUrl = this.url;
        if (pageUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
            throw null;
        }
        webView.loadUrl(pageUrl, getRefererHeaders());
        try {
            String currentUrl = this.url;
            if (currentUrl != null) {
                // The match is case-sensitive. When the starting URL contains "youtube.com", the
                // shared cast player is resumed if one exists. Any exception is ignored so that it
                // cannot abort setup.
                if (StringsKt.contains(currentUrl, "youtube.com", false)) {
                    JWPlayer player = PlaybackSession.castPlayer;
                    if (player != null) {
                        player.play();
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("url");
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    @Override // app.ui.base.BaseActivity
    public final void preInit() {
    }

    @Override // app.ui.base.BaseActivity, android.app.Activity
    public final void onDestroy() {
        // Leaving fullscreen first tells the page's callback that its custom view is hidden before
        // the WebView is destroyed.
        if (this.customView != null) {
            exitFullscreen();
        }
        try {
            WebView webView = ((ActivityBrilaTroBinding) getBinding()).webView;
            // destroy comes last because the WebView must not be used after it. A Throwable from
            // any step is caught so that super.onDestroy always runs.
            webView.stopLoading();
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        super.onDestroy();
    }

    /**
     * Back handling goes in priority order: close fullscreen if shown, then step back in the
     * WebView history, and only then finish the activity.
     */
    public final void handleBack() {
        if (this.customView != null) {
            exitFullscreen();
        } else if (((ActivityBrilaTroBinding) getBinding()).webView.canGoBack()) {
            ((ActivityBrilaTroBinding) getBinding()).webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Removes the fullscreen view and shows the header again, then notifies the page's callback.
     * Clearing both fields afterward makes handleBack and onDestroy treat the activity as no
     * longer fullscreen.
     */
    public final void exitFullscreen() {
        ((ActivityBrilaTroBinding) getBinding()).flFullscreen.removeAllViews();
        ((ActivityBrilaTroBinding) getBinding()).flFullscreen.setVisibility(View.GONE);
        ((ActivityBrilaTroBinding) getBinding()).clHeader.setVisibility(View.VISIBLE);
        WebChromeClient.CustomViewCallback customViewCallback = this.customViewCallback;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        this.customView = null;
        this.customViewCallback = null;
    }

    /**
     * Builds a one-entry map. With a starting URL u, every call returns {"Referer" -> u}, even if
     * url has changed since.
     */
    public final Map<String, String> getRefererHeaders() {
        return MapsKt.mapOf(new Pair<>("Referer", this.refererLazy.getValue()));
    }
}
