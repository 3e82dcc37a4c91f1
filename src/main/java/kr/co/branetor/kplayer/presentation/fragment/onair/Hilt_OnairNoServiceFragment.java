/*
 * Supplies Hilt injection for OnairNoServiceFragment on top of a data-binding fragment base. On
 * attach it caches one context wrapper and injects the subclass a single time, using a
 * FragmentComponentManager created lazily with double-checked locking. The cached wrapper also
 * backs getContext and the cloned layout inflater, and the default ViewModel factory is wrapped by
 * Hilt's fragment factory.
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

public abstract class Hilt_OnairNoServiceFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   /**
    * Volatile so the unlocked read in getComponentManager never sees a partly constructed manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   /**
    * One-shot guard for inject; it is never cleared, so a detach and re-attach does not inject
    * again.
    */
   private boolean injected;

   public Hilt_OnairNoServiceFragment(int contentLayoutId) {
      super(contentLayoutId);
      componentManagerLock = new Object();
      injected = false;
   }

   /**
    * Body runs only while the wrapper is null, so the base context and fix flag are captured once,
    * at that moment.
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

   /**
    * The outer null check avoids the lock on every call once the manager exists; the inner check
    * handles two threads that both saw null.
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
      // A first attach has no wrapper and passes; a later attach must come from the same activity
      // instance the wrapper was built with.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Fails with IllegalStateException when the activities differ, so injection never runs
      // against a wrapper for an old activity.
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
      // Example: detached with the flag false returns null; detached with the flag true returns
      // the wrapper cached from the earlier attach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   /**
    * Casts the component and this to the OnairNoServiceFragment types, so only that subclass
    * passes the casts.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((OnairNoServiceFragment_GeneratedInjector)this.generatedComponent()).injectOnairNoServiceFragment((OnairNoServiceFragment)this);
      }
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Hands the superclass's default factory to Hilt's fragment factory instead of returning it
    * directly.
    */
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
