/*
 * Supplies Hilt wiring for SettingPrivatePolicyFragment. It creates one fragment component manager
 * on first use and hands out a context wrapper bound to that component in place of the plain
 * context. It injects members once when attached. Both onAttach overloads build the wrapper before
 * calling inject, which casts the component to SettingPrivatePolicyFragment_GeneratedInjector and
 * casts this to SettingPrivatePolicyFragment. The inflater and the default ViewModel factory are
 * also derived from this component.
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

public abstract class Hilt_SettingPrivatePolicyFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, so member injection happens at most once per instance, even across repeated
     * attaches.
     */
    private boolean injected = false;

    public Hilt_SettingPrivatePolicyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Captured once alongside the wrapper. getContext uses it to decide whether to return
            // null before attach.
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
                    // The second null check under the lock stops two threads that both saw null
                    // from creating two managers.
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
        // With no base context and the fix enabled, callers get null just as a detached plain
        // fragment would. Otherwise the wrapper is returned.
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
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Runs after the wrapper exists, so any getContext call made during injection returns the
        // wrapped context.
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
            this.injected = true;
            ((SettingPrivatePolicyFragment_GeneratedInjector) generatedComponent()).injectSettingPrivatePolicyFragment((SettingPrivatePolicyFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory with Hilt's fragment factory, so ViewModels bound in
        // the component can be created for this fragment.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
