/*
 * Prepares SettingAppExitReservationFragment for Dagger Hilt injection and gives it a context tied
 * to the fragment. The first attach wraps the host context in a FragmentContextWrapper, then
 * injects fields once through a FragmentComponentManager that is created lazily. getContext and
 * onGetLayoutInflater return wrapped contexts that lead back to this fragment's component, and the
 * default ViewModel factory is the inherited one passed through ViewModelFactories.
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

public abstract class Hilt_SettingAppExitReservationFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
  /**
   * Set once on the first attach; later calls to initializeComponentContext leave it as it is.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from GetContextFix together with the wrapper. When true, getContext returns a wrapper
   * even if the fragment has no host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so threads that skip the lock in componentManager still see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops the second onAttach overload from injecting again.
   */
  private boolean injected = false;

  public Hilt_SettingAppExitReservationFragment(int layoutResId) {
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
    // Until attach, super.getContext() is null and null is returned, unless the flag turned this
    // check off.
    if (null == super.getContext() && !this.disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return this.componentContext;
  }

  public void inject() {
    if (!this.injected) {
      // Set before injecting, so if the injector throws, later attaches skip injection. The cast
      // of this to SettingAppExitReservationFragment fails for any other subclass.
      this.injected = true;
      ((SettingAppExitReservationFragment_GeneratedInjector)generatedComponent()).injectSettingAppExitReservationFragment((SettingAppExitReservationFragment)this);
    }
  }

  @Override
  public void onAttach(Context context) {
    // The parent attach must come first so the host context exists when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper around the inflater is built on each call; componentContext is not reused
    // here.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first check avoids the lock after setup, and the re-check inside
    // it keeps a racing thread from building a second manager.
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
    // A wrapper left from an earlier attach must resolve to this same Activity, or checkState
    // throws; the fragment cannot be reattached to another Activity.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
