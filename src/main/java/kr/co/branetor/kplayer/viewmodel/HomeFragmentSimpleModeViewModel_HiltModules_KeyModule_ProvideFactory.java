/*
 * A stateless Provider that hands out the HomeFragmentSimpleModeViewModel key string taken from
 * KeyModule.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentSimpleModeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeFragmentSimpleModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the holder class creates lazily and thread-safely the
    // first time it is used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HomeFragmentSimpleModeViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null, so get never returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  private static final class InstanceHolder {
    static final HomeFragmentSimpleModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFragmentSimpleModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
