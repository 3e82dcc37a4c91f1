/*
 * Shows a remote personal-policy page in a WebView and ties the fragment into the Hilt-style
 * component setup. On attach it builds the component-aware context wrapper, runs the injection
 * hook once and registers a back-press callback. afterViewCreated then hides the bottom
 * navigation, adds device and app details to the WebView user agent, turns on scripting, storage
 * and zoom, loads the page and wires the back icon. Back handling goes through goBackOrNavigateUp,
 * which walks WebView history before leaving for the home destination. onDetach unregisters the
 * callback and shows the bottom navigation again.
 */
package kr.co.branetor.kplayer.normal.setting;

import callbacks.BackPressedCallback;

import listeners.IndexedClickListener;

import managers.ComponentManager;
import managers.ComponentContextWrapper;

import internal.GeneratedComponentOwner;

import base.BaseFragment;

import preconditions.FragmentChecks;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.log.LogManager;
import kr.co.branetor.kplayer.databinding.FragmentSettingPrivatePolicyBinding;
import kr.co.branetor.kplayer.utility.KBSPlusUtil;

import webview.SettingWebChromeClient;
import webview.SettingWebViewClient;

import settings.SettingPrivatePolicyComponent;

public final class SettingPrivatePolicyFragment extends BaseFragment<FragmentSettingPrivatePolicyBinding> implements GeneratedComponentOwner {

    public ComponentContextWrapper contextWrapper;
    public boolean keepContextWhenDetached;
    public volatile ComponentManager componentManager;
    public BackPressedCallback backCallback;
    /**
     * Lock that guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach overload gets there first, so the injection hook runs once per
     * instance.
     */
    public boolean injected = false;

    public SettingPrivatePolicyFragment() {
        super(2131558542);
    }

    @Override
    public final void afterViewCreated() {
        LogManager.INSTANCE.kbsPlusLog("afterViewCreated " + this.getClass().getSimpleName());
        hideBottomNavigationUi();

        // The WebView's default user agent is kept and extended rather than replaced, so the
        // server still receives the normal browser string.
        String mUserAgent = getMBinding().webView.getSettings().getUserAgentString();
        String manufacturer = Build.MODEL;//단말기 모델
        String DEVICE = Build.DEVICE;//단말기 디바이스 이름
        String android_os = Build.VERSION.RELEASE;//안드로이드 버전

        String appName = getString(2132017185);

        KBSPlusUtil Instance = KBSPlusUtil.INSTANCE;
        String kb_version = Instance.getVersionName(requireContext());

        // For model ModelX, device devx, Android 14 and version name 1.0.0 this gives "<default
        // UA> ModelX/devx/14/<appName>/1.0.0": one space, then five fields joined by slashes.
        mUserAgent = mUserAgent + " " +
                manufacturer + "/" +
                DEVICE + "/" +
                android_os + "/" +
                appName + "/" +
                kb_version;

        getMBinding().webView.getSettings().setUserAgentString(mUserAgent);

        getMBinding().webView.getSettings().setDomStorageEnabled(true);
        getMBinding().webView.getSettings().setJavaScriptEnabled(true);
        getMBinding().webView.getSettings().setLoadWithOverviewMode(true);
        getMBinding().webView.getSettings().setUseWideViewPort(true);
        getMBinding().webView.getSettings().setDatabaseEnabled(true);
        getMBinding().webView.getSettings().setBuiltInZoomControls(true);
        getMBinding().webView.getSettings().setSupportZoom(true);
        getMBinding().webView.setWebViewClient(new SettingWebViewClient());
        getMBinding().webView.setWebChromeClient(new SettingWebChromeClient());

        getMBinding().webView.loadUrl("https://sso.broadcaster.example/SSO2/PlayerApp/information/PersonalPolicies00SN.php?subtitle_yn=N");

        getMBinding().webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        getMBinding().ivSettingBack.setOnClickListener(new IndexedClickListener(this, 29));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, so the other overload has often already built the wrapper and injected by this
        // point; the flag stops a second injection.
        if (!injected) {
            // Casting the result forces generatedComponent to build the component now; getClass
            // only consumes the value.
            injected = true;
            // Hilt injection hook
            ((SettingPrivatePolicyComponent) generatedComponent()).getClass();
        }
        // A new callback is made on each attach. Registering it with this fragment as lifecycle
        // owner lets the dispatcher drop it when the fragment's lifecycle is destroyed, and
        // onDetach also removes it explicitly.
        backCallback = new BackPressedCallback(this, 27);

        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(this, backCallback);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.contextWrapper;
        // A wrapper made for an earlier activity would outlive it in a retained fragment; the
        // check fails when the wrapper's activity is not the one now attaching.
        FragmentChecks.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Hilt injection hook
            ((SettingPrivatePolicyComponent) generatedComponent()).getClass();
        }
    }

    public final void goBackOrNavigateUp() {
        // Each back action first steps one page back in the WebView; only when its history is
        // empty does the fragment navigate to the home destination.
        if (getMBinding().webView.canGoBack()) {
            getMBinding().webView.goBack();
        } else {
            FragmentKt.findNavController(this).navigate(R.id.homeFragment);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering at detach stops the callback from taking back presses for a detached
        // fragment; the bottom navigation hidden in afterViewCreated is then restored.
        backCallback.remove();
        showBottomNavigationUi();
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so a thread that reads it as non-null also sees a fully
        // built manager; the second null check inside the lock keeps two racing threads from each
        // creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Hands out the component-aware context wrapper instead of the raw context
    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null and null is returned unless
        // shouldKeepContextWhenDetached allowed keeping it; otherwise every call returns the same
        // wrapper instance.
        if (super.getContext() == null && !keepContextWhenDetached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default ViewModel factory in Hilt's, so ViewModels obtained through
        // the default provider can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is made once per instance and reused on later attaches, which is why
        // onAttach(Activity) checks that it belongs to the same activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            keepContextWhenDetached = FragmentChecks.shouldKeepContextWhenDetached(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapped around the inflater, so lookups
        // made through a view's context reach this fragment's component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

}
