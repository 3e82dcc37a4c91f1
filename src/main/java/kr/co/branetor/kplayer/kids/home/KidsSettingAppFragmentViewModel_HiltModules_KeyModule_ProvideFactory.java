/*
 * Exposes the KeyModule string for KidsSettingAppFragmentViewModel as a Provider<String>. get()
 * and the static provide() return the same key, and create() hands out one shared factory
 * instance.
 */
package kr.co.branetor.kplayer.kids.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsSettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  /**
   * The key is fetched and checked again on every call rather than cached.
   */
  @Override
  public String get() {
    return provide();
  }

  public static KidsSettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the key from KeyModule.provide() after passing it through Preconditions.checkNotNullFromProvides. Any change to the key
   * belongs in KeyModule.
   */
  public static String provide() {
    String key = KidsSettingAppFragmentViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is built only when create() first loads this holder, and it is built once.
   */
  public static final class InstanceHolder {
    private static final KidsSettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KidsSettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
