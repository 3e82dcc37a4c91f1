/*
 * Creates a new VodPlayerControlsViewModel on each get(), resolving its single GoogleCastManager
 * dependency at that moment.
 */
package kr.co.branetor.kplayer.normal.vod;

import kr.co.branetor.kplayer.normal.cast.GoogleCastManager;

import provider.Provider;

public final class VodPlayerControlsViewModel_Factory implements Provider<VodPlayerControlsViewModel> {
  private final Provider<GoogleCastManager> googleCastManagerProvider;

  public VodPlayerControlsViewModel_Factory(
      Provider<GoogleCastManager> googleCastManagerProvider) {
    this.googleCastManagerProvider = googleCastManagerProvider;
  }

  @Override
  public VodPlayerControlsViewModel get() {
    // The provider is read on every call. Whether view models share one cast manager therefore
    // depends on how that provider is scoped.
    return newInstance(googleCastManagerProvider.get());
  }

  public static VodPlayerControlsViewModel_Factory create(
      Provider<GoogleCastManager> googleCastManagerProvider) {
    return new VodPlayerControlsViewModel_Factory(googleCastManagerProvider);
  }

  /**
   * Skips the provider, for callers that already hold a GoogleCastManager.
   */
  public static VodPlayerControlsViewModel newInstance(GoogleCastManager googleCastManager) {
    return new VodPlayerControlsViewModel(googleCastManager);
  }
}
