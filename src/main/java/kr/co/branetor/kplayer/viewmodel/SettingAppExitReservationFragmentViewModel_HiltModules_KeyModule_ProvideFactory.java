/*
 * Offers the SettingAppExitReservationFragmentViewModel key string as an injectable provider,
 * through one lazily created factory shared by every create call.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SettingAppExitReservationFragmentViewModel_HiltModules.KeyModule.provide();
    // Fails fast if the module returns null, so injection never sees a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built only when getInstance first runs; JVM class initialization ensures a single instance.
     */
    private static final SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
