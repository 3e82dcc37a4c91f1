/*
 * Builds SearchFragmentViewModel instances for dependency injection from a shared-preferences
 * wrapper and two search use cases, one for popular programs and one for the program list. The
 * three providers are stored by the constructor and only read inside get, so each dependency is
 * resolved when a view model is built. create wires the factory, and newInstance holds the one
 * constructor call, reused by get.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.search.GetSearchPopularProgramUseCase;
import kr.co.branetor.domain.usecase.search.GetSearchProgramListUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class SearchFragmentViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetSearchPopularProgramUseCase> getSearchPopularProgramUseCaseProvider;

  private final Provider<GetSearchProgramListUseCase> getSearchProgramListUseCaseProvider;

  public SearchFragmentViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetSearchPopularProgramUseCase> getSearchPopularProgramUseCaseProvider,
      Provider<GetSearchProgramListUseCase> getSearchProgramListUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getSearchPopularProgramUseCaseProvider = getSearchPopularProgramUseCaseProvider;
    this.getSearchProgramListUseCaseProvider = getSearchProgramListUseCaseProvider;
  }

  @Override
  public SearchFragmentViewModel get() {
    // One provider read each, per call, so repeated calls build distinct view models; sharing of
    // the dependencies depends on each provider's scope.
    return newInstance(sharedPreferencesProvider.get(), getSearchPopularProgramUseCaseProvider.get(), getSearchProgramListUseCaseProvider.get());
  }

  public static SearchFragmentViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetSearchPopularProgramUseCase> getSearchPopularProgramUseCaseProvider,
      Provider<GetSearchProgramListUseCase> getSearchProgramListUseCaseProvider) {
    return new SearchFragmentViewModel_Factory(sharedPreferencesProvider, getSearchPopularProgramUseCaseProvider, getSearchProgramListUseCaseProvider);
  }

  /**
   * Parameters follow the SearchFragmentViewModel constructor order, so both must change together.
   */
  public static SearchFragmentViewModel newInstance(KSharedPreferences sharedPreferences,
      GetSearchPopularProgramUseCase getSearchPopularProgramUseCase,
      GetSearchProgramListUseCase getSearchProgramListUseCase) {
    return new SearchFragmentViewModel(sharedPreferences, getSearchPopularProgramUseCase, getSearchProgramListUseCase);
  }
}
