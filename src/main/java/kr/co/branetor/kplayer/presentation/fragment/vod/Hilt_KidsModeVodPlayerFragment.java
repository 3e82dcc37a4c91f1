/*
 * Base fragment that makes KidsModeVodPlayerFragment injectable by Hilt. On attach it wraps the
 * host context in a component context once and injects the fragment once, guarded by the injected
 * flag, and the component manager behind generatedComponent is created lazily under a lock.
 * getContext and onGetLayoutInflater hand out that wrapped context, and
 * getDefaultViewModelProviderFactory wraps the default factory so Hilt can create view models for
 * this fragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import kr.co.branetor.kplayer.presentation.base.BaseFragment;

public abstract class Hilt_KidsModeVodPlayerFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * volatile together with componentManagerLock lets componentManagerInstance create the manager
     * once even when several threads ask at the same time.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once when the wrapper is built; until then it is false, which makes getContext
            // return null while the fragment has no context.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    public final FragmentComponentManager componentManagerInstance() {
        // Double-checked locking: the outer check skips the lock after creation, and the inner
        // check stops two threads that both passed the outer one from creating two managers.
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

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInstance();
    }

    /**
     * The injected flag makes this run only once, so the fragment's fields are not replaced when
     * onAttach runs again.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((KidsModeVodPlayerFragment_GeneratedInjector) generatedComponent()).injectKidsModeVodPlayerFragment((KidsModeVodPlayerFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach is allowed only when the existing wrapper belongs to the same activity;
        // otherwise checkState throws with the message about retained fragments.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach super.getContext() is null and disableGetContextFix is still false, so
        // null is returned; otherwise the component wrapper is built if needed and returned in
        // place of the plain context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public Hilt_KidsModeVodPlayerFragment(int layoutId) {
        super(layoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapped context lets views inflated by this fragment reach
        // its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's default factory to Hilt's factory as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
