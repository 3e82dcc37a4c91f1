/*
 * Loads a remote service-terms page into a WebView and hooks the fragment into the generated
 * component setup. Attaching creates the context wrapper once, runs injection a single time and
 * registers a back callback. afterViewCreated hides the bottom navigation, appends device and app
 * fields to the user agent, enables JavaScript, DOM storage, database and zoom, loads the page and
 * attaches a listener to the back icon. goBackOrNavigateUp chooses between WebView history and the
 * home destination, and onDetach undoes the callback registration and the hidden navigation.
 */
package kr.co.branetor.kplayer.normal.setting;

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
import kr.co.branetor.kplayer.databinding.FragmentSettingTermsOfUseAndPolicyBinding;
import kr.co.branetor.kplayer.utility.KBSPlusUtil;

import webview.SettingWebChromeClient;
import webview.SettingWebViewClient;

import settings.SettingTermsBackClickListener;
import settings.SettingTermsComponent;

import handlers.TermsBackPressedCallbackImpl;

public final class SettingTermsOfUseAndPolicyFragment extends BaseFragment<FragmentSettingTermsOfUseAndPolicyBinding> implements GeneratedComponentOwner {

    public ComponentContextWrapper contextWrapper;
    public boolean keepContextWhenDetached;
    public volatile ComponentManager componentManager;
    public TermsBackPressedCallbackImpl backCallback;
    /**
     * Monitor for the double-checked creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so that only the first one to run triggers injection.
     */
    public boolean injected = false;

    public SettingTermsOfUseAndPolicyFragment() {
        super(2131558544);
    }

    @Override
    public final void afterViewCreated() {
        LogManager.INSTANCE.kbsPlusLog("afterViewCreated " + this.getClass().getSimpleName());
        hideBottomNavigationUi();

        // The default user agent is the base, and app and device details are appended to it.
        String mUserAgent = getMBinding().webView.getSettings().getUserAgentString();
        String manufacturer = Build.MODEL;//단말기 모델
        String DEVICE = Build.DEVICE;//단말기 디바이스 이름
        String android_os = Build.VERSION.RELEASE;//안드로이드 버전

        String appName = getString(2132017185);

        KBSPlusUtil Instance = KBSPlusUtil.INSTANCE;
        String kb_version = Instance.getVersionName(requireContext());

        // With model M1, device d1, Android 13 and version name 2.4.0 the result is "<default UA>
        // M1/d1/13/<appName>/2.4.0".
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

        getMBinding().webView.loadUrl("https://sso.broadcaster.example/SSO2/PlayerApp/information/ServiceTerms00SN.php?subtitle_yn=N");

        getMBinding().webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        getMBinding().ivSettingBack.setOnClickListener(new SettingTermsBackClickListener(this, 0));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The androidx base onAttach(Context) calls onAttach(Activity) for an activity host, so
        // injection may already have happened there; the flag keeps it to one run.
        if (!injected) {
            // Casting generatedComponent() forces the component to be created; the getClass call
            // only uses up the result.
            injected = true;
            // Hilt injection hook
            ((SettingTermsComponent) generatedComponent()).getClass();
        }
        // A fresh callback per attach, bound to this fragment's lifecycle when added to the
        // dispatcher and also removed by hand in onDetach.
        backCallback = new TermsBackPressedCallbackImpl(this, 1);

        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(this, backCallback);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper resolves to the same activity;
        // reattaching to a different activity fails the check.
        FragmentChecks.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Hilt injection hook
            ((SettingTermsComponent) generatedComponent()).getClass();
        }
    }

    public final void goBackOrNavigateUp() {
        // Back steps through WebView pages first, and the home destination is used only after the
        // history is exhausted.
        if (getMBinding().webView.canGoBack()) {
            getMBinding().webView.goBack();
        } else {
            FragmentKt.findNavController(this).navigate(R.id.homeFragment);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removing the callback here keeps back presses from reaching a detached fragment; the
        // bottom navigation is then shown again.
        backCallback.remove();
        showBottomNavigationUi();
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        // The unlocked read avoids synchronizing once the manager exists; volatile ensures that
        // read never sees a half-built manager, and the inner check stops duplicate creation.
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
        // A null base context means the fragment is detached; null is returned then unless the
        // context was allowed to be kept, and otherwise the single wrapper is returned.
        if (super.getContext() == null && !keepContextWhenDetached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so ViewModels from the default provider
        // can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built once; the keep-when-detached decision is taken from the same base context at that
        // moment and is not recomputed later.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            keepContextWhenDetached = FragmentChecks.shouldKeepContextWhenDetached(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component-aware wrapper, so views inflated in this
        // fragment can reach its component through their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
