package kr.co.branetor.domain.usecase.home;

import S7.c_2;

import T7.a_2;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

/**
 * Holds only the provider; the repository is fetched each time get() runs.
 */
public final class GetHomeContentIntegrationUseCase_Factory implements c_2 {
    private final a_2 wwwApiRepositoryProvider;

    public GetHomeContentIntegrationUseCase_Factory(a_2 wwwApiRepositoryProvider) {
        this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
    }

    public static GetHomeContentIntegrationUseCase_Factory create(a_2 wwwApiRepositoryProvider) {
        return new GetHomeContentIntegrationUseCase_Factory(wwwApiRepositoryProvider);
    }

    public static GetHomeContentIntegrationUseCase newInstance(WwwApiRepository wwwApiRepository) {
        return new GetHomeContentIntegrationUseCase(wwwApiRepository);
    }

    @Override
    public GetHomeContentIntegrationUseCase get() {
        // Every call builds a new use case. The cast throws ClassCastException if the provider
        // yields another type.
        return newInstance((WwwApiRepository) this.wwwApiRepositoryProvider.get());
    }
}
