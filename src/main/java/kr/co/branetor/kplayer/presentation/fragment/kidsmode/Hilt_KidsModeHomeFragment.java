/*
 * Adds Hilt field injection to KidsModeHomeFragment on top of BaseFragment. The first attach wraps
 * the host context with this fragment, and a lazily built FragmentComponentManager then injects
 * the fragment one time. getContext and the layout inflater both hand out that wrapper, so views
 * inflated here can reach the fragment's component. inject casts this to KidsModeHomeFragment, so
 * that has to be the concrete subclass.
 */
package kr.co.branetor.kplayer.presentation.fragment.kidsmode;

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

import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.branetor.kplayer.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_KidsModeHomeFragment<T extends ViewDataBinding> extends BaseFragment<T>
  implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach; after that it is never replaced.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the double-checked lock below hands other threads a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run its body only on the first call.
   */
  private boolean injected = false;

  /**
   * Read from the host context when the wrapper is built; when true, getContext still returns the
   * wrapper while detached.
   */
  private boolean disableGetContextFix;

  public Hilt_KidsModeHomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context contextOnFragment = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(contextOnFragment, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Locks only while the manager is still null; the inner check keeps a racing thread from
      // building a second one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached only through getComponentManager, so it runs at most once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Without an attached context, null is returned unless the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Runs after the wrapper exists, so the component lookup sees an attached fragment.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedActivity = componentContext;
    // True on a first attach, or when the earlier wrapper belongs to this same activity.
    boolean isHiltFragment = wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity;
    // Throws IllegalStateException when a retained fragment comes back under a different activity.
    Preconditions.checkState(isHiltFragment, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context with this fragment lets views inflated through it use the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting, so an exception during injection is not retried on the next
      // attach.
      injected = true;
      ((KidsModeHomeFragment_GeneratedInjector) generatedComponent()).injectKidsModeHomeFragment(
          (KidsModeHomeFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels Hilt does not provide are created by the base default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
