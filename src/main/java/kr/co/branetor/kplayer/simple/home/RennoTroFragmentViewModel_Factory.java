/*
 * Supplies RennoTroFragmentViewModel instances by taking one use case from each of two providers
 * and passing them to the ViewModel's constructor. create() and newInstance() are static entry
 * points for building the factory or the ViewModel directly.
 */
package kr.co.branetor.kplayer.simple.home;

import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase;
import kr.co.branetor.domain.usecase.home.GetSimpleHomeWeeklyTop30UseCase;

import providers.Provider;

/**
 * Builds RennoTroFragmentViewModel from providers for the weekly Top 30 and home play list
 * use cases.
 */
public final class RennoTroFragmentViewModel_Factory implements Provider {
  private final Provider<GetSimpleHomeWeeklyTop30UseCase> weeklyTop30UseCaseProvider;

  private final Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider;

  public RennoTroFragmentViewModel_Factory(
      Provider<GetSimpleHomeWeeklyTop30UseCase> weeklyTop30UseCaseProvider,
      Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider) {
    this.weeklyTop30UseCaseProvider = weeklyTop30UseCaseProvider;
    this.getHomePlayListUseCaseProvider = getHomePlayListUseCaseProvider;
  }

  @Override
  public RennoTroFragmentViewModel get() {
    // Each call asks both providers again, so every get() yields a new ViewModel; whether the use
    // cases are shared depends on the providers' own scoping.
    return newInstance(weeklyTop30UseCaseProvider.get(), getHomePlayListUseCaseProvider.get());
  }

  public static RennoTroFragmentViewModel_Factory create(
      Provider<GetSimpleHomeWeeklyTop30UseCase> weeklyTop30UseCaseProvider,
      Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider) {
    return new RennoTroFragmentViewModel_Factory(weeklyTop30UseCaseProvider, getHomePlayListUseCaseProvider);
  }

  public static RennoTroFragmentViewModel newInstance(
      GetSimpleHomeWeeklyTop30UseCase weeklyTop30UseCase,
      GetHomePlayListUseCase getHomePlayListUseCase) {
    // Argument order follows the constructor: weekly Top 30 use case first, play list use case
    // second.
    return new RennoTroFragmentViewModel(weeklyTop30UseCase, getHomePlayListUseCase);
  }
}
