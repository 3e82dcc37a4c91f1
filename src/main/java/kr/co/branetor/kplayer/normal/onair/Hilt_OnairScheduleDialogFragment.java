/*
 * Makes a fullscreen data-binding schedule dialog injectable with Hilt. The first attach wraps the
 * host context and runs the injector for OnairScheduleDialogFragment once, through a component
 * manager built lazily behind a lock. The wrapper then backs getContext and inflated views, and
 * the component backs the default ViewModel factory.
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
 * inject casts this to OnairScheduleDialogFragment, so subclasses other than that class fail at
 * attach. T only sets the binding type of the base class.
 */
public abstract class Hilt_OnairScheduleDialogFragment<T extends ViewDataBinding> extends BaseFullscreenDialogFragment<T> implements je.b {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays null until the first onAttach or getContext call that has a base context.
     */
    private ContextWrapper componentContext;
    /**
     * Captured once with the wrapper. While it is false, a missing base context makes getContext
     * return null.
     */
    private boolean disableGetContextFix;
    /**
     * Lets inject run only once per instance, whichever onAttach overload reaches it first.
     */
    private boolean injected = false;

    public Hilt_OnairScheduleDialogFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Both the wrapper and the flag come from the current super.getContext(), and neither
            // is recomputed on later calls.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = ee.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach there is no base context and the flag is false, so callers get
        // null rather than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }


    @Override
    public final FragmentComponentManager componentManager() {
        // Double-check locking so that multiple threads can't create multiple components.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden in order to provide a different
     * component manager than the default one.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so repeated calls skip the injector even if the first run
            // threw.
            injected = true;
            ((OnairScheduleDialogFragment_GeneratedInjector) generatedComponent()).injectOnairScheduleDialogFragment(((OnairScheduleDialogFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, because the wrapper needs the host context that the base
        // call stores.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // The check passes on the first attach because there is no wrapper yet. Reattaching to a
        // different activity throws.
        Preconditions.checkState(
            wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default-scoped ViewModels are built by whatever factory ge.a_2.b returns for this dialog
        // and the base factory.
        return ge.a_2.b(
            this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater around a new FragmentContextWrapper, so inflated
        // views see this fragment's context.
        return inflater
            .cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
