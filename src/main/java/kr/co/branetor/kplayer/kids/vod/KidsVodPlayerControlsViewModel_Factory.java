/*
 * Creates KidsVodPlayerControlsViewModel objects for dependency injection. Each get() asks the
 * GoogleCastManager provider for a manager and passes it to newInstance, so every call builds a
 * new view model. Whether the manager is shared depends on the provider that was supplied.
 */
package kr.co.branetor.kplayer.kids.vod;

import javax.inject.Provider;

import kr.co.branetor.kplayer.normal.cast.GoogleCastManager;

public final class KidsVodPlayerControlsViewModel_Factory implements Provider<KidsVodPlayerControlsViewModel> {
  private final Provider<GoogleCastManager> googleCastManagerProvider;

  public KidsVodPlayerControlsViewModel_Factory(
      Provider<GoogleCastManager> googleCastManagerProvider) {
    this.googleCastManagerProvider = googleCastManagerProvider;
  }

  @Override
  public KidsVodPlayerControlsViewModel get() {
    return newInstance(googleCastManagerProvider.get());
  }

  public static KidsVodPlayerControlsViewModel_Factory create(
      Provider<GoogleCastManager> googleCastManagerProvider) {
    return new KidsVodPlayerControlsViewModel_Factory(googleCastManagerProvider);
  }

  /**
   * Builds the view model directly from a given manager, without a provider.
   */
  public static KidsVodPlayerControlsViewModel newInstance(
      GoogleCastManager googleCastManager) {
    return new KidsVodPlayerControlsViewModel(googleCastManager);
  }
}
