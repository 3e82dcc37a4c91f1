/*
 * Base for SimpleOnairPlayerFragment that wires it to Hilt: attaching builds a context wrapper
 * bound to this fragment and then injects fields once through the fragment component. The wrapper
 * is what getContext() returns, and onGetLayoutInflater() clones the inflater into a similar
 * wrapper, so views and lookups made through either reach this fragment. A
 * FragmentComponentManager, built on first use under a lock, serves generatedComponent(),
 * componentManager() and inject().
 */
package kr.co.branetor.kplayer.simple.onair;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragments.FragmentContextHelper;

import components.ComponentManagerOwner;

import viewmodels.HiltViewModelFactory;

import kr.co.branetor.kplayer.common.base.BaseFragment;

public abstract class Hilt_SimpleOnairPlayerFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(): it turns true before the injector runs, so later onAttach calls skip
   * injection.
   */
  private boolean injected = false;

  public Hilt_SimpleOnairPlayerFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A null wrapper means this is the first attach; otherwise the activity found by unwrapping
    // the wrapper must be this same activity, or an IllegalStateException is thrown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Runs once per fragment instance; a later attach keeps the first wrapper and flag.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentContextHelper.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the helper disabled that behaviour, in which case the
    // saved wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking: the unlocked read is the fast path, and the second check under the
    // lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ComponentManagerOwner componentManager() {
    return fragmentComponentManager();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SimpleOnairPlayerFragment_GeneratedInjector) generatedComponent()).injectSimpleOnairPlayerFragment((SimpleOnairPlayerFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createForFragment(this, super.getDefaultViewModelProviderFactory());
  }
}
