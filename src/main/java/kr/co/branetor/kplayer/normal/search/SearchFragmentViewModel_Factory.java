/*
 * Dagger Provider that builds SearchFragmentViewModel from two search use cases. get pulls one
 * instance from each use case provider when it is called and passes both to newInstance, so each
 * get returns a new view model. create is a static shortcut for the constructor.
 */
package kr.co.branetor.kplayer.normal.search;

import kr.co.branetor.domain.usecase.search.GetSearchPopularProgramUseCase;
import kr.co.branetor.domain.usecase.search.GetSearchProgramListUseCase;

import providers.Provider;

public final class SearchFragmentViewModel_Factory implements Provider<SearchFragmentViewModel> {
    private final Provider<GetSearchPopularProgramUseCase> getSearchPopularProgramUseCaseProvider;

    private final Provider<GetSearchProgramListUseCase> getSearchProgramListUseCaseProvider;

    /**
     * Keeps providers rather than use cases, so the use cases are resolved on every get and not
     * when the factory is built.
     */
    public SearchFragmentViewModel_Factory(Provider<GetSearchPopularProgramUseCase> getSearchPopularProgramUseCaseProvider, Provider<GetSearchProgramListUseCase> getSearchProgramListUseCaseProvider) {
        this.getSearchPopularProgramUseCaseProvider = getSearchPopularProgramUseCaseProvider;
        this.getSearchProgramListUseCaseProvider = getSearchProgramListUseCaseProvider;
    }

    @Override
    public SearchFragmentViewModel get() {
        // Argument order must match the view model constructor: the popular-program use case
        // first, then the program-list use case.
        return newInstance(this.getSearchPopularProgramUseCaseProvider.get(), this.getSearchProgramListUseCaseProvider.get());
    }

    public static SearchFragmentViewModel_Factory create(Provider<GetSearchPopularProgramUseCase> getSearchPopularProgramUseCaseProvider, Provider<GetSearchProgramListUseCase> getSearchProgramListUseCaseProvider) {
        return new SearchFragmentViewModel_Factory(getSearchPopularProgramUseCaseProvider, getSearchProgramListUseCaseProvider);
    }

    public static SearchFragmentViewModel newInstance(GetSearchPopularProgramUseCase getSearchPopularProgramUseCase, GetSearchProgramListUseCase getSearchProgramListUseCase) {
        return new SearchFragmentViewModel(getSearchPopularProgramUseCase, getSearchProgramListUseCase);
    }
}
