package kr.co.branetor.kplayer.presentation.fragment.onair;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.ads.e;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import dg.b_2;

import kr.co.branetor.kplayer.presentation.base.BaseFullscreenDialogFragment;

/**
 * Hilt base for OnairFavoriteChannelDialogFragment. The cast in inject() means only that class may
 * extend it without a ClassCastException.
 */
public abstract class Hilt_OnairFavoriteChannelDialogFragment<T extends ViewDataBinding> extends BaseFullscreenDialogFragment<T> implements b_2 {
   private ContextWrapper componentContext;
   private volatile f_2 componentManager;
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   private boolean injected;

   public Hilt_OnairFavoriteChannelDialogFragment(int contentLayoutId) {
      super(contentLayoutId);
      componentManagerLock = new Object();
      injected = false;
   }

   private void initializeComponentContext() {
      // The guard makes this idempotent. The wrapper built from the first context is reused for
      // the fragment's whole life.
      if (this.componentContext == null) {
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = yf.a_2.a(super.getContext());
      }
   }

   public b_2 componentManager() {
      return this.getComponentManager();
   }

   public final f_2 getComponentManager() {
      // Double-checked locking on a private lock. The volatile field lets later reads skip
      // synchronization safely, and createComponentManager is reached at most once here.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public f_2 createComponentManager() {
      return new f_2(this);
   }

   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      boolean sameContext;
      // This is read before initializeComponentContext runs below. A null wrapper means first
      // attach and counts as the same context.
      if (contextWrapper != null && f_2.b(contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      e.m(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public Context getContext() {
      // While detached this returns null unless disableGetContextFix is true. In that case the
      // previously built wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set first, so both onAttach overloads may call this but injection happens
         // once.
         this.injected = true;
         ((OnairFavoriteChannelDialogFragment_GeneratedInjector)this.generatedComponent()).injectOnairFavoriteChannelDialogFragment((OnairFavoriteChannelDialogFragment)this);
      }
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   public u0_2.b_2 getDefaultViewModelProviderFactory() {
      return ag.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }
}
