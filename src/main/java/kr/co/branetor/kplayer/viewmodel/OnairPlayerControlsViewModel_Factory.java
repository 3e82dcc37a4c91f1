/*
 * Builds OnairPlayerControlsViewModel objects from three providers: KSharedPreferences,
 * GetOnairLiveStreamUseCase and GoogleCastManager. The constructor and create() only keep the
 * providers. Each get() resolves all three and hands them to newInstance, so every call returns a
 * new view model. The GoogleCastManager it receives is whatever googleCastManagerProvider returns,
 * whether that object is shared or new.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.onair.GetOnairLiveStreamUseCase;
import kr.co.branetor.kplayer.cast.GoogleCastManager;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class OnairPlayerControlsViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetOnairLiveStreamUseCase> getOnairLiveStreamUseCaseProvider;

  private final Provider<GoogleCastManager> googleCastManagerProvider;

  /**
   * No provider is called or checked for null here, so a failure shows up at the first get().
   */
  public OnairPlayerControlsViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairLiveStreamUseCase> getOnairLiveStreamUseCaseProvider,
      Provider<GoogleCastManager> googleCastManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getOnairLiveStreamUseCaseProvider = getOnairLiveStreamUseCaseProvider;
    this.googleCastManagerProvider = googleCastManagerProvider;
  }

  @Override
  public OnairPlayerControlsViewModel get() {
    // The providers are called left to right: preferences first, then the live-stream use case,
    // then the cast manager.
    return newInstance(sharedPreferencesProvider.get(), getOnairLiveStreamUseCaseProvider.get(), googleCastManagerProvider.get());
  }

  public static OnairPlayerControlsViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairLiveStreamUseCase> getOnairLiveStreamUseCaseProvider,
      Provider<GoogleCastManager> googleCastManagerProvider) {
    return new OnairPlayerControlsViewModel_Factory(sharedPreferencesProvider, getOnairLiveStreamUseCaseProvider, googleCastManagerProvider);
  }

  public static OnairPlayerControlsViewModel newInstance(KSharedPreferences sharedPreferences,
      GetOnairLiveStreamUseCase getOnairLiveStreamUseCase,
      GoogleCastManager googleCastManager) {
    return new OnairPlayerControlsViewModel(sharedPreferences, getOnairLiveStreamUseCase, googleCastManager);
  }
}
