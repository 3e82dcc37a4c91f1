/*
 * Base Android Application that builds the app-wide Dagger component and injects the
 * KBSPlusApplication subclass before the framework's onCreate body runs. The component manager
 * holds a supplier that builds the component from an application-context module wrapping this
 * object. onCreate triggers injection, and a flag makes it run at most once.
 */
package kr.co.branetor.kplayer;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_KBSPlusApplication extends Application implements GeneratedComponentManager {  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() { @Override public Object get() { return DaggerKBSPlusApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_KBSPlusApplication.this)).build(); } });  public GeneratedComponentManager componentManager() {    return getComponentManager();  }
  public final ApplicationComponentManager getComponentManager() {    return componentManager;  }
  @Override  public final Object generatedComponent() {    return getComponentManager().generatedComponent();  }

  public void hiltInternalInject() {
    // The flag makes repeat calls do nothing, so fields are injected only once.
    if (!injected) {
      injected = true;
      ((KBSPlusApplication_GeneratedInjector) generatedComponent()).injectKBSPlusApplication((KBSPlusApplication) this);
    }
  }
  private boolean injected = false;
  @Override public void onCreate() {
    // Injection comes before super.onCreate, so injected fields are ready before the rest of
    // startup runs.
    hiltInternalInject();
    super.onCreate();
  }
}
