/*
 * Wraps MainActivityViewModel_HiltModules.KeyModule.provide() as a provider. get() and the static
 * provide() both return that key, and create() returns one shared instance.
 */
package kr.co.branetor.kplayer.common;

import dagger.internal.Preconditions;

import provider.Provider;

public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MainActivityViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the module returns null, so callers never receive a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
