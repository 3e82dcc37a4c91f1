/*
 * Supplies injection setup to a data-bound BaseFragment for KidsSettingNoticeFragment, the only
 * class the cast in inject accepts. When the fragment attaches, the host context is wrapped once
 * in a FragmentContextWrapper, and then the fragment is injected once. Injection uses the
 * component of a FragmentComponentManager that is built lazily under a lock. getContext returns
 * the wrapper, and onGetLayoutInflater returns an inflater cloned over a fragment-bound wrapper.
 * The ViewModel factory is obtained through ViewModelFactories. A repeat attach passes only when
 * it targets the same activity.
 */
package kr.co.branetor.kplayer.kids.home;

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

import flags.GetContextFix;

import component.ComponentManagerOwner;

import kr.co.branetor.kplayer.common.base.BaseFragment;

import viewmodel.ViewModelFactories;

public abstract class Hilt_KidsSettingNoticeFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
    /**
     * Null before the first attach; after that, the single wrapper shared by getContext and the
     * attach check.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * volatile, so the check outside the lock in getComponentManager is reliable.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps injection to one run per fragment instance.
     */
    private boolean injected = false;

    public Hilt_KidsSettingNoticeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        // Runs its body only once; every later attach keeps the original wrapper and flag.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = GetContextFix.isDisabled(super.getContext());
        }
    }

    public ComponentManagerOwner componentManager() {
        return getComponentManager();
    }

    @Override
    public Context getContext() {
        // A detached fragment gets null here. The exception is when the flag read at first attach
        // switched this check off; then the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();

        return componentContext;
    }

    public void inject() {
        // Set ahead of the injection call, so a nested call during injection finds it true and
        // returns.
        if (!injected) {
            injected = true;
            ((KidsSettingNoticeFragment_GeneratedInjector) generatedComponent())
                    .injectKidsSettingNoticeFragment(((KidsSettingNoticeFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped first, then the fragment is injected. Both calls are guarded, so
        // running again through the Activity overload does no harm.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context that wraps this inflater and refers to the fragment.
        return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Locks only while the manager is null. The second check keeps two threads that both saw
        // null from each making a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If a wrapper exists from an earlier attach, its activity must be this one. Otherwise
        // checkState throws an IllegalStateException.
        final ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        initializeComponentContext();
        inject();
    }

    /** Creates a new component manager instance. */
    public FragmentComponentManager createComponentManager() {
        // Reached only through getComponentManager, once for each instance.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Asking for the component creates the manager if it does not exist yet.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory comes from ViewModelFactories, built from this fragment and the
        // superclass default.
        return ViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
