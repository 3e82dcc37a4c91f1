/*
 * Exposes the key string from KeyModule.provide() as a Provider<String>. create() returns one
 * shared instance held in a nested holder class that is loaded on first use. provide() checks that
 * the key is non-null before returning it.
 */
package kr.co.branetor.kplayer.normal.vod;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = VodFragmentViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
