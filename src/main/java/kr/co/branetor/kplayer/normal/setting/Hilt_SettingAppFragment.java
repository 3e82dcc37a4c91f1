/*
 * Prepares SettingAppFragment for Dagger Hilt field injection and hands out a fragment-bound
 * context. On the first attach it wraps the host context in a FragmentContextWrapper and injects
 * fields once through a FragmentComponentManager that is built on demand. getContext and
 * onGetLayoutInflater both give out wrapped contexts tied to this fragment's component. ViewModel
 * creation defaults to the inherited factory passed through ViewModelFactories.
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import flags.GetContextFix;

import components.ComponentManagerOwner;

import viewmodel.ViewModelFactories;

import kr.co.branetor.kplayer.common.base.BaseFragment;

public abstract class Hilt_SettingAppFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
  /**
   * Assigned at most once, on the first attach or the first getContext call that gets past the
   * null check.
   */
  private ContextWrapper componentContext;

  /**
   * Set from GetContextFix when the wrapper is made. When true, getContext wraps even a null host
   * context instead of returning null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the lock-free read in componentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads reach inject, and this flag makes only the first one inject.
   */
  private boolean injected = false;

  public Hilt_SettingAppFragment(int layoutResId) {
    super(layoutResId);
  }

  private void initializeComponentContext() {
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      this.disableGetContextFix = GetContextFix.isDisabled(super.getContext());
    } 
  }

  @Override
  public Context getContext() {
    // Before attach this returns null, matching a plain Fragment, unless the fix is disabled.
    if (null == super.getContext() && !this.disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return this.componentContext;
  }

  public void inject() {
    if (!this.injected) {
      // The flag flips before injection, so a failed injection is not tried again. Casting this to
      // SettingAppFragment throws for any other subclass.
      this.injected = true;
      ((SettingAppFragment_GeneratedInjector)generatedComponent()).injectSettingAppFragment((SettingAppFragment)this);
    }
  }

  @Override
  public void onAttach(Context context) {
    // Calling super first makes super.getContext() available to initializeComponentContext.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater, not componentContext, so each call makes its own wrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: after the first creation no lock is taken, and the inner check keeps
    // two threads from each creating a manager.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // If a wrapper already exists, its Activity must match the one now passed in. Otherwise
    // checkState throws, so the fragment cannot move between Activities.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
