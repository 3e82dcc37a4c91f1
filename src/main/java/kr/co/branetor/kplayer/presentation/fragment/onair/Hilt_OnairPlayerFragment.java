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
 * Hilt base for OnairPlayerFragment. The cast in inject() throws ClassCastException for any other
 * subclass.
 */
public abstract class Hilt_OnairPlayerFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b_2 {
   private ContextWrapper componentContext;
   private volatile f_2 componentManager;
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   private boolean injected;

   public Hilt_OnairPlayerFragment(int contentLayoutId) {
      super(contentLayoutId);
      componentManagerLock = new Object();
      injected = false;
   }

   private void initializeComponentContext() {
      // The guard runs the body once. Both the wrapper and disableGetContextFix reflect the first
      // attached context only.
      if (this.componentContext == null) {
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = yf.a_2.a(super.getContext());
      }
   }

   public b_2 componentManager() {
      return this.getComponentManager();
   }

   public final f_2 getComponentManager() {
      // Double-checked creation with a volatile field. createComponentManager is invoked at most
      // once via this method.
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
      // Checked before initializeComponentContext. With no wrapper yet, the first attach always
      // passes.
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
      // Null is returned while detached unless disableGetContextFix is true. That flag is set only
      // with the wrapper, so the cached wrapper comes back.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public void inject() {
      // Marked before the injector call, so a second attach or a re-entrant call does not inject
      // again.
      if (!this.injected) {
         this.injected = true;
         ((OnairPlayerFragment_GeneratedInjector)this.generatedComponent()).injectOnairPlayerFragment((OnairPlayerFragment)this);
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
