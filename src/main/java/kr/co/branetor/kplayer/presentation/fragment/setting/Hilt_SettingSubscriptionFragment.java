/*
 * Adds Hilt injection to a BaseFragment subclass. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects SettingSubscriptionFragment once through the
 * fragment component. The component manager is created lazily and shared by componentManager,
 * generatedComponent and the injector lookup. getContext and onGetLayoutInflater both hand out
 * wrapped contexts. initializeComponent must run before inject, and both onAttach overloads keep
 * that order.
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

public abstract class Hilt_SettingSubscriptionFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built from the first attached context and then reused; null means the fragment has not been
     * attached yet.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in lazyComponentManager sees a fully published
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second injection, because both onAttach overloads call inject.
     */
    private boolean injected = false;

    public Hilt_SettingSubscriptionFragment(int contentLayoutId) {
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
        // While detached, with a null base context, this returns null. If the fix flag read at
        // initialization is disabled, it falls through and returns the cached wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponent();
        return componentContext;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SettingSubscriptionFragment_GeneratedInjector) generatedComponent()).injectSettingSubscriptionFragment(
                    (SettingSubscriptionFragment) this);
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
        // Clones the inflater under a component wrapper, so views inflated for this fragment
        // resolve dependencies through the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check keeps two racing threads from each creating one.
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
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Re-attaching is allowed only to the activity the existing wrapper came from; any other
        // activity fails the state check before injection is attempted.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponent();
        inject();
    }
}
