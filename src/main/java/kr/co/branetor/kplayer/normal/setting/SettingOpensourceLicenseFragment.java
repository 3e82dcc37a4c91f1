/*
 * Shows the bundled open-source licence page in a WebView inside the settings flow. Once the view
 * exists, it hides the bottom navigation, extends the user agent, enables JavaScript, DOM storage
 * and zoom, loads the HTML asset, and then sets the mixed-content mode. The back icon gets a click
 * listener, and back presses go through a callback registered on attach and removed on detach. The
 * remaining members wire Hilt injection through a lazily created ComponentManager, a context
 * wrapper built once on attach, and overrides for the inflater and view-model factory.
 */
package kr.co.branetor.kplayer.normal.setting;

import callback.BackPressedCallback;

import click.IndexedClickListener;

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
import kr.co.branetor.kplayer.databinding.FragmentSettingOpensourceLicenseBinding;
import kr.co.branetor.kplayer.utility.KBSPlusUtil;

import webview.SettingWebChromeClient;
import webview.SettingWebViewClient;

import injector.SettingOpensourceLicenseEntryPoint;

public final class SettingOpensourceLicenseFragment extends BaseFragment implements GeneratedComponentOwner {

    /**
     * Built on first attach and kept afterwards, so getContext returns the same wrapper each time.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Captured together with the wrapper; when true, getContext keeps returning the wrapper after
     * super.getContext() becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the manager created under the lock in generatedComponent is visible to all
     * threads.
     */
    public volatile ComponentManager componentManager;
    /**
     * Assigned in onAttach(Context) and removed in onDetach; null before the first attach.
     */
    public BackPressedCallback backCallback;
    public final Object componentManagerLock = new Object();
    /**
     * Limits the entry-point lookup to one run per instance, whichever onAttach overload gets
     * there first.
     */
    public boolean injected = false;

    public SettingOpensourceLicenseFragment() {
        super(R.layout.fragment_setting_opensource_license);
    }

    @Override // base.BaseFragment
    public final void afterViewCreated() {
        // Bottom navigation is hidden until onDetach. The user agent is the WebView default plus "
        // model/device/OS release/app name/app version". Unlike the event and notice screens, the
        // page comes from the app's assets, not from the network.
        hideBottomNavigationUi();
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.getSettings().setUserAgentString(((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.getSettings().getUserAgentString() + " " + Build.MODEL + "/" + Build.DEVICE + "/" + Build.VERSION.RELEASE + "/" + getString(R.string.appname) + "/" + KBSPlusUtil.INSTANCE.getVersionName(requireContext()));
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.getSettings().setDomStorageEnabled(true);
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.getSettings().setJavaScriptEnabled(true);
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.getSettings().setLoadWithOverviewMode(true);
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.getSettings().setUseWideViewPort(true);
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.getSettings().setDatabaseEnabled(true);
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.getSettings().setBuiltInZoomControls(true);
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.getSettings().setSupportZoom(true);
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.setWebViewClient(new SettingWebViewClient());
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.setWebChromeClient(new SettingWebChromeClient());
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.loadUrl("file:///android_asset/osl.html");
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).webView.getSettings().setMixedContentMode(0);
        // The back icon's listener is built with this fragment and index 28; the event and notice
        // screens pass 26 and 27.
        IndexedClickListener indexedClickListener = new IndexedClickListener(this, 28);
        ((FragmentSettingOpensourceLicenseBinding) getMBinding()).ivSettingBack.setOnClickListener(indexedClickListener);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach(Context) may itself call onAttach(Activity), so the null check and the
        // injected flag keep the setup below from running twice.
        super.onAttach(context);
        initializeComponentContext();
        // Injects this fragment once through its generated component.
        if (!injected) {
            injected = true;
            ((SettingOpensourceLicenseEntryPoint) generatedComponent()).getClass();
        }
        // A new callback with index 26 is created per attach and registered with this fragment as
        // owner; onDetach removes it.
        this.backCallback = new BackPressedCallback(this, 26);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        BackPressedCallback backPressedCallback = this.backCallback;
        onBackPressedDispatcher.addCallback(this, backPressedCallback);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // A null wrapper means this is the first attach and passes; on a reattach the wrapper must
        // lead back to the same activity, otherwise checkState fails.
        ContextHelper.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SettingOpensourceLicenseEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        // Relies on onAttach(Context) having assigned backCallback; after removing it, the bottom
        // navigation is shown again.
        OnBackPressedCallback backPressedCallback = this.backCallback;
        backPressedCallback.remove();
        showBottomNavigationUi();
    }

    public final void initializeComponentContext() {
        // Runs only once: the wrapper and the flag keep whatever the host context gave at first
        // attach.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips synchronization once a manager exists; the check under the lock
        // stops racing threads from each creating one.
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
        // Detached with the flag unset gives null; otherwise the component wrapper is returned in
        // place of the raw host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, which remains the fallback for other view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a ComponentContextWrapper bound to this fragment, so
        // inflated views use that context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
