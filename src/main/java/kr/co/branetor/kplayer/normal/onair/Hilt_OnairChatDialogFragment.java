/*
 * Adds Hilt injection to a data-binding dialog fragment. On attach it wraps the host context,
 * lazily builds one FragmentComponentManager for the instance, and hands the concrete
 * OnairChatDialogFragment to its injector once. getContext, the default ViewModel factory and the
 * layout inflater are then served through that wrapper or component, so attach has to run before
 * anything injected is read.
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

import kr.co.branetor.kplayer.common.base.BaseDialogFragment;

/**
 * Every subclass must be OnairChatDialogFragment, because inject casts this to that type. The
 * binding type T is only passed on to BaseDialogFragment.
 */
public abstract class Hilt_OnairChatDialogFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements je.b {

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Assigned from ee.a_2.a the first time the context is wrapped. Until then it is false, so
     * getContext returns null while there is no base context.
     */
    private boolean disableGetContextFix;
    /**
     * Keeps the injector to at most one run, even though both onAttach overloads call inject
     * during a single attach.
     */
    private boolean injected = false;

    public Hilt_OnairChatDialogFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so it stays tied to the context seen at the
        // first attach.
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
        // A detached fragment that was never wrapped reports null here instead of building a
        // wrapper around a null base.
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
            // The flag is set before the injector runs, so a repeat call does nothing, and an
            // injection that throws is not retried.
            injected = true;
            ((OnairChatDialogFragment_GeneratedInjector) generatedComponent()).injectOnairChatDialogFragment(((OnairChatDialogFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Wrapping has to follow super.onAttach so that super.getContext() is the host, and it has
        // to precede inject so the component is built against it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Fails when an earlier wrapper resolves to a different activity, that is, when this
        // instance is attached to a second host.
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
        // Clones the inflater so that views inflated for this fragment receive a
        // FragmentContextWrapper bound to this fragment rather than the bare inflater context.
        return inflater
            .cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
