/*
 * Creates KidsVodPlayerControlsViewModel from a GoogleCastManager provider and a
 * KSharedPreferences provider. get() resolves both, cast manager first, and passes them to
 * newInstance; each call builds a new view model, and create() mirrors the constructor.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.kplayer.cast.GoogleCastManager;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class KidsVodPlayerControlsViewModel_Factory implements Provider {
  private final Provider<GoogleCastManager> googleCastManagerProvider;

  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  public KidsVodPlayerControlsViewModel_Factory(
      Provider<GoogleCastManager> googleCastManagerProvider,
      Provider<KSharedPreferences> sharedPreferencesProvider) {
    this.googleCastManagerProvider = googleCastManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KidsVodPlayerControlsViewModel get() {
    // The cast manager argument is resolved before preferences, matching the newInstance parameter
    // order.
    return newInstance(googleCastManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static KidsVodPlayerControlsViewModel_Factory create(
      Provider<GoogleCastManager> googleCastManagerProvider,
      Provider<KSharedPreferences> sharedPreferencesProvider) {
    return new KidsVodPlayerControlsViewModel_Factory(googleCastManagerProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the view model from already resolved objects, for callers that hold no providers.
   */
  public static KidsVodPlayerControlsViewModel newInstance(GoogleCastManager googleCastManager,
      KSharedPreferences sharedPreferences) {
    return new KidsVodPlayerControlsViewModel(googleCastManager, sharedPreferences);
  }
}
