/*
 * A Provider that builds HomeFragmentSimpleModeViewModel from providers of shared preferences and
 * three home and VOD use cases. The constructor and create only store the providers; get takes one
 * instance from each and passes them to newInstance, which calls the view model constructor. The
 * fields are declared in a different order from the parameters, but only the argument order passed
 * on to newInstance matters.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase;
import kr.co.branetor.domain.usecase.home.GetSimpleHomeWeeklyTop30UseCase;
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class HomeFragmentSimpleModeViewModel_Factory implements Provider<HomeFragmentSimpleModeViewModel> {
  private final Provider<GetSimpleHomeWeeklyTop30UseCase> weeklyTop30UseCaseProvider;

  private final Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider;

  private final Provider<GetVodProgramDetailUseCase> getVodProgramDetailUseCaseProvider;

  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  /**
   * Parameters come with sharedPreferences first and then the three use cases; create and
   * newInstance keep that same order.
   */
  public HomeFragmentSimpleModeViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetSimpleHomeWeeklyTop30UseCase> weeklyTop30UseCaseProvider,
      Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider,
      Provider<GetVodProgramDetailUseCase> getVodProgramDetailUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.weeklyTop30UseCaseProvider = weeklyTop30UseCaseProvider;
    this.getHomePlayListUseCaseProvider = getHomePlayListUseCaseProvider;
    this.getVodProgramDetailUseCaseProvider = getVodProgramDetailUseCaseProvider;
  }

  @Override
  public HomeFragmentSimpleModeViewModel get() {
    // Each call queries all four providers from left to right and builds a new view model; two
    // view models share a dependency only if its provider returns the same object.
    return newInstance(sharedPreferencesProvider.get(), weeklyTop30UseCaseProvider.get(), getHomePlayListUseCaseProvider.get(), getVodProgramDetailUseCaseProvider.get());
  }

  public static HomeFragmentSimpleModeViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetSimpleHomeWeeklyTop30UseCase> weeklyTop30UseCaseProvider,
      Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider,
      Provider<GetVodProgramDetailUseCase> getVodProgramDetailUseCaseProvider) {
    return new HomeFragmentSimpleModeViewModel_Factory(sharedPreferencesProvider, weeklyTop30UseCaseProvider, getHomePlayListUseCaseProvider, getVodProgramDetailUseCaseProvider);
  }

  /**
   * Arguments go to the view model constructor in the order listed here, so that constructor's
   * parameter order has to match.
   */
  public static HomeFragmentSimpleModeViewModel newInstance(KSharedPreferences sharedPreferences,
      GetSimpleHomeWeeklyTop30UseCase weeklyTop30UseCase,
      GetHomePlayListUseCase getHomePlayListUseCase,
      GetVodProgramDetailUseCase getVodProgramDetailUseCase) {
    return new HomeFragmentSimpleModeViewModel(sharedPreferences, weeklyTop30UseCase, getHomePlayListUseCase, getVodProgramDetailUseCase);
  }
}
