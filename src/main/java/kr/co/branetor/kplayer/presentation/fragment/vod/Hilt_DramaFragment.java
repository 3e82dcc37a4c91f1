/*
 * Base class that connects the fragment to Hilt: attaching wraps the host context and then injects
 * the fragment once through the component cast to DramaFragment_GeneratedInjector. One
 * FragmentComponentManager is built lazily under double-checked locking and provides that
 * component. getContext returns the wrapped context, the layout inflater is cloned with a wrapper
 * too, and ViewModels are made by Hilt's default factory. Each onAttach builds the wrapper before
 * inject runs.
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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kr.co.branetor.kplayer.presentation.base.BaseFragment;

public abstract class Hilt_DramaFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread passing the unlocked null check sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the injector call, so later attaches through either overload skip injection.
     */
    private boolean injected = false;

    public Hilt_DramaFragment(int layoutResId) {
        super(layoutResId);
    }

    public GeneratedComponentManager<?> componentManager() {
        return this.getComponentManager();
    }

    /**
     * Reached only from getComponentManager, while the manager field is still null.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    /**
     * Does nothing once componentContext is set; the fix flag comes from the same base context.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentComponentManager.createContextWrapper(context, this));
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the base context is null and the fix is not disabled; otherwise it
        // returns the wrapper created on first use.
        if (super.getContext() != null || this.disableGetContextFix) {
            this.initializeComponentContext();
            return this.componentContext;
        } else {
            return null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        // Re-attaching is allowed only to the activity behind the existing wrapper; a different
        // activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, message);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, minus the activity check.
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * The component must implement DramaFragment_GeneratedInjector and this object must be a
     * DramaFragment, or the casts throw ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((DramaFragment_GeneratedInjector) this.generatedComponent()).injectDramaFragment((DramaFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive the FragmentComponentManager wrapper as their
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Locking happens only while no manager exists; the inner check stops a second creation by
        // a racing thread.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, wrapping the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
