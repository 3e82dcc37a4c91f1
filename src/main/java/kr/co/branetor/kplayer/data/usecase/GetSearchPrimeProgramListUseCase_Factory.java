/*
 * Provider for GetSearchPrimeProgramListUseCase, which is built over a RedoApiRepository rather
 * than the WwwApiRepository used by the other use case factories here. Each get fetches the
 * repository from the stored provider and returns a new use case; create fetches nothing.
 */
package kr.co.branetor.kplayer.data.usecase;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.redoapi.RedoApiRepository;

public final class GetSearchPrimeProgramListUseCase_Factory implements Provider {
    private final Provider redoApiRepositoryProvider;

    @Override
    public GetSearchPrimeProgramListUseCase get() {
        return newInstance((RedoApiRepository) redoApiRepositoryProvider.get());
    }

    private GetSearchPrimeProgramListUseCase_Factory(Provider provider) {
        this.redoApiRepositoryProvider = provider;
    }

    public static GetSearchPrimeProgramListUseCase_Factory create(Provider provider) {
        return new GetSearchPrimeProgramListUseCase_Factory(provider);
    }

    public static GetSearchPrimeProgramListUseCase newInstance(RedoApiRepository redoApiRepository) {
        return new GetSearchPrimeProgramListUseCase(redoApiRepository);
    }
}
