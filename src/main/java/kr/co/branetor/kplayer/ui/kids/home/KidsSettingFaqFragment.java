/*
 * Shows a kids-mode FAQ board in a WebView and keeps the activity in portrait while its view
 * exists. Attach runs the Hilt-style wiring (context wrapper, one-time component lookup) and
 * registers a back-press callback tied to this fragment's lifecycle, which onDetach removes.
 * afterViewCreated configures the WebView, builds its user agent from the default one and loads a
 * fixed board page. Every step in afterViewCreated goes through getBinding, so it relies on the
 * view already being inflated.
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
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.inject.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import brilatro.BackPressedCallback;

import kids.KidsSettingFaqComponent;
import kids.KidsWebChromeClient;
import kids.KidsWebViewClient;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentKidsSettingFaqBinding;

public final class KidsSettingFaqFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public BackPressedCallback backCallback;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public KidsSettingFaqFragment() {
        super(R.layout.fragment_kids_setting_faq);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentManagerLock, so concurrent callers share a single
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void afterViewCreated() {
        FirebaseCrashlytics.getInstance().log("afterViewCreated KidsSettingFaqFragment");
        // All settings below are applied before loadUrl, so the first page already loads with
        // them.
        WebSettings webSettings = ((FragmentKidsSettingFaqBinding) getBinding()).webView.getSettings();
        webSettings.setDomStorageEnabled(true);

        KBSPlusUtil kbsPlusUtil = KBSPlusUtil.INSTANCE;
        Context context = requireContext();
        // Reads the WebView's default user agent first, so the helper starts from the platform
        // string and not from one it produced earlier.
        String userAgentString = ((FragmentKidsSettingFaqBinding) getBinding()).webView.getSettings().getUserAgentString();
        webSettings.setUserAgentString(kbsPlusUtil.getUserAgentString(context, userAgentString));

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Compatibility mode sits between always-allow and never-allow, so the board page can load
        // some http content inside https pages.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setSupportZoom(true);

        ((FragmentKidsSettingFaqBinding) getBinding()).webView.setWebChromeClient(new KidsWebChromeClient());
        ((FragmentKidsSettingFaqBinding) getBinding()).webView.setWebViewClient(new KidsWebViewClient());

        ((FragmentKidsSettingFaqBinding) getBinding()).webView.loadUrl("https://board.example/m/general/list.html?bbs_id=X2017-0006-04-623112");
        ((FragmentKidsSettingFaqBinding) getBinding()).ivSettingBack.setOnClickListener(new androidx.mediarouter.app.c_2(this, 6));
    }

    @Override
    public final Context getContext() {
        // Returns null only without a host context when disableGetContextFix is false; otherwise
        // it returns the wrapper and creates it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Runs once; later calls keep the first wrapper and the flag computed at that moment.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = n4_2.o(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx super call forwards to onAttach(Activity) when there is a host activity, so
        // the injected flag keeps the component lookup from happening twice.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject here; only its presence is checked.
            ((KidsSettingFaqComponent) generatedComponent()).getClass();
        }
        // A new callback is made on every attach; passing this as lifecycle owner also removes it
        // when the fragment is destroyed, and onDetach removes it explicitly as well.
        this.backCallback = new BackPressedCallback(this, 2);

        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();

        dispatcher.addCallback(this, this.backCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Forces portrait (1) before the view is inflated; onDestroyView switches to landscape (0)
        // once the view is gone.
        Activity activity = this.getActivity();
        if (activity != null)
            activity.setRequestedOrientation(1);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Activity activity = this.getActivity();
        if (activity != null) {
            // 0 is landscape, so leaving this screen puts the activity in landscape whatever its
            // orientation was before.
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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Fails when an existing wrapper belongs to a different activity, that is, when the
        // fragment is reattached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((KidsSettingFaqComponent) generatedComponent()).getClass();
        }
    }
}
