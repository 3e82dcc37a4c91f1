package kr.co.branetor.kplayer.ui.normal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.branetor.kplayer.cast.GoogleCastManager;
import kr.co.branetor.kplayer.presentation.base.BaseActivity;

/**
 * Hilt base of NormalMainActivity on MAIN's BaseActivity: the activity component comes from
 * dagger's ActivityComponentManager, so MAIN's Hilt fragments (the home graph) can attach to it
 * (they need MAIN's fragment component); its cast manager comes from X's graph (app.di) once a
 * context is available.
 */
public abstract class Hilt_NormalMainActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_NormalMainActivity(int layoutId) {
    super(layoutId);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NormalMainActivity) this).mGoogleCastManager = (GoogleCastManager) AppComponent.of(this).provider3.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
