/*
 * Produces GetOnairContentIntegrationUseCase objects for dagger's Factory from a stored
 * WwwApiRepository Provider. get routes through newInstance, which only calls the use case
 * constructor, so the static method also serves callers that already hold a repository.
 */
package kr.co.branetor.domain.usecase.onair;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetOnairContentIntegrationUseCase_Factory implements Factory {
    private final Provider wwwApiRepositoryProvider;

    public GetOnairContentIntegrationUseCase_Factory(Provider wwwApiRepositoryProvider) {
        this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
    }

    public static GetOnairContentIntegrationUseCase_Factory create(Provider wwwApiRepositoryProvider) {
        return new GetOnairContentIntegrationUseCase_Factory(wwwApiRepositoryProvider);
    }

    public static GetOnairContentIntegrationUseCase newInstance(WwwApiRepository wwwApiRepository) {
        return new GetOnairContentIntegrationUseCase(wwwApiRepository);
    }

    @Override
    public GetOnairContentIntegrationUseCase get() {
        // Nothing here caches the result: every get asks the provider again and returns a new use
        // case, and a wrong provider type fails at this cast.
        return newInstance((WwwApiRepository) this.wwwApiRepositoryProvider.get());
    }
}
