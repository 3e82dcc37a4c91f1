/*
 * Shows the kids-mode notice board in a WebView, in portrait while its view exists, and switches
 * the activity back to landscape afterwards. The WebView is set up the same way as on the FAQ
 * screen but loads the board base URL from Constants. handleBack steps back through web history
 * first and leaves for the kids settings app dialog only when there is none. A back-press callback
 * is registered on attach and removed on detach.
 */
package kr.co.branetor.kplayer.ui.kids.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import brilatro.BackPressedCallback;

import app.kids.setting.HiltFragmentBase;
import kids.KidsWebChromeClient;
import kids.KidsWebViewClient;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.Constants;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentKidsSettingNoticeBinding;

public final class KidsSettingNoticeFragment extends HiltFragmentBase {

    public BackPressedCallback backCallback;

    public KidsSettingNoticeFragment() {
        super(0);
    }

    public final void handleBack() {
        // After opening two notice pages, for example, two calls step back through them and a
        // third navigates to the settings dialog through the nav graph action; it reads the
        // binding, so the view must exist.
        if (((FragmentKidsSettingNoticeBinding) getBinding()).webView.canGoBack()) {
            ((FragmentKidsSettingNoticeBinding) getBinding()).webView.goBack();
        } else {
            NavController navController = FragmentKt.findNavController(this);
            navController.navigate(R.id.action_kidsSettingNoticeFragment_to_kidsSettingAppDialogFragment);
        }
    }

    @Override
    public final void afterViewCreated() {
        FirebaseCrashlytics.getInstance().log("afterViewCreated KidsSettingNoticeFragment");
        // All settings are applied before loadUrl, so the first page already loads with them.
        WebSettings webSettings = ((FragmentKidsSettingNoticeBinding) getBinding()).webView.getSettings();
        webSettings.setDomStorageEnabled(true);

        KBSPlusUtil kbsPlusUtil = KBSPlusUtil.INSTANCE;
        Context context = requireContext();
        // Reads the default user agent first, so the helper starts from the platform string.
        String userAgentString = ((FragmentKidsSettingNoticeBinding) getBinding()).webView.getSettings().getUserAgentString();
        webSettings.setUserAgentString(kbsPlusUtil.getUserAgentString(context, userAgentString));

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setSupportZoom(true);

        ((FragmentKidsSettingNoticeBinding) getBinding()).webView.setWebChromeClient(new KidsWebChromeClient());
        ((FragmentKidsSettingNoticeBinding) getBinding()).webView.setWebViewClient(new KidsWebViewClient());

        // Read on each view creation, so the page always opens at the board base URL and not at
        // the last page viewed.
        String boardUrl = Constants.Board.INSTANCE.getBASE_URL_BOARD();
        ((FragmentKidsSettingNoticeBinding) getBinding()).webView.loadUrl(boardUrl);
        ((FragmentKidsSettingNoticeBinding) getBinding()).ivSettingBack.setOnClickListener(new androidx.mediarouter.app.c_2(this, 7));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A new callback is made on every attach, with this as lifecycle owner, and onDetach
        // removes it.
        this.backCallback = new BackPressedCallback(this, 3);
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        dispatcher.addCallback(this, this.backCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(1);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Activity activity = this.getActivity();
        if (activity != null) {
            // 0 is landscape, so leaving this screen puts the activity in landscape whatever its
            // earlier orientation was.
            activity.setRequestedOrientation(0);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // backCallback is assigned in onAttach, so it is non-null here for any fragment that was
        // attached.
        this.backCallback.remove();
    }

}
