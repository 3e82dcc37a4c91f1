/*
 * Builds SettingAppExitReservationFragmentViewModel instances for dependency injection from one
 * shared-preferences provider. The provider is only read inside get, so each view model receives
 * whatever it returns at that moment; create wires the factory and newInstance holds the single
 * constructor call.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class SettingAppExitReservationFragmentViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  public SettingAppExitReservationFragmentViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SettingAppExitReservationFragmentViewModel get() {
    // Every call returns a new view model, even when the provider hands back the same preferences
    // object.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SettingAppExitReservationFragmentViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider) {
    return new SettingAppExitReservationFragmentViewModel_Factory(sharedPreferencesProvider);
  }

  public static SettingAppExitReservationFragmentViewModel newInstance(
      KSharedPreferences sharedPreferences) {
    return new SettingAppExitReservationFragmentViewModel(sharedPreferences);
  }
}
