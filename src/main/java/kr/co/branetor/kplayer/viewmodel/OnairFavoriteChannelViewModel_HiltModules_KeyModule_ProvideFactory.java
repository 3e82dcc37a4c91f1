/*
 * Supplies OnairFavoriteChannelViewModel's string key through a Provider: get() delegates to
 * provide(), which reads KeyModule.provide() and runs Dagger's null check. create() returns the
 * one instance held by InstanceHolder.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnairFavoriteChannelViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static OnairFavoriteChannelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = OnairFavoriteChannelViewModel_HiltModules.KeyModule.provide();
    // The key is checked for null before it is returned.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized; JVM class initialization guarantees
     * that single creation without explicit locking.
     */
    private static final OnairFavoriteChannelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnairFavoriteChannelViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static OnairFavoriteChannelViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
