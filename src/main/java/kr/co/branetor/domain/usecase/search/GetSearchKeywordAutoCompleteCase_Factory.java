/*
 * Builds GetSearchKeywordAutoCompleteCase objects for Dagger, taking the RedoApiRepository each
 * one needs from a Provider held since construction.
 */
package kr.co.branetor.domain.usecase.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.redoapi.RedoApiRepository;

public final class GetSearchKeywordAutoCompleteCase_Factory implements Factory<GetSearchKeywordAutoCompleteCase> {
    private final Provider<RedoApiRepository> redoApiRepositoryProvider;

    public GetSearchKeywordAutoCompleteCase_Factory(Provider<RedoApiRepository> provider) {
        this.redoApiRepositoryProvider = provider;
    }

    public static GetSearchKeywordAutoCompleteCase_Factory create(Provider<RedoApiRepository> provider) {
        return new GetSearchKeywordAutoCompleteCase_Factory(provider);
    }

    public static GetSearchKeywordAutoCompleteCase newInstance(RedoApiRepository redoApiRepository) {
        return new GetSearchKeywordAutoCompleteCase(redoApiRepository);
    }

    @Override
    public GetSearchKeywordAutoCompleteCase get() {
        // Resolves the provider on every call and wraps the result in a new use case, so no
        // instance is cached here; newInstance alone does the construction.
        return newInstance(this.redoApiRepositoryProvider.get());
    }
}
