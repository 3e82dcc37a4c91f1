/*
 * Readies SettingAppVersionInformationFragment for Dagger Hilt injection and provides a context
 * linked to this fragment. The host context is wrapped in a FragmentContextWrapper on the first
 * attach, after which fields are injected once through a FragmentComponentManager that is created
 * lazily. getContext and onGetLayoutInflater return wrapped contexts so lookups resolve against
 * this fragment's component, and the default ViewModel factory is the inherited one routed through
 * ViewModelFactories.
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

public abstract class Hilt_SettingAppVersionInformationFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentManagerOwner {
  /**
   * Built once; initializeComponentContext exits early whenever it is already set.
   */
  private ContextWrapper componentContext;

  /**
   * Fetched from GetContextFix alongside the wrapper. When true, getContext returns a wrapper even
   * when no host context exists.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked check in componentManager sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run although both onAttach overloads call inject.
   */
  private boolean injected = false;

  public Hilt_SettingAppVersionInformationFragment(int layoutResId) {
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
    // A detached fragment returns null here, as a plain Fragment does, unless the flag disabled
    // this branch.
    if (null == super.getContext() && !this.disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return this.componentContext;
  }

  public void inject() {
    if (!this.injected) {
      // Marked before injecting, so an injection that throws is not retried on a later attach. The
      // cast of this to SettingAppVersionInformationFragment throws ClassCastException for any
      // other subclass.
      this.injected = true;
      ((SettingAppVersionInformationFragment_GeneratedInjector)generatedComponent()).injectSettingAppVersionInformationFragment((SettingAppVersionInformationFragment)this);
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so a host context exists before the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new FragmentContextWrapper instead of reusing
    // componentContext.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips synchronisation once the manager exists, and
    // the inner check keeps concurrent first calls from creating two managers.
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
    // An existing wrapper must resolve to the Activity passed now, otherwise checkState throws;
    // attaching the same fragment to a new Activity is refused.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
