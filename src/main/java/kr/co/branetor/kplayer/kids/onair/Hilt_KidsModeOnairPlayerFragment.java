/*
 * Adds Hilt injection to a BaseFragment. On attach, the host context is wrapped in a
 * FragmentContextWrapper, then KidsModeOnairPlayerFragment is injected once through the component
 * from a lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out
 * wrappers tied to this fragment instead of the raw context, and
 * getDefaultViewModelProviderFactory wraps the default factory.
 */
package kr.co.branetor.kplayer.kids.onair;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.branetor.kplayer.common.base.BaseFragment;

public abstract class Hilt_KidsModeOnairPlayerFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private final Object componentManagerLock = new Object();

  /**
   * Built at most once by the double-checked lock in getComponentManager. Because the field is
   * volatile, threads that skip the lock still see the finished object.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  /**
   * Stays false until initializeComponentContext reads the flag, so before the first attach
   * getContext returns null whenever the fragment has no context.
   */
  private boolean disableGetContextFix;

  public Hilt_KidsModeOnairPlayerFragment(int layoutId) {
    super(layoutId);
  }

  public GeneratedComponentManager<?> componentManager() {
    return this.getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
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

  @Override
  public Context getContext() {
    // With no attached context this returns null, unless the fix was found disabled, in which case
    // the wrapper built on an earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Runs its body once, so later attaches keep the first wrapper. This is why onAttach(Activity)
    // checks that the activity has not changed.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((KidsModeOnairPlayerFragment_GeneratedInjector) generatedComponent()).injectKidsModeOnairPlayerFragment((KidsModeOnairPlayerFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // On a repeat attach, the activity behind the existing wrapper must be the one now passed in;
    // otherwise the check fails with the given message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment receive a context wrapper tied to the fragment instead of
    // the plain inflater context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
