/*
 * Gives SettingOpensourceLicenseFragment its Hilt wiring: a lazily built fragment component
 * manager, a context wrapper that ties the fragment to that component, and injection of its
 * members once. Either onAttach overload first creates the wrapper and then calls inject. inject
 * casts the component to SettingOpensourceLicenseFragment_GeneratedInjector and casts this to
 * SettingOpensourceLicenseFragment, so SettingOpensourceLicenseFragment is the only subclass for
 * which that cast succeeds. Layout inflation and the default ViewModel factory are routed through
 * the same component.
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

public abstract class Hilt_SettingOpensourceLicenseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
    private ContextWrapper componentContext;
    /**
     * Written only inside componentManagerLock. Being volatile lets the unlocked first null check
     * in getComponentManager skip the lock once the manager exists.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SettingOpensourceLicenseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper and reads the GetContextFix flag. Later
            // attaches keep both values unchanged.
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
        // Before attach the base context is null, so null is returned unless the fix is disabled.
        // When the fix is disabled, the code falls through and returns componentContext, whether
        // it was built earlier or is built now.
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
        // Rejects reuse of this instance under a different activity. An existing wrapper must
        // resolve to the same activity that is being attached.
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
            // The flag is set before injecting, so a second onAttach or a reentrant call does
            // nothing.
            this.injected = true;
            ((SettingOpensourceLicenseFragment_GeneratedInjector) generatedComponent()).injectSettingOpensourceLicenseFragment((SettingOpensourceLicenseFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that carries this fragment, so they can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
