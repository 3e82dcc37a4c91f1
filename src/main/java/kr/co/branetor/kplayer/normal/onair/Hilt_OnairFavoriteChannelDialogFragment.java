/*
 * Gives a fullscreen data-binding dialog Hilt injection. The first onAttach builds a context
 * wrapper tied to this fragment, the component manager is created lazily under a lock, and the
 * component injects the instance as an OnairFavoriteChannelDialogFragment once. getContext, the
 * inflater and the default ViewModel factory then serve views and ViewModels through that wrapper
 * or component.
 */
package kr.co.branetor.kplayer.normal.onair;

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

import kr.co.branetor.kplayer.common.base.BaseFullscreenDialogFragment;

/**
 * The cast in inject requires the concrete class to be OnairFavoriteChannelDialogFragment. T only
 * fixes the binding type for BaseFullscreenDialogFragment.
 */
public abstract class Hilt_OnairFavoriteChannelDialogFragment<T extends ViewDataBinding> extends BaseFullscreenDialogFragment<T> implements je.b {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Built once and never replaced, so every later getContext returns this same wrapper object.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Stops a second injection when onAttach(Context) and onAttach(Activity) both run during one
     * attach.
     */
    private boolean injected = false;

    public Hilt_OnairFavoriteChannelDialogFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Reads the flag from the same base context that is being wrapped, once, at the same
            // moment.
            disableGetContextFix = ee.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the flag is false. Otherwise it
        // wraps lazily and returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked so that racing callers share one manager. The volatile field publishes it
        // safely to threads that skip the lock.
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

    public void inject() {
        if (!injected) {
            // Set ahead of the call, so the injector runs once even when it is entered again, and
            // it is not retried after a failure.
            injected = true;
            ((OnairFavoriteChannelDialogFragment_GeneratedInjector) generatedComponent()).injectOnairFavoriteChannelDialogFragment(((OnairFavoriteChannelDialogFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach must run first so that super.getContext() returns the host that gets
        // wrapped.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Throws when this instance was first wrapped around one activity and is now attached to
        // another.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ge.a_2.b(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than changes the inflater, wrapping it in a FragmentContextWrapper bound
        // to this fragment for every view inflated here.
        return inflater
                .cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
