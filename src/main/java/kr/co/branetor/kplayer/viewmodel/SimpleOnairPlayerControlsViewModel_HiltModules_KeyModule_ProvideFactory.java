/*
 * Supplies the SimpleOnairPlayerControlsViewModel key string as a Provider backed by one shared
 * instance, with the value taken from KeyModule.provide() and checked for null.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object held by InstanceHolder, since the factory has no state to
    // vary.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SimpleOnairPlayerControlsViewModel_HiltModules.KeyModule.provide();
    // The key is checked for null before it is returned. get() and provide() yield the same
    // string.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which the JVM does once, so all create()
     * calls share this one object.
     */
    private static final SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
