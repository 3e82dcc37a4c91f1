/*
 * Creates KidsSettingAppFragmentViewModel from a KSharedPreferences provider: get() resolves the
 * provider on every call and passes the result to newInstance, so each call returns a new view
 * model; create() is a static alias for the constructor.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class KidsSettingAppFragmentViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  public KidsSettingAppFragmentViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KidsSettingAppFragmentViewModel get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static KidsSettingAppFragmentViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider) {
    return new KidsSettingAppFragmentViewModel_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds the view model from an already resolved preferences object, without a provider.
   */
  public static KidsSettingAppFragmentViewModel newInstance(KSharedPreferences sharedPreferences) {
    return new KidsSettingAppFragmentViewModel(sharedPreferences);
  }
}
