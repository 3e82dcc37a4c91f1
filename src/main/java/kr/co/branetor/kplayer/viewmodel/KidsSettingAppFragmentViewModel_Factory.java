package kr.co.branetor.kplayer.viewmodel;

import gg.a_2;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

/**
 * Keeps the provider rather than a value, so preferences are resolved only when get() runs.
 */
public final class KidsSettingAppFragmentViewModel_Factory implements a_2 {
  private final a_2<KSharedPreferences> sharedPreferencesProvider;

  public KidsSettingAppFragmentViewModel_Factory(
      a_2<KSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KidsSettingAppFragmentViewModel get() {
    // Every call builds a new view model.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static KidsSettingAppFragmentViewModel_Factory create(
      a_2<KSharedPreferences> sharedPreferencesProvider) {
    return new KidsSettingAppFragmentViewModel_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds the view model from preferences already at hand, without a provider.
   */
  public static KidsSettingAppFragmentViewModel newInstance(KSharedPreferences sharedPreferences) {
    return new KidsSettingAppFragmentViewModel(sharedPreferences);
  }
}
