/*
 * Builds OnairFavoriteChannelViewModel objects from two providers, KSharedPreferences and
 * GetOnairFavoriteChannelUseCase. The constructor and create() store the providers without calling
 * them. Each get() resolves both and passes them to newInstance, which creates a new view model on
 * every call.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.onair.GetOnairFavoriteChannelUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class OnairFavoriteChannelViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetOnairFavoriteChannelUseCase> getOnairFavoriteChannelUseCaseProvider;

  public OnairFavoriteChannelViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairFavoriteChannelUseCase> getOnairFavoriteChannelUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getOnairFavoriteChannelUseCaseProvider = getOnairFavoriteChannelUseCaseProvider;
  }

  @Override
  public OnairFavoriteChannelViewModel get() {
    // Java's left-to-right argument evaluation calls sharedPreferencesProvider before
    // getOnairFavoriteChannelUseCaseProvider. If either one throws, no view model is made.
    return newInstance(sharedPreferencesProvider.get(), getOnairFavoriteChannelUseCaseProvider.get());
  }

  public static OnairFavoriteChannelViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairFavoriteChannelUseCase> getOnairFavoriteChannelUseCaseProvider) {
    return new OnairFavoriteChannelViewModel_Factory(sharedPreferencesProvider, getOnairFavoriteChannelUseCaseProvider);
  }

  /**
   * Needs no providers, so it can be called with objects built by hand.
   */
  public static OnairFavoriteChannelViewModel newInstance(KSharedPreferences sharedPreferences,
      GetOnairFavoriteChannelUseCase getOnairFavoriteChannelUseCase) {
    return new OnairFavoriteChannelViewModel(sharedPreferences, getOnairFavoriteChannelUseCase);
  }
}
