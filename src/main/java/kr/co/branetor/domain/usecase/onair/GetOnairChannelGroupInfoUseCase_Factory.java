/*
 * Supplies GetOnairChannelGroupInfoUseCase objects through dagger's Factory interface, keeping one
 * repository Provider set at construction. create and the constructor are interchangeable, and
 * newInstance builds the use case from a repository handed in directly.
 */
package kr.co.branetor.domain.usecase.onair;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetOnairChannelGroupInfoUseCase_Factory implements Factory {
    private final Provider wwwApiRepositoryProvider;

    public GetOnairChannelGroupInfoUseCase_Factory(Provider wwwApiRepositoryProvider) {
        this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
    }

    public static GetOnairChannelGroupInfoUseCase_Factory create(Provider wwwApiRepositoryProvider) {
        return new GetOnairChannelGroupInfoUseCase_Factory(wwwApiRepositoryProvider);
    }

    public static GetOnairChannelGroupInfoUseCase newInstance(WwwApiRepository wwwApiRepository) {
        return new GetOnairChannelGroupInfoUseCase(wwwApiRepository);
    }

    @Override
    public GetOnairChannelGroupInfoUseCase get() {
        // Each call fetches the repository from the provider and builds a new use case; the cast
        // fails if the provider yields another type.
        return newInstance((WwwApiRepository) this.wwwApiRepositoryProvider.get());
    }
}
