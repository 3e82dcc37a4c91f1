/*
 * Exposes the view model key as a Provider of String by delegating to KeyModule.provide() and
 * null-checking the result.
 */
package kr.co.branetor.kplayer.normal.vod;

import dagger.internal.Preconditions;

import provider.Provider;

public final class VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance held by InstanceHolder. The factory has no state, so every
    // create() call can hand back the same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = VodPlayerCallbackScreenViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null. Because KeyModule returns a string literal, this check never
    // fails.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
