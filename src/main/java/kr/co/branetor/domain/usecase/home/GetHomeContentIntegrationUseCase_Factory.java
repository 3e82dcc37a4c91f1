/*
 * Builds GetHomeContentIntegrationUseCase objects for dagger's Factory contract from a stored
 * repository Provider. The static create and the public constructor do the same thing, and
 * newInstance only calls the use case constructor.
 */
package kr.co.branetor.domain.usecase.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetHomeContentIntegrationUseCase_Factory implements Factory {
    private final Provider wwwApiRepositoryProvider;

    public GetHomeContentIntegrationUseCase_Factory(Provider wwwApiRepositoryProvider) {
        this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
    }

    public static GetHomeContentIntegrationUseCase_Factory create(Provider wwwApiRepositoryProvider) {
        return new GetHomeContentIntegrationUseCase_Factory(wwwApiRepositoryProvider);
    }

    public static GetHomeContentIntegrationUseCase newInstance(WwwApiRepository wwwApiRepository) {
        return new GetHomeContentIntegrationUseCase(wwwApiRepository);
    }

    @Override
    public GetHomeContentIntegrationUseCase get() {
        // The provider is asked again on each call, so every get returns a new use case; a
        // provider value that is not a WwwApiRepository fails this cast.
        return newInstance((WwwApiRepository) this.wwwApiRepositoryProvider.get());
    }
}
