/*
 * Shows a web page from the SSO server inside a WebView as part of the settings flow.
 * afterViewCreated hides the bottom navigation, configures the WebView and loads the page, then
 * wires the toolbar back icon. onAttach registers a back-press callback, so both the icon and
 * system back go through goBack, which steps back through WebView history or navigates to the app
 * settings screen. onDetach removes that callback and shows the bottom navigation again.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.AndroidEntryPoint;

import kr.co.branetor.kplayer.Constants;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingTermsOfUseAndPolicyBinding;
import kr.co.branetor.utility.CommonUtils;

@AndroidEntryPoint
public final class SettingTermsOfUseAndPolicyFragment extends Hilt_SettingTermsOfUseAndPolicyFragment<FragmentSettingTermsOfUseAndPolicyBinding> {

    public static final String TAG = "SettingTermsOfUseAndPolicyFragment";

    /**
     * Delegates to the default, which returns false, so every link loads inside this WebView
     * rather than in another app.
     */
    public static final class KWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Both handlers return the default result, which leaves JavaScript alert and confirm dialogs
     * to the WebView's own behaviour.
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
     * Created in onAttach and removed in onDetach, so it is null before the fragment is first
     * attached.
     */
    private OnBackPressedCallback callback;

    public SettingTermsOfUseAndPolicyFragment() {
        super(R.layout.fragment_setting_terms_of_use_and_policy);
    }

    /**
     * The clicked view is ignored; this only adapts goBack to the click listener signature.
     */
    private void handleBackClick(View view) {
        goBack();
    }

    private void goBack() {
        // Page history is used first, so back moves through pages opened inside the WebView before
        // leaving the screen.
        if (getMBinding().webView.canGoBack())
            getMBinding().webView.goBack();
        else
            // No page history left: leave the terms screen for the app settings screen
            NavHostFragment.findNavController(this).navigate(R.id.action_settingTermsOfUseAndPolicyFragment_to_settingAppFragment, null, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting() {
        // Append device model, device, OS release, app name and app version to the default user agent
        getMBinding().webView.getSettings().setUserAgentString(new StringBuilder()
                .append(getMBinding().webView.getSettings().getUserAgentString())
                .append(" ")
                .append(Build.MODEL).append("/")
                .append(Build.DEVICE).append("/")
                .append(Build.VERSION.RELEASE).append("/")
                .append(getString(R.string.app_name)).append("/")
                .append(CommonUtils.INSTANCE.getVersionName(requireContext()))
                .toString()
        );
        // DOM storage, the database API and JavaScript are enabled for the page's scripts;
        // overview mode with a wide viewport fits wide pages to the screen.
        getMBinding().webView.getSettings().setDomStorageEnabled(true);
        getMBinding().webView.getSettings().setJavaScriptEnabled(true);
        getMBinding().webView.getSettings().setLoadWithOverviewMode(true);
        getMBinding().webView.getSettings().setUseWideViewPort(true);
        getMBinding().webView.getSettings().setDatabaseEnabled(true);
        getMBinding().webView.getSettings().setBuiltInZoomControls(true);
        getMBinding().webView.getSettings().setSupportZoom(true);
        // The clients are installed before loadUrl so the first load already uses them.
        getMBinding().webView.setWebViewClient(new KWebViewClient());
        getMBinding().webView.setWebChromeClient(new KWebChromeClient());
        getMBinding().webView.loadUrl(Constants.Api.Sso.INSTANCE.getBASE_URL_SSO() + "SSO2/MobileApp/information/ServiceTerms00SN.php?subtitle_yn=N");
        getMBinding().webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    public void afterViewCreated() {
        hideBottomNavigationUi();
        initWebViewSetting();

        // The toolbar icon shares goBack with the system back callback, so both behave the same.
        getMBinding().ivSettingBack.setOnClickListener(v -> SettingTermsOfUseAndPolicyFragment.this.handleBackClick(v));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Enabled from creation, so this fragment takes every back press while it is attached.
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        };
        // Passing the fragment as lifecycle owner ties the callback to the fragment's lifecycle as
        // well as the explicit removal in onDetach.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removing the callback hands back presses to the next handler once the fragment is
        // detached.
        callback.remove();
        showBottomNavigationUi();
    }
}
