/*
 * Adds Hilt injection to a data-binding fragment for KidsModeOnairPlayerFragment. On attach it
 * builds a context wrapper once, then injects the subclass once through the component held by a
 * lazily created FragmentComponentManager. That cached wrapper is what getContext returns, and the
 * layout inflater and default ViewModel factory are both routed through Hilt helpers.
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

public abstract class Hilt_KidsModeOnairPlayerFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   /**
    * Volatile so a reader that finds it non-null without taking the lock also sees the fully built
    * manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   /**
    * Stays true after the first inject call, even if that call throws, so injection never repeats.
    */
   private boolean injected;

   public Hilt_KidsModeOnairPlayerFragment(int contentLayoutId) {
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
    * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
    * one stops two racing threads from each creating one.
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
      // A null wrapper means this is the first attach, which passes; after that, the activity
      // found in the old wrapper must be the very instance now passed in.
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
    * Both overloads may run for one attach; because the wrapper and injection are one-shot,
    * whichever runs second changes nothing.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public Context getContext() {
      // Before the first attach the flag is still false, so this returns null; after detach it
      // also returns null unless the flag was set, in which case the cached wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   /**
    * Casts the component to this class's injector and this to KidsModeOnairPlayerFragment, so any
    * other subclass would fail with ClassCastException.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((KidsModeOnairPlayerFragment_GeneratedInjector)this.generatedComponent()).injectKidsModeOnairPlayerFragment((KidsModeOnairPlayerFragment)this);
      }
   }

   /**
    * Clones the inflater with a wrapper bound to this fragment, so views inflated here get that
    * context instead of the plain host one.
    */
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
