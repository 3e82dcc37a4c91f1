package kr.co.branetor.domain.usecase.onair;

import S7.c_2;

import T7.a_2;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

/**
 * Holds only the provider; the repository is fetched each time get() runs.
 */
public final class GetOnairContentIntegrationUseCase_Factory implements c_2 {
    private final a_2 wwwApiRepositoryProvider;

    public GetOnairContentIntegrationUseCase_Factory(a_2 wwwApiRepositoryProvider) {
        this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
    }

    public static GetOnairContentIntegrationUseCase_Factory create(a_2 wwwApiRepositoryProvider) {
        return new GetOnairContentIntegrationUseCase_Factory(wwwApiRepositoryProvider);
    }

    public static GetOnairContentIntegrationUseCase newInstance(WwwApiRepository wwwApiRepository) {
        return new GetOnairContentIntegrationUseCase(wwwApiRepository);
    }

    @Override
    public GetOnairContentIntegrationUseCase get() {
        // Every call builds a new use case. The cast throws ClassCastException if the provider
        // yields another type.
        return newInstance((WwwApiRepository) this.wwwApiRepositoryProvider.get());
    }
}
