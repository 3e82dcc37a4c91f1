/*
 * Shows the FAQ board from the app's server in a WebView while keeping the activity in portrait.
 * onAttach registers a back-press callback, and onDetach removes it. Both that callback and the
 * on-screen back icon call goBack, which pages back through web history before navigating to the
 * settings dialog. onCreateView switches to portrait before the inherited inflation,
 * afterViewCreated sets up and loads the WebView, and onDestroyView returns the activity to
 * landscape.
 */
package kr.co.branetor.kplayer.presentation.fragment.kidsmode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import kr.co.branetor.kplayer.databinding.FragmentKidsSettingFaqBinding;
import kr.co.branetor.utility.CommonUtils;

/**
 *  설정메뉴 > FAQ WebView Fragment
 */
public final class KidsSettingFaqFragment extends Hilt_KidsSettingFaqFragment<FragmentKidsSettingFaqBinding> {

    public static final String TAG = "KidsSettingFaqFragment";
    public static final Companion Companion = new Companion();

    /**
     * Null until onAttach runs. onDetach calls remove on it, so it relies on onAttach having run
     * first.
     */
    public OnBackPressedCallback callback;

    public KidsSettingFaqFragment() {
        super(R.layout.fragment_kids_setting_faq);
    }

    public final OnBackPressedCallback getCallback() {
        return callback;
    }

    public final void setCallback(OnBackPressedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        });
        // Passing this fragment as lifecycle owner means back presses are routed here only while
        // the fragment is at least started. The callback is dropped when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, getCallback());
    }

    @Override
    public void afterViewCreated() {
        initWebViewSetting();

        getMBinding().ivSettingBack.setOnClickListener(view -> goBack());
    }

    /**
     * Steps back through the page history first. Only when there is no earlier page does it pass
     * the settings dialog action id to NavHostFragment.findNavController.
     */
    private void goBack() {
        if (getMBinding().webView.canGoBack()) {
            getMBinding().webView.goBack();
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_kidsSettingFaqFragment_to_kidsSettingAppDialogFragment, null, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Portrait is requested before the inherited inflation, and any IllegalStateException is
        // ignored so that inflation still proceeds. An orientation change can restart an activity
        // that does not handle configuration changes itself.
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException e) { }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            Activity activity = getActivity();
            if (activity != null) {
                // Puts the host back in landscape once this view is gone. A detached fragment has
                // no activity and skips this.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (IllegalStateException e) { }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getCallback().remove();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting() {
        // Default UA
        String userAgent = new StringBuilder()
            .append(getMBinding().webView.getSettings().getUserAgentString())
            .append(" ").append(Build.MODEL).append("/").append(Build.DEVICE).append("/").append(Build.VERSION.RELEASE).append("/").append(getString(R.string.app_name)).append("/").append(CommonUtils.INSTANCE.getVersionName(requireContext()))
            .toString();

        // The agent is the WebView default, one space, then model, device, Android release, app
        // name and version name joined by single slashes, for example "<default>
        // <model>/<device>/<release>/<app name>/<version>".
        getMBinding().webView.getSettings().setUserAgentString(userAgent);
        getMBinding().webView.getSettings().setDomStorageEnabled(true);
        getMBinding().webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode with a wide viewport fits the page to the screen width. The two zoom
        // settings allow pinch zoom with built-in controls.
        getMBinding().webView.getSettings().setLoadWithOverviewMode(true);
        getMBinding().webView.getSettings().setUseWideViewPort(true);
        getMBinding().webView.getSettings().setDatabaseEnabled(true);
        getMBinding().webView.getSettings().setBuiltInZoomControls(true);
        getMBinding().webView.getSettings().setSupportZoom(true);
        // Installing any WebViewClient keeps followed links inside this WebView rather than
        // handing them to another app.
        getMBinding().webView.setWebViewClient(new KWebViewClient());
        getMBinding().webView.setWebChromeClient(new KWebChromeClient());

        // The server base comes from Constants, and only the bbs_loc query differs from the notice
        // fragment's address.
        getMBinding().webView.loadUrl(Constants.INSTANCE.getSERVER() + "/web/board/board.html?bbs_loc=X2017-0006-04-623112,list,none,1,1");

        // HTTPS 페이지에서 HTTP 콘텐츠 로딩 허용 (브라우저 호환 방식: 이미지 등 수동 콘텐츠만)
        getMBinding().webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }


    public static final class KWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The superclass result is false, which lets the WebView load every requested URL
            // itself.
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    public static final class KWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Deferring to WebChromeClient returns false, so the WebView shows its default alert
            // and confirm dialogs.
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    public static final class Companion {
        /**
         * With the constructor private, the static Companion field holds the only instance.
         */
        private Companion() {}
    }
}
