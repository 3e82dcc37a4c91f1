package kr.co.branetor.kplayer.viewmodel;

import gg.a_2;

import kr.co.branetor.kplayer.cast.GoogleCastManager;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

/**
 * Keeps providers rather than values, so neither the cast manager nor preferences is resolved
 * until get() runs.
 */
public final class KidsVodPlayerControlsViewModel_Factory implements a_2 {
  private final a_2<GoogleCastManager> googleCastManagerProvider;

  private final a_2<KSharedPreferences> sharedPreferencesProvider;

  public KidsVodPlayerControlsViewModel_Factory(
      a_2<GoogleCastManager> googleCastManagerProvider,
      a_2<KSharedPreferences> sharedPreferencesProvider) {
    this.googleCastManagerProvider = googleCastManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KidsVodPlayerControlsViewModel get() {
    // Every call builds a new view model. The cast manager provider is queried before preferences,
    // in constructor parameter order.
    return newInstance(googleCastManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static KidsVodPlayerControlsViewModel_Factory create(
      a_2<GoogleCastManager> googleCastManagerProvider,
      a_2<KSharedPreferences> sharedPreferencesProvider) {
    return new KidsVodPlayerControlsViewModel_Factory(googleCastManagerProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the view model from values already at hand, without going through any provider.
   */
  public static KidsVodPlayerControlsViewModel newInstance(GoogleCastManager googleCastManager,
      KSharedPreferences sharedPreferences) {
    return new KidsVodPlayerControlsViewModel(googleCastManager, sharedPreferences);
  }
}
