/*
 * Publishes the SettingAppFragmentViewModel key string as an injectable provider, reusing one
 * factory instance that is made on first use.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SettingAppFragmentViewModel_HiltModules.KeyModule.provide();
    // Stops with an error if the module yields null, rather than handing null to injection.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Held in a nested class so it is only created when getInstance is first called, exactly once.
     */
    private static final SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
