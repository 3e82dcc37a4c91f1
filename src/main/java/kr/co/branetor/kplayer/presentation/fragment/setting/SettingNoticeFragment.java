/*
 * Shows a notice board web page in a WebView and hides the bottom navigation bar while this
 * fragment is in use. afterViewCreated hides the bar, sets up the WebView and loads the board URL,
 * and wires the on-screen back icon to goBack. onAttach registers a system back callback that
 * calls the same goBack, and onDetach removes that callback and shows the bar again. goBack steps
 * back through the WebView's own page history first and leaves for the settings screen only once
 * that history is empty.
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

import dagger.hilt.android.AndroidEntryPoint;

import kr.co.branetor.kplayer.Constants;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingNoticeBinding;
import kr.co.branetor.utility.CommonUtils;

@AndroidEntryPoint
public final class SettingNoticeFragment extends Hilt_SettingNoticeFragment<FragmentSettingNoticeBinding> {

    public static final String TAG = "SettingNoticeFragment";
    /**
     * Holds the one instance; the private constructor leaves this field as the only reference, and
     * the Companion type has no members.
     */
    public static final Companion Companion = new Companion();

    /**
     * Created in onAttach and removed in onDetach; between those calls it is registered with the
     * activity's back dispatcher.
     */
    private OnBackPressedCallback callback;

    public SettingNoticeFragment() {
        super(R.layout.fragment_setting_notice);
    }

    /**
     * Example: opening the board and then one post leaves one earlier page in history, so the
     * first back press returns to the board list and the second navigates to the settings
     * fragment.
     */
    private void goBack() {
        if (getMBinding().webView.canGoBack()) {
            getMBinding().webView.goBack();
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_settingNoticeFragment_to_settingFragment, null, null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting() {
        // Adds the device model, device codename, OS release, app name and version name, joined by
        // slashes, to the default agent after one space, so the loaded pages can tell which app
        // and device sent the request.
        WebSettings settings = getMBinding().webView.getSettings();
        // 사용자 정의 user agent 정보 설정
        String userAgent = settings.getUserAgentString()
                + " " + Build.MODEL
                + "/" + Build.DEVICE
                + "/" + Build.VERSION.RELEASE
                + "/" + getString(R.string.app_name)
                + "/" + CommonUtils.INSTANCE.getVersionName(requireContext());
        settings.setUserAgentString(userAgent);

        // 스토리지 사용
        settings.setDomStorageEnabled(true);
        // js 사용 허가
        settings.setJavaScriptEnabled(true);
        // html 페이지의 viewport 값에 따라 동작하도록
        settings.setLoadWithOverviewMode(true);
        // 와이드 뷰포트 허용
        settings.setUseWideViewPort(true);
        // database 허용
        settings.setDatabaseEnabled(true);
        // zoom 설정
        settings.setBuiltInZoomControls(true); // 내장 줌 기능 사용 여부
        settings.setSupportZoom(true); // 확대/축소 지원 여부

        // Both clients only pass calls to their parent classes, so links open inside this WebView
        // and JavaScript dialogs get the default handling.
        getMBinding().webView.setWebViewClient(new KWebViewClient());
        getMBinding().webView.setWebChromeClient(new KWebChromeClient());
        getMBinding().webView.loadUrl(Constants.Board.INSTANCE.getBASE_URL_BOARD());

        // Blocks HTTP resources inside an HTTPS page; this is set after loadUrl has been called.
        getMBinding().webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    public void afterViewCreated() {
        hideBottomNavigationUi();

        initWebViewSetting();

        // button
        getMBinding().ivSettingBack.setOnClickListener(view -> goBack());

        // background: 빈 리스너로 클릭을 소비
        getMBinding().getRoot().setOnClickListener(view -> {
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is enabled when created; with this fragment as lifecycle owner, the
        // dispatcher uses it only while the fragment is at least started.
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback.remove();

        showBottomNavigationUi();
    }

    /**
     * The parent returns false, so the WebView loads each requested URL itself instead of handing
     * it to another app.
     */
    public static final class KWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Both overrides return the parent's false result, so alert and confirm dialogs use the
     * WebView's default behaviour.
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

    public static final class Companion {
        private Companion() {
        }
    }
}
