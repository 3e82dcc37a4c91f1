/*
 * Wires Hilt into a BaseFragment subclass for SettingTermsOfUseAndPolicyFragment. Attaching
 * creates a component-aware ContextWrapper around the host context, then runs a single member
 * injection through the lazily built fragment component manager. That manager is the shared state
 * behind componentManager, generatedComponent and inject. getContext and onGetLayoutInflater
 * expose wrapped contexts, so lookups and inflated views reach the component. The wrapper has to
 * exist before inject runs.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kr.co.branetor.kplayer.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingTermsOfUseAndPolicyFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Created once, on the first initializeComponent call after attach, and kept for the
     * fragment's life.
     */
    private ContextWrapper componentContext;
    /**
     * Read together with the wrapper, so it stays false until the fragment has been attached once.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject idempotent; the first caller sets it before injecting, and later calls do
     * nothing.
     */
    private boolean injected = false;

    public Hilt_SettingTermsOfUseAndPolicyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<Object> componentManager() {
        return lazyComponentManager();
    }

    @Override
    public Context getContext() {
        // Returns null whenever the base fragment is detached, unless the fix is disabled, in
        // which case the wrapper built earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponent();
        return componentContext;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SettingTermsOfUseAndPolicyFragment_GeneratedInjector) generatedComponent()).injectSettingTermsOfUseAndPolicyFragment(
                    (SettingTermsOfUseAndPolicyFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponent();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation then runs under a context carrying this fragment's component, which views
        // created from layouts can use.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Creates at most one manager even under concurrent calls; later calls skip the lock
        // entirely.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested from this fragment are created
        // through DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Reports retained fragments: a wrapper built for one activity must not be reused when
        // attached to a different activity.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponent();
        inject();
    }
}
