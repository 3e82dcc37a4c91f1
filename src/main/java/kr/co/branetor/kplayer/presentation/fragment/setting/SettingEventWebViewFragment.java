/*
 * Shows the event pages from the configured server in a WebView, with the bottom navigation
 * hidden. The toolbar back icon and the system back button both go through goBack. goBack steps
 * back through the WebView's history and only leaves for the settings screen when no earlier page
 * remains. onAttach registers the back callback and onDetach removes it and shows the bottom
 * navigation again, pairing with the hide in afterViewCreated.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import androidx.navigation.fragment.NavHostFragment;

import kr.co.branetor.kplayer.Constants;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingEventWebviewBinding;
import kr.co.branetor.utility.CommonUtils;

public final class SettingEventWebViewFragment extends Hilt_SettingEventWebViewFragment<FragmentSettingEventWebviewBinding> {
    public static final String TAG = "SettingEventWebViewFragment";
    public static final Companion Companion = new Companion();

    public SettingEventWebViewFragment() {
        super(R.layout.fragment_setting_event_webview);
    }

    /**
     * Created in onAttach and removed in onDetach, so it is non-null whenever onDetach runs.
     */
    private OnBackPressedCallback callback;

    /**
     * Example: after the user follows two links, the first two back presses return to earlier
     * pages, and the third leaves through the navigation action.
     */
    private void goBack() {
        if (getMBinding().webView.canGoBack()) {
            getMBinding().webView.goBack();
        } else {
            // Navigate back to the settings screen
            NavHostFragment.findNavController(this).navigate(R.id.action_settingEventWebViewFragment_to_settingFragment, null, null);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting() {
        // Appends " model/device/release/app name/version name" to the WebView's default agent, so
        // the server can tell which device and app build is asking.
        String userAgent = new StringBuilder()
                .append(getMBinding().webView.getSettings().getUserAgentString())
                .append(" ").append(Build.MODEL)
                .append("/").append(Build.DEVICE)
                .append("/").append(Build.VERSION.RELEASE)
                .append("/").append(getString(R.string.app_name))
                .append("/").append(CommonUtils.INSTANCE.getVersionName(requireContext()))
                .toString();
        getMBinding().webView.getSettings().setUserAgentString(userAgent);
        getMBinding().webView.getSettings().setDomStorageEnabled(true);
        getMBinding().webView.getSettings().setJavaScriptEnabled(true);
        getMBinding().webView.getSettings().setLoadWithOverviewMode(true);
        getMBinding().webView.getSettings().setUseWideViewPort(true);
        getMBinding().webView.getSettings().setDatabaseEnabled(true);
        getMBinding().webView.getSettings().setBuiltInZoomControls(true);
        getMBinding().webView.getSettings().setSupportZoom(true);
        // Both clients are installed before loadUrl, so the first page load already goes through
        // them.
        getMBinding().webView.setWebViewClient(new KWebViewClient());
        getMBinding().webView.setWebChromeClient(new KWebChromeClient());
        // Loads SERVER plus "/web/event/m/"; which host that is depends on Constants.
        getMBinding().webView.loadUrl(Constants.INSTANCE.getSERVER() + "/web/event/m/");
        // NEVER_ALLOW blocks http subresources on an https page.
        getMBinding().webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    public void afterViewCreated() {
        // Hidden here and shown again in onDetach, so the bottom bar stays hidden for the whole
        // time this screen is attached.
        hideBottomNavigationUi();
        initWebViewSetting();
        getMBinding().ivSettingBack.setOnClickListener(it -> goBack());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Constructed enabled, so it takes every back press from the moment it is registered.
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        };
        // Passing this as the lifecycle owner means the callback only acts while this fragment is
        // started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the callback so goBack is no longer reached once the fragment has left.
        callback.remove();
        showBottomNavigationUi();
    }

    /**
     * The super call returns false, so the WebView loads every link itself instead of handing it
     * to another app.
     */
    public static final class KWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Both overrides return the default result, so the WebView applies its own handling of script
     * alerts and confirms.
     */
    public static final class KWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    /**
     * Holds no members; the private constructor leaves the static Companion field as its only
     * instance.
     */
    public static final class Companion {
        private Companion() {}
    }
}
