/*
 * Gives the fragment a Hilt-aware base. It lazily builds one FragmentComponentManager and wraps
 * the host context in a FragmentContextWrapper, so getContext and the layout inflater resolve
 * through the fragment's component. On attach it sets up that wrapper first and then injects the
 * subclass's fields. inject casts the generated component to
 * SimpleModeVodPlayerFragment_GeneratedInjector and passes this fragment as a
 * SimpleModeVodPlayerFragment, so the concrete subclass must be that type.
 */
package kr.co.branetor.kplayer.simple.vod;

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

import contextfix.ContextFixUtils;

import component.ComponentManagerOwner;

import viewmodel.HiltViewModelHelper;

import kr.co.branetor.kplayer.common.base.BaseFragment;

public abstract class Hilt_SimpleModeVodPlayerFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager that
     * another thread published under the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Built on the first attach or getContext call and then reused; disableGetContextFix is read
     * from the host context at that same moment.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public Hilt_SimpleModeVodPlayerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Runs its body only once, so later calls keep the first wrapper even if the base context
     * changes; that is why onAttach(Activity) checks that the activity still matches.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment reattached to a different activity would keep a wrapper around the old one,
        // so the attach fails here instead.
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

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null, and unless the fix is disabled this returns
        // null rather than wrapping a null base.
        if (super.getContext() == null && ! this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapper so that views inflated for this fragment resolve
        // through the fragment's component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models are created through this fragment's
        // component.
        return HiltViewModelHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injection call, so both onAttach overloads and any later
        // attach inject at most once.
        if (!this.injected) {
            this.injected = true;
            ((SimpleModeVodPlayerFragment_GeneratedInjector) generatedComponent()).injectSimpleModeVodPlayerFragment((SimpleModeVodPlayerFragment) this);
        }
    }
}
