/*
 * Serves the string key from VodPlayerCallbackScreenViewModel_HiltModules.KeyModule as a
 * Provider<String>. get delegates to the static provide method, so every instance returns the same
 * literal, and create hands out one shared instance instead of building new ones.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = VodPlayerCallbackScreenViewModel_HiltModules.KeyModule.provide();
    // The key goes through Preconditions.checkNotNullFromProvides before it is returned, and that call's result is discarded.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is set when InstanceHolder is first initialized, which happens on the first create
   * call. Java's class initialization guarantees a single shared factory is built lazily, without
   * explicit locking.
   */
  public static final class InstanceHolder {
    private static final VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
