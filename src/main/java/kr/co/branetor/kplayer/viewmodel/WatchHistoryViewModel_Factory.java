/*
 * Builds WatchHistoryViewModel from three providers, for KSharedPreferences,
 * GetWatchHistoryUseCase and PostSmrMediaLogUseCase. Construction or create stores the providers.
 * Each get call asks all three, in that order, and passes the results to newInstance, which calls
 * the view model's constructor. The factory keeps no view model, so each get returns a fresh one,
 * and any sharing of the dependencies depends on the providers passed in.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetWatchHistoryUseCase;
import kr.co.branetor.domain.usecase.PostSmrMediaLogUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class WatchHistoryViewModel_Factory implements Provider<WatchHistoryViewModel> {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetWatchHistoryUseCase> getWatchHistoryUseCaseProvider;

  private final Provider<PostSmrMediaLogUseCase> postSmrMediaLogUseCaseProvider;

  public WatchHistoryViewModel_Factory(Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetWatchHistoryUseCase> getWatchHistoryUseCaseProvider,
      Provider<PostSmrMediaLogUseCase> postSmrMediaLogUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getWatchHistoryUseCaseProvider = getWatchHistoryUseCaseProvider;
    this.postSmrMediaLogUseCaseProvider = postSmrMediaLogUseCaseProvider;
  }

  @Override
  public WatchHistoryViewModel get() {
    // Arguments are evaluated left to right, so if the history use-case provider throws, the
    // media-log provider is never called and no view model is built.
    return newInstance(sharedPreferencesProvider.get(), getWatchHistoryUseCaseProvider.get(), postSmrMediaLogUseCaseProvider.get());
  }

  public static WatchHistoryViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetWatchHistoryUseCase> getWatchHistoryUseCaseProvider,
      Provider<PostSmrMediaLogUseCase> postSmrMediaLogUseCaseProvider) {
    return new WatchHistoryViewModel_Factory(sharedPreferencesProvider, getWatchHistoryUseCaseProvider, postSmrMediaLogUseCaseProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the view model without
   * providers. Values are forwarded in the same order, with no null checks.
   */
  public static WatchHistoryViewModel newInstance(KSharedPreferences sharedPreferences,
      GetWatchHistoryUseCase getWatchHistoryUseCase,
      PostSmrMediaLogUseCase postSmrMediaLogUseCase) {
    return new WatchHistoryViewModel(sharedPreferences, getWatchHistoryUseCase, postSmrMediaLogUseCase);
  }
}
