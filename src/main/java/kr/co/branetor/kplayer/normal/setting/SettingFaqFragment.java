/*
 * Shows a board page in a WebView inside the settings flow. Once the view exists, it hides the
 * bottom navigation, extends the user agent, enables JavaScript, DOM storage and zoom, loads the
 * page and then sets the mixed-content mode. Back presses go through a callback (index 21) that is
 * registered on each attach and removed on detach; no back-icon listener is wired here. The rest
 * handles Hilt injection through a lazily built ComponentManager, a context wrapper created once
 * on attach, and overrides for the inflater and view-model factory.
 */
package kr.co.branetor.kplayer.normal.setting;

import callback.BackPressedCallback;

import component.ComponentManager;
import component.ComponentContextWrapper;

import generated.GeneratedComponentOwner;

import base.BaseFragment;

import helper.ContextHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import activity.OnBackPressedDispatcher;
import activity.OnBackPressedCallback;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingFaqBinding;
import kr.co.branetor.kplayer.utility.KBSPlusUtil;

import webview.SettingWebChromeClient;
import webview.SettingWebViewClient;

import injector.SettingFaqEntryPoint;

public final class SettingFaqFragment extends BaseFragment implements GeneratedComponentOwner {

    /**
     * Created on the first attach and kept for the fragment's life, so getContext returns this
     * same object each time.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is built; when true, getContext still returns
     * the wrapper after detach.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent is visible to other threads.
     */
    public volatile ComponentManager componentManager;
    /**
     * Set in onAttach(Context) and removed in onDetach; it stays null before the first attach.
     */
    public BackPressedCallback backCallback;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures the entry-point lookup runs once, whichever onAttach overload reaches it first.
     */
    public boolean injected = false;

    public SettingFaqFragment() {
        super(R.layout.fragment_setting_faq);
    }

    @Override // base.BaseFragment
    public final void afterViewCreated() {
        // Bottom navigation stays hidden until onDetach. The user agent is the WebView default
        // plus " model/device/OS release/app name/app version". Here the mixed-content mode is set
        // only after loadUrl has started.
        hideBottomNavigationUi();
        ((FragmentSettingFaqBinding) getMBinding()).webView.getSettings().setUserAgentString(((FragmentSettingFaqBinding) getMBinding()).webView.getSettings().getUserAgentString() + " " + Build.MODEL + "/" + Build.DEVICE + "/" + Build.VERSION.RELEASE + "/" + getString(R.string.appname) + "/" + KBSPlusUtil.INSTANCE.getVersionName(requireContext()));
        ((FragmentSettingFaqBinding) getMBinding()).webView.getSettings().setDomStorageEnabled(true);
        ((FragmentSettingFaqBinding) getMBinding()).webView.getSettings().setJavaScriptEnabled(true);
        ((FragmentSettingFaqBinding) getMBinding()).webView.getSettings().setLoadWithOverviewMode(true);
        ((FragmentSettingFaqBinding) getMBinding()).webView.getSettings().setUseWideViewPort(true);
        ((FragmentSettingFaqBinding) getMBinding()).webView.getSettings().setDatabaseEnabled(true);
        ((FragmentSettingFaqBinding) getMBinding()).webView.getSettings().setBuiltInZoomControls(true);
        ((FragmentSettingFaqBinding) getMBinding()).webView.getSettings().setSupportZoom(true);
        ((FragmentSettingFaqBinding) getMBinding()).webView.setWebViewClient(new SettingWebViewClient());
        ((FragmentSettingFaqBinding) getMBinding()).webView.setWebChromeClient(new SettingWebChromeClient());
        ((FragmentSettingFaqBinding) getMBinding()).webView.loadUrl("https://board.broadcaster.example/m/general/list.html?bbs_id=X2017-0006-04-623112");
        ((FragmentSettingFaqBinding) getMBinding()).webView.getSettings().setMixedContentMode(0);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach(Context) may route through onAttach(Activity), so the null check and the
        // injected flag keep initialization from repeating.
        super.onAttach(context);
        initializeComponentContext();
        // Injects this fragment once through its generated component.
        if (!injected) {
            injected = true;
            ((SettingFaqEntryPoint) generatedComponent()).getClass();
        }
        // Each attach creates a new callback with index 21 and registers it with this fragment as
        // owner; onDetach removes it.
        this.backCallback = new BackPressedCallback(this, 21);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        BackPressedCallback backPressedCallback = this.backCallback;
        onBackPressedDispatcher.addCallback(this, backPressedCallback);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // On a first attach the stored wrapper is still null and the check passes; on a reattach
        // the wrapper must resolve to the same activity, otherwise checkState fails.
        ContextHelper.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SettingFaqEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        // Depends on onAttach(Context) having assigned backCallback; it also restores the bottom
        // navigation hidden in afterViewCreated.
        OnBackPressedCallback backPressedCallback = this.backCallback;
        backPressedCallback.remove();
        showBottomNavigationUi();
    }

    public final void initializeComponentContext() {
        // Runs only once, so the wrapper and the flag keep what the host context gave at first
        // attach.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner check under the lock
        // ensures only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no attached context, null is returned unless disableGetContextFix is set; otherwise
        // the component wrapper is returned in place of the raw host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory and falls back to it for view models
        // it does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a ComponentContextWrapper tied to this fragment as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
