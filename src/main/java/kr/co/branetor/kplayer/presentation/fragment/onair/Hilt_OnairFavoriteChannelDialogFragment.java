/*
 * Wires Hilt injection into OnairFavoriteChannelDialogFragment, which sits on a full-screen
 * data-binding dialog base. The first attach creates a context wrapper and injects the subclass
 * through the component of a lazily made FragmentComponentManager; a flag stops a second
 * injection. Later calls to getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * all work through that wrapper or Hilt's helpers instead of the plain base objects.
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

public abstract class Hilt_OnairFavoriteChannelDialogFragment<T extends ViewDataBinding> extends BaseFullscreenDialogFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Null until the first attach or getContext call that finds an attached base context; never
    * reset afterwards.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   /**
    * Guards only the creation of the component manager; reads after creation go through the
    * volatile field without it.
    */
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   private boolean injected;

   public Hilt_OnairFavoriteChannelDialogFragment(int contentLayoutId) {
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
    * Creates the manager at most once: a second thread that waited on the lock finds it already
    * set and returns the same instance.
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

   /**
    * Triggers manager creation on first use and returns its component, which inject casts to this
    * class's injector interface.
    */
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      boolean sameContext;
      // Compares by identity: re-attaching to a new activity instance trips the check even if it
      // looks alike.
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
    * Repeats the wrapper set-up and injection because this overload can be the only one that runs;
    * both steps do nothing if already done.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public Context getContext() {
      // Before any attach the flag defaults to false, so this gives null rather than building a
      // wrapper from a null base context.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   /**
    * The casts tie this class to OnairFavoriteChannelDialogFragment; another subclass would throw
    * ClassCastException here.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((OnairFavoriteChannelDialogFragment_GeneratedInjector)this.generatedComponent()).injectOnairFavoriteChannelDialogFragment((OnairFavoriteChannelDialogFragment)this);
      }
   }

   /**
    * Clones the inflater with a fragment-bound wrapper so views inflated for this dialog see that
    * context.
    */
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
