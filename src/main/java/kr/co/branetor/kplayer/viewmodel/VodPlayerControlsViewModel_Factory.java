/*
 * Builds VodPlayerControlsViewModel from two providers, one for GoogleCastManager and one for
 * KSharedPreferences. The constructor or create stores them. Each get call asks the cast-manager
 * provider first and the preferences provider second, then passes both results to newInstance,
 * which calls the view model's constructor. Nothing is cached, so every get returns a new view
 * model.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.kplayer.cast.GoogleCastManager;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class VodPlayerControlsViewModel_Factory implements Provider<VodPlayerControlsViewModel> {
  private final Provider<GoogleCastManager> googleCastManagerProvider;

  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  public VodPlayerControlsViewModel_Factory(
      Provider<GoogleCastManager> googleCastManagerProvider,
      Provider<KSharedPreferences> sharedPreferencesProvider) {
    this.googleCastManagerProvider = googleCastManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VodPlayerControlsViewModel get() {
    return newInstance(googleCastManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static VodPlayerControlsViewModel_Factory create(
      Provider<GoogleCastManager> googleCastManagerProvider,
      Provider<KSharedPreferences> sharedPreferencesProvider) {
    return new VodPlayerControlsViewModel_Factory(googleCastManagerProvider, sharedPreferencesProvider);
  }

  /**
   * Takes ready values rather than providers, for a caller that already holds both dependencies.
   * The argument order matches the view model's constructor: cast manager first, then preferences.
   */
  public static VodPlayerControlsViewModel newInstance(GoogleCastManager googleCastManager,
      KSharedPreferences sharedPreferences) {
    return new VodPlayerControlsViewModel(googleCastManager, sharedPreferences);
  }
}
