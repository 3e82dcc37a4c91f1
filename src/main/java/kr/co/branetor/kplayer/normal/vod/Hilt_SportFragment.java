/*
 * Base class for SportFragment that ties Hilt injection to the fragment lifecycle. On attach, it
 * wraps the host context once in a ViewComponentManager.FragmentContextWrapper. It then casts the
 * component from a lazily built FragmentComponentManager to SportFragment_GeneratedInjector and
 * injects this instance. getContext hands out that cached wrapper, and the layout inflater and
 * default ViewModel factory are routed through this fragment too.
 */
package kr.co.branetor.kplayer.normal.vod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import components.ComponentSource;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import flags.GetContextFix;
import viewmodels.FragmentViewModelFactories;

import kr.co.branetor.kplayer.common.base.BaseFragment;

public abstract class Hilt_SportFragment<T extends ViewDataBinding> extends BaseFragment<T> implements
        ComponentSource {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in getViewComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SportFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return getViewComponentManager().generatedComponent();
    }

    public ComponentSource componentManager() {
        return getViewComponentManager();
    }

    @Override
    public Context getContext() {
        // Once detached, report no context unless the fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        // Reached only with a live host context, or once disableGetContextFix is set, which needs
        // an existing wrapper, so the wrapper is never built here on a null base.
        initializeComponentContext();
        return componentContext;
    }

    public final FragmentComponentManager getViewComponentManager() {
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

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = GetContextFix.shouldDisableGetContextFix(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Set before injection runs, so repeat calls from either onAttach overload do nothing;
            // a failed injection is not retried.
            injected = true;
            ((SportFragment_GeneratedInjector) generatedComponent())
                    .injectSportFragment((SportFragment) this);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach runs first so super.getContext() is set when the wrapper is built. The
        // androidx onAttach(Context) can also call the Activity overload, and the guards make that
        // repeat a no-op.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = this.componentContext;
        Preconditions.checkState(wrappedActivity == null
                || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater, so views inflated through it get a
        // context tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.create(this,
                super.getDefaultViewModelProviderFactory());
    }

}
