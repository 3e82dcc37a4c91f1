/*
 * Gives OnairChatDialogFragment Hilt injection on top of a data-binding dialog fragment base.
 * Attaching creates a fragment-bound context wrapper once and then runs the subclass injector
 * once, taking the component from a FragmentComponentManager that is built lazily under a lock.
 * getContext, the layout inflater and the default ViewModel factory all hand out Hilt-aware
 * versions of the base objects.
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

import kr.co.branetor.kplayer.presentation.base.BaseDialogFragment;

public abstract class Hilt_OnairChatDialogFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Set once by initializeComponentContext and reused across later attaches, which is why a
    * re-attach to a different activity is rejected.
    */
   private ContextWrapper componentContext;
   /**
    * Volatile pairs with the lock below so the unlocked null check in getComponentManager sees
    * either null or a complete manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   private boolean injected;

   public Hilt_OnairChatDialogFragment(int contentLayoutId) {
      super(contentLayoutId);
      componentManagerLock = new Object();
      injected = false;
   }

   /**
    * Reads the fix flag only when the wrapper is first built, so the flag value is fixed for the
    * rest of this instance.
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

   /**
    * Public and not final, unlike the getter, so a subclass can supply its own manager;
    * getComponentManager calls it at most once per instance.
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
      // The first attach has no wrapper yet and passes. A later attach whose activity differs from
      // the wrapper's activity fails the check.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Throws IllegalStateException when sameContext is false, before a stale wrapper could be
      // reused for injection.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public void onAttach(Context context) {
      // The wrapper must exist before inject, since generatedComponent needs the manager that
      // injection reads from.
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public Context getContext() {
      // Returns null while detached unless the fix flag is set; example: flag true after a detach
      // means the earlier wrapper is still returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public void inject() {
      if (!this.injected) {
         // Marked before the injector runs, so a re-entrant or failed call is not retried.
         this.injected = true;
         ((OnairChatDialogFragment_GeneratedInjector)this.generatedComponent()).injectOnairChatDialogFragment((OnairChatDialogFragment)this);
      }
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Passes the superclass's default factory into Hilt's fragment factory rather than replacing it
    * outright.
    */
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
