/*
 * Wraps KeyModule.provide() as a Provider of String and null-checks the key. One stateless
 * instance is shared through the holder class.
 */
package kr.co.branetor.kplayer.normal.vod;

import dagger.internal.Preconditions;

import provider.Provider;

public final class VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    // Delegates to the static provide(), so get() and provide() always return the same string.
    return provide();
  }

  public static VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = VodPlayerControlsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create() call.
     */
    private static final VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
