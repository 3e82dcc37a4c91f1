package kr.co.branetor.domain.usecase.onair;

import S7.c_2;

import T7.a_2;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

/**
 * Holds only the provider; the repository is fetched each time get() runs.
 */
public final class GetOnairChannelGroupInfoUseCase_Factory implements c_2 {
    private final a_2 wwwApiRepositoryProvider;

    public GetOnairChannelGroupInfoUseCase_Factory(a_2 wwwApiRepositoryProvider) {
        this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
    }

    public static GetOnairChannelGroupInfoUseCase_Factory create(a_2 wwwApiRepositoryProvider) {
        return new GetOnairChannelGroupInfoUseCase_Factory(wwwApiRepositoryProvider);
    }

    public static GetOnairChannelGroupInfoUseCase newInstance(WwwApiRepository wwwApiRepository) {
        return new GetOnairChannelGroupInfoUseCase(wwwApiRepository);
    }

    @Override
    public GetOnairChannelGroupInfoUseCase get() {
        // Every call builds a new use case. The cast throws ClassCastException for any other type.
        return newInstance((WwwApiRepository) this.wwwApiRepositoryProvider.get());
    }
}
