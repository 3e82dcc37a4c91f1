/*
 * Adds Hilt injection to a data-binding player fragment built on BaseFragment. The first onAttach
 * wraps the host context and injects the instance, cast to OnairPlayerFragment, through a
 * component that is created lazily under a lock. After that, getContext, the default ViewModel
 * factory and the layout inflater all answer through that wrapper or component.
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

import kr.co.branetor.kplayer.common.base.BaseFragment;

/**
 * This is only valid for OnairPlayerFragment, because inject casts this to that class. The binding
 * type T is passed on to BaseFragment.
 */
public abstract class Hilt_OnairPlayerFragment<T extends ViewDataBinding> extends BaseFragment<T> implements je.b {
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Built on first use from super.getContext() and kept for the whole life of the instance.
     */
    private ContextWrapper componentContext;

    /**
     * Read only by getContext. It is false until the first wrap and afterwards holds what ee.a_2.a
     * returned for the base context.
     */
    private boolean disableGetContextFix;

    /**
     * Makes inject idempotent, which matters because an activity host triggers both onAttach
     * overloads.
     */
    private boolean injected = false;

    public Hilt_OnairPlayerFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        // Later attaches keep the first wrapper, and onAttach(Activity) checks that it still
        // points at the same activity.
        if (componentContext == null) {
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
        // For example, a fragment that was never attached has no base context and a false flag, so
        // it gets null here.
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
            // The flag is flipped before the injector call, so the nested onAttach(Activity)
            // injection and the outer onAttach(Context) injection run only once between them, and
            // a failed injection is not retried.
            injected = true;
            ((OnairPlayerFragment_GeneratedInjector) generatedComponent()).injectOnairPlayerFragment(((OnairPlayerFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // When the host is an activity, this base call first runs onAttach(Activity), which wraps
        // the context and injects, so the next two lines change nothing.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Fails with the given message when an existing wrapper resolves to an activity other than
        // the new one.
        Preconditions.checkState(
            wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the base factory to ge.a_2.b and returns the factory that
        // method returns.
        return ge.a_2.b(
            this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater get a context wrapper that carries this
        // fragment.
        return inflater
            .cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
