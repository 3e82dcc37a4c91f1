/*
 * Base for an activity that injects its members through an activity-level Hilt component once its
 * context becomes available. The constructor registers a listener that calls inject(). inject()
 * takes the component from a lazily created ActivityComponentManager and passes this activity,
 * cast to SimpleMainActivity, to the component's injector method. The same manager serves
 * generatedComponent() and componentManager(), and the default ViewModel factory is wrapped so
 * Hilt ViewModels can be built for this activity.
 */
package kr.co.branetor.kplayer.simple;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.branetor.kplayer.presentation.base.BaseActivity;

public abstract class Hilt_SimpleMainActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {
  /**
   * Created at most once by activityComponentManager(); volatile so a thread that sees it non-null
   * also sees the fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SimpleMainActivity(int layoutId) {
    super(layoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener exists before onCreate dispatches context
    // availability.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so any repeated call, even one made during injection, does
      // nothing.
      injected = true;
      ((SimpleMainActivity_GeneratedInjector) generatedComponent()).injectSimpleMainActivity((SimpleMainActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
