/*
 * Provides Hilt integration for SettingTermsOfUseAndPolicyFragment. It keeps one lazily created
 * fragment component manager, a context wrapper bound to the fragment, and a flag so member
 * injection happens once. Attaching by Activity or by Context builds the wrapper, then inject
 * casts the component to SettingTermsOfUseAndPolicyFragment_GeneratedInjector and casts this to
 * SettingTermsOfUseAndPolicyFragment. Views inflated by the fragment and ViewModels from the
 * default factory are also routed through that component.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import getcontextfix.GetContextFix;

import kr.co.branetor.kplayer.common.base.BaseFragment;

import viewmodel.ViewModelFactories;

public abstract class Hilt_SettingTermsOfUseAndPolicyFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until initializeComponentContext runs. Until then, getContext returns null
     * whenever the base context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SettingTermsOfUseAndPolicyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Reached by at most one thread per instance, because the null check is
                    // repeated while holding the lock.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public ComponentManagerOwner componentManager() {
        return getComponentManager();
    }

    @Override
    public Context getContext() {
        // A null base context means the fragment is not attached. Null is returned unless the fix
        // is disabled, in which case componentContext is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must point to the same activity being attached, otherwise the state
        // check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injector runs, so any later inject call returns without injecting
            // again.
            this.injected = true;
            ((SettingTermsOfUseAndPolicyFragment_GeneratedInjector) generatedComponent()).injectSettingTermsOfUseAndPolicyFragment((SettingTermsOfUseAndPolicyFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt-bound ViewModels be created for this fragment by wrapping the framework's
        // default factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
