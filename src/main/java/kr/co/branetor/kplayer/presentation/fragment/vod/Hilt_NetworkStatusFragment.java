/*
 * Adds Hilt wiring to NetworkStatusFragment on top of BaseFragment. On attach, it wraps the host
 * context once and then injects the fragment through a component that is built lazily and only
 * once. getContext and the layout inflater both hand out that wrapped context, so views and
 * lookups reach the fragment's component, and the view model factory is wrapped the same way. The
 * order matters: super.onAttach must run before the wrapper is built, and the wrapper must exist
 * before inject reads the component.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kr.co.branetor.kplayer.presentation.base.BaseFragment;

public abstract class Hilt_NetworkStatusFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile, so a thread that reads it as non-null in getComponentManager also sees the fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Set once inject has run, so a later attach does not inject a second time.
     */
    private boolean injected;

    /**
     * Builds the wrapper only while it is null, so a later attach keeps the first one; the fix
     * flag is read at the same moment and stays fixed after that.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return this.getComponentManager();
    }

    /**
     * Before any wrapper exists the flag is still false, so a detached fragment gets null. Once
     * the flag is true, a detached fragment keeps getting its old wrapper.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    public void inject() {
        // The flag is set before the call, so a nested call to inject during injection does
        // nothing. The cast to NetworkStatusFragment fails at run time if this object is not one.
        if (!this.injected) {
            this.injected = true;
            ((NetworkStatusFragment_GeneratedInjector) this.generatedComponent()).injectNetworkStatusFragment((NetworkStatusFragment) this);
        }
    }

    /**
     * super.onAttach runs first, so super.getContext() already returns the host when the wrapper
     * is built.
     */
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The unlocked read skips the lock once the manager exists; the second check under the lock
     * stops two threads from both creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called by getComponentManager under the lock; a subclass may override it to supply another
     * manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @CallSuper
    public void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean isSameContext = false;
        // Passes on the first attach, or when the kept wrapper's activity is this activity. The
        // wrapper is never reset, so the instance stays bound to its first host.
        if (componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity) {
            isSameContext = true;
        }
        // Throws before any injection, so a fragment kept alive and attached to a new activity
        // stops here.
        Preconditions.checkState(isSameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * The layout id goes straight to BaseFragment; the lock exists before any getComponentManager
     * call can run.
     */
    public Hilt_NetworkStatusFragment(final int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Delegates to the lazily created manager; inject casts the result to the fragment's injector
     * type.
     */
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Wraps the factory from BaseFragment so Hilt view models come from the component and all
     * others fall back to that factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
