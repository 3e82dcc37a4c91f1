/*
 * Exposes the KeyModule string for KidsOnairPlayerControlsViewModel as a Provider<String>. get()
 * and the static provide() return the same key, and create() hands out one shared factory
 * instance.
 */
package kr.co.branetor.kplayer.kids.onair;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  /**
   * The key is fetched and checked again on every call rather than cached.
   */
  @Override
  public String get() {
    return provide();
  }

  public static KidsOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the key from KeyModule.provide() after passing it through Preconditions.checkNotNullFromProvides. Any change to the key
   * belongs in KeyModule.
   */
  public static String provide() {
    String key = KidsOnairPlayerControlsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is built only when create() first loads this holder, and it is built once.
   */
  public static final class InstanceHolder {
    private static final KidsOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KidsOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
