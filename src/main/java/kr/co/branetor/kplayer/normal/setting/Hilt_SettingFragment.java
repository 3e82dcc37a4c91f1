/*
 * Drives Hilt injection for SettingFragment as part of the BaseFragment lifecycle. The first
 * attach wraps the host context in a FragmentContextWrapper and injects the fragment from a
 * FragmentComponentManager created lazily under a lock. Afterwards, getContext, views inflated
 * through this fragment and its view model factory all draw on that component. Injection depends
 * on attach having happened first, and runs only once.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import componentmanager.ComponentManagerOwner;

import contextfix.GetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import kr.co.branetor.kplayer.common.base.BaseFragment;

import viewmodelfactory.ViewModelFactories;

public abstract class Hilt_SettingFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
  /**
   * Created on the first attach from super.getContext() and kept, so it always wraps the first
   * host context.
   */
  private ContextWrapper componentContext;

  /**
   * Captured alongside the wrapper, and only used by getContext when there is no host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, so the unlocked read in viewComponentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the injector runs once, although both attach overloads reach inject.
   */
  private boolean injected = false;

  public Hilt_SettingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return viewComponentManager().generatedComponent();
  }

  /**
   * The null guard makes later calls no-ops, so both onAttach paths can call this freely.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = GetContextFix.isDisabled(super.getContext());
    }
  }

  public ComponentManagerOwner componentManager() {
    return viewComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // While detached, no context is returned unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // Attached case: the wrapper is created if needed, and that same instance is returned every
    // time.
    if (super.getContext() == null && !disableGetContextFix) {
      return  null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injection, so repeated calls do nothing. The casts throw
      // ClassCastException unless this is a SettingFragment and the component implements
      // SettingFragment_GeneratedInjector.
      injected = true;
      ((SettingFragment_GeneratedInjector) generatedComponent()).injectSettingFragment((SettingFragment)this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context is set up before inject so members resolved during injection see the wrapped
    // context.
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned into a new wrapper around its own context, so inflated views resolve
    // to this fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final FragmentComponentManager viewComponentManager() {
    // Double-checked locking: the lock is only entered while the manager is unset, and the
    // re-check inside keeps creation to one.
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
    ContextWrapper wrappedContext = componentContext;
    // If a wrapper exists, its activity must match the new one. A fragment re-attached elsewhere
    // throws here before reinjection.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
