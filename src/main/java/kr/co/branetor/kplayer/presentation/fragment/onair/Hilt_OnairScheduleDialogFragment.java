/*
 * Gives OnairScheduleDialogFragment Hilt injection over a full-screen data-binding dialog base.
 * Attaching creates a context wrapper once and then injects the subclass once through a
 * FragmentComponentManager built lazily with double-checked locking. getContext returns that
 * wrapper, the layout inflater is cloned with a fragment-bound wrapper, and the default ViewModel
 * factory wraps the base one.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kr.co.branetor.kplayer.presentation.base.BaseFullscreenDialogFragment;

public abstract class Hilt_OnairScheduleDialogFragment<T extends ViewDataBinding> extends BaseFullscreenDialogFragment<T> implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   /**
    * Volatile so that a thread skipping the lock after the null check still sees a fully
    * constructed manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   /**
    * Never cleared, so detaching and re-attaching this instance does not inject again.
    */
   private boolean injected;

   public Hilt_OnairScheduleDialogFragment(int contentLayoutId) {
      super(contentLayoutId);
      componentManagerLock = new Object();
      injected = false;
   }

   /**
    * Builds the wrapper and reads the fix flag only on the first call that finds the wrapper null.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public GeneratedComponentManager<Object> componentManager() {
      return this.getComponentManager();
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Creates the manager on first call and returns its component; inject relies on this to obtain
    * its injector.
    */
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      boolean sameContext;
      // Identity comparison: on a second attach, the activity recovered from the cached wrapper
      // must be the exact instance passed now.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Throws IllegalStateException on a mismatch, which stops the stale wrapper from being
      // reused for injection.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public Context getContext() {
      // Example: before any attach, the base context is null and the flag still false, so this
      // returns null.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   /**
    * Casts to the OnairScheduleDialogFragment injector and type, so any other subclass fails with
    * ClassCastException.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((OnairScheduleDialogFragment_GeneratedInjector)this.generatedComponent()).injectOnairScheduleDialogFragment((OnairScheduleDialogFragment)this);
      }
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Wraps the superclass's default factory in Hilt's fragment factory and returns the result.
    */
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
