/*
 * Adds Hilt support to SettingSubscriptionFragment. It builds a component manager on first
 * request, wraps the fragment's context so it points back at the fragment, and injects members the
 * first time the fragment attaches. inject casts the component to
 * SettingSubscriptionFragment_GeneratedInjector and this to SettingSubscriptionFragment, so that
 * class must be the concrete subclass. The inflater returned to the fragment and the default
 * ViewModel factory both pass through the same component.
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

public abstract class Hilt_SettingSubscriptionFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
    private ContextWrapper componentContext;
    /**
     * Created lazily by getComponentManager with double-checked locking on componentManagerLock.
     * volatile makes the published reference visible to threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SettingSubscriptionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Built once from the base context at first use. A later attach to another activity is
            // caught in onAttach(Activity) rather than here.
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
        // The check fails if a wrapper already exists and resolves to a different activity than
        // the one now attaching, which means the instance was carried over.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one runs no activity check before building the
        // wrapper and injecting.
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // Marked before the injector call, so repeated attaches skip injection entirely.
            this.injected = true;
            ((SettingSubscriptionFragment_GeneratedInjector) generatedComponent()).injectSettingSubscriptionFragment((SettingSubscriptionFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the original inflater's settings but swaps in a wrapper holding this
        // fragment, so inflated views resolve the fragment's component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
