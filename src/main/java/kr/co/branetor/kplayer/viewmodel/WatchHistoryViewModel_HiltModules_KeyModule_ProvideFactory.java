/*
 * Serves WatchHistoryViewModel's string key as a Provider<String>. get delegates to the static
 * provide method, and create returns the single instance held in InstanceHolder, so every path
 * yields the same key.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = WatchHistoryViewModel_HiltModules.KeyModule.provide();
    // This check cannot fail here, because KeyModule.provide returns a string literal, which is
    // never null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
