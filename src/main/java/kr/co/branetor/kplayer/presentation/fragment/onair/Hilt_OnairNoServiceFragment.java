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

import kr.co.branetor.kplayer.presentation.base.BaseFragment;

/**
 * Hilt base for OnairNoServiceFragment. inject() casts this to that type, so it only works when
 * the instance really is one.
 */
public abstract class Hilt_OnairNoServiceFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b_2 {
   private ContextWrapper componentContext;
   private volatile f_2 componentManager;
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   private boolean injected;

   public Hilt_OnairNoServiceFragment(int contentLayoutId) {
      super(contentLayoutId);
      componentManagerLock = new Object();
      injected = false;
   }

   private void initializeComponentContext() {
      // This is a no-op after the first call. The wrapper is never reset, so it keeps the first
      // context.
      if (this.componentContext == null) {
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = yf.a_2.a(super.getContext());
      }
   }

   public b_2 componentManager() {
      return this.getComponentManager();
   }

   public final f_2 getComponentManager() {
      // Double-checked lazy init. Volatile plus the private lock guarantee one manager per
      // fragment from this path.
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
      // The comparison happens before the wrapper is created below. On first attach it is null and
      // the check passes automatically.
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
      // Because disableGetContextFix is only assigned alongside componentContext, a true flag
      // means a wrapper is already cached and is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((OnairNoServiceFragment_GeneratedInjector)this.generatedComponent()).injectOnairNoServiceFragment((OnairNoServiceFragment)this);
      }
   }

   /**
    * A fresh wrapper is made on each call, so inflated views get a context tied to this fragment.
    */
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   public u0_2.b_2 getDefaultViewModelProviderFactory() {
      return ag.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }
}
