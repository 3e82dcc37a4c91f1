/*
 * Provides the RennoTroFragmentViewModel key string. create() returns one shared instance from a
 * nested holder class, which the JVM initializes lazily and only once. get() and provide() both
 * fetch the key from KeyModule and throw NullPointerException if it is null.
 */
package kr.co.branetor.kplayer.simple.home;

import dagger.internal.Preconditions;

import providers.Provider;

public final class RennoTroFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static RennoTroFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = RennoTroFragmentViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final RennoTroFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RennoTroFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
