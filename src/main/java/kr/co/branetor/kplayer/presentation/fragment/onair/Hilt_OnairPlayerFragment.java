/*
 * Adds Hilt injection to a data-binding fragment for OnairPlayerFragment. The first attach builds
 * a context wrapper and injects the subclass once, taking the component from a
 * FragmentComponentManager that is created lazily under a lock. That wrapper is then returned by
 * getContext and used to clone the layout inflater, while the default ViewModel factory goes
 * through Hilt's fragment factory.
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

import kr.co.branetor.kplayer.presentation.base.BaseFragment;

public abstract class Hilt_OnairPlayerFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Built once from the base fragment's context and kept afterwards, even across detach.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Read from the Hilt flag at the same moment the wrapper is built; stays false until then.
    */
   private boolean disableGetContextFix;
   private boolean injected;

   public Hilt_OnairPlayerFragment(int contentLayoutId) {
      super(contentLayoutId);
      componentManagerLock = new Object();
      injected = false;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public GeneratedComponentManager<Object> componentManager() {
      return this.getComponentManager();
   }

   /**
    * Double-checked locking: only the thread that still sees null inside the lock calls
    * createComponentManager.
    */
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

   /**
    * Public and not final, so a subclass may supply its own manager; it is called at most once
    * through the getter.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      boolean sameContext;
      // The wrapper is null only on the first attach; afterwards the activity it was built with
      // must be the same instance as this one.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   /**
    * Covers attaches that arrive through this overload alone; if both overloads run, the second
    * finds the wrapper and injection already done.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public Context getContext() {
      // Returns null before the first attach and, unless the flag is set, after detach, rather
      // than wrapping a null base context.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public void inject() {
      // Set before the injector runs, so a throwing or re-entrant injection is not attempted a
      // second time.
      if (!this.injected) {
         this.injected = true;
         ((OnairPlayerFragment_GeneratedInjector)this.generatedComponent()).injectOnairPlayerFragment((OnairPlayerFragment)this);
      }
   }

   /**
    * Clones the inflater with a fragment-bound wrapper, so inflated views resolve to this
    * fragment's context instead of the bare host one.
    */
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
