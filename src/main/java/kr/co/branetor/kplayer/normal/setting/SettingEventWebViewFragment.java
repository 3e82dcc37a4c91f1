/*
 * Shows an event web page inside the settings flow. Once the view exists, it hides the bottom
 * navigation, extends the WebView user agent, enables JavaScript, DOM storage and zoom, blocks
 * mixed content and loads the page. Back presses go through a callback that is registered on
 * attach and removed on detach, and the back icon gets a click listener; navigateBack walks the
 * web history before leaving the screen. The remaining members handle Hilt injection: a lazily
 * created ComponentManager, a context wrapper built once on attach, and inflater and view-model
 * factory overrides that use them.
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
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import activity.OnBackPressedDispatcher;
import activity.OnBackPressedCallback;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingEventWebviewBinding;
import kr.co.branetor.kplayer.utility.KBSPlusUtil;

import webview.SettingWebChromeClient;
import webview.SettingWebViewClient;

import injector.SettingEventWebViewEntryPoint;

public final class SettingEventWebViewFragment extends BaseFragment implements GeneratedComponentOwner {

    /**
     * Built on first attach by initializeComponentContext and never cleared, so getContext keeps
     * handing out this same instance.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Read from the host context at the same moment componentContext is built; when true,
     * getContext returns the stored wrapper even after super.getContext() has become null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully constructed
     * manager to other threads.
     */
    public volatile ComponentManager componentManager;
    /**
     * Replaced on every onAttach(Context) and removed in onDetach; it is null before the first
     * attach.
     */
    public BackPressedCallback backCallback;
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Ensures the entry-point lookup in either onAttach overload runs at most once per instance.
     */
    public boolean injected = false;

    /**
     * BaseFragment receives the layout id; every getMBinding() result here is cast to
     * FragmentSettingEventWebviewBinding.
     */
    public SettingEventWebViewFragment() {
        super(R.layout.fragment_setting_event_webview);
    }

    // Steps back in the web view, otherwise navigates away.
    public final void navigateBack() {
        // canGoBack is checked first, so goBack is only called when the web view has history.
        if (((FragmentSettingEventWebviewBinding) getMBinding()).webView.canGoBack()) {
            ((FragmentSettingEventWebviewBinding) getMBinding()).webView.goBack();
        } else {
            // When no web history is left, the code navigates by id to navigation_setting rather
            // than popping the back stack.
            FragmentKt.findNavController(this).navigate(R.id.navigation_setting);
        }
    }

    @Override // base.BaseFragment
    public final void afterViewCreated() {
        // Bottom navigation is hidden here and shown again in onDetach. The user agent keeps the
        // WebView default and appends a space and then model/device/OS release/app name/app
        // version. All settings, including the mixed-content block, are applied before loadUrl, so
        // the first request already uses them.
        hideBottomNavigationUi();
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.getSettings().setUserAgentString(((FragmentSettingEventWebviewBinding) getMBinding()).webView.getSettings().getUserAgentString() + " " + Build.MODEL + "/" + Build.DEVICE + "/" + Build.VERSION.RELEASE + "/" + getString(R.string.appname) + "/" + KBSPlusUtil.INSTANCE.getVersionName(requireContext()));
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.getSettings().setDomStorageEnabled(true);
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.getSettings().setJavaScriptEnabled(true);
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.getSettings().setLoadWithOverviewMode(true);
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.getSettings().setUseWideViewPort(true);
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.getSettings().setDatabaseEnabled(true);
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.getSettings().setBuiltInZoomControls(true);
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.getSettings().setSupportZoom(true);
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.setWebViewClient(new SettingWebViewClient());
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.setWebChromeClient(new SettingWebChromeClient());
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        ((FragmentSettingEventWebviewBinding) getMBinding()).webView.loadUrl("https://event.broadcaster.example/m/");
        // The back icon's listener is built with this fragment and index 26; the notice and
        // licence screens pass 27 and 28 to the same class.
        IndexedClickListener indexedClickListener = new IndexedClickListener(this, 26);
        ((FragmentSettingEventWebviewBinding) getMBinding()).ivSettingBack.setOnClickListener(indexedClickListener);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach(Context) may itself call onAttach(Activity) below, which builds the
        // wrapper and injects; the null check and the injected flag make the repeats here no-ops.
        super.onAttach(context);
        initializeComponentContext();
        // Injects this fragment once through its generated component.
        if (!injected) {
            injected = true;
            ((SettingEventWebViewEntryPoint) generatedComponent()).getClass();
        }
        // A new callback (index 20) is created on each attach and registered with this fragment as
        // owner; onDetach removes it, so each attach is paired with one removal.
        this.backCallback = new BackPressedCallback(this, 20);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        BackPressedCallback backPressedCallback = this.backCallback;
        onBackPressedDispatcher.addCallback(this, backPressedCallback);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // componentContext is read before initializeComponentContext, so a first attach (null)
        // passes. A later attach passes only if the stored wrapper resolves to this same activity;
        // otherwise checkState fails with the message below.
        ContextHelper.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SettingEventWebViewEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        // backCallback is assigned only in onAttach(Context), so this relies on that overload
        // having run first.
        OnBackPressedCallback backPressedCallback = this.backCallback;
        backPressedCallback.remove();
        showBottomNavigationUi();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once a manager exists, and the
        // second check stops two threads that both saw null from creating two managers.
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
        // Detached (super context null): returns null unless disableGetContextFix is set, in which
        // case the wrapper from earlier is returned. Attached: returns the wrapper instead of the
        // raw host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, which can supply injected view
        // models and falls back to the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs only once: later calls change nothing, so the wrapper and the flag keep the values
        // taken at first attach. It must be called when super.getContext() is the host context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a ComponentContextWrapper tied to this fragment, so inflated
        // views see that wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
