/*
 * Provides the SimpleOnairPlayerControlsViewModel key string through one shared instance. Because
 * of the InstanceHolder idiom, INSTANCE is built when create() first touches the holder, and class
 * initialization keeps it to one object. provide() checks the KeyModule value and throws
 * NullPointerException if it is null.
 */
package kr.co.branetor.kplayer.simple.onair;

import dagger.internal.Preconditions;

import providers.Provider;

public final class SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SimpleOnairPlayerControlsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
