/*
 * Provider that builds a new GetPrimeVPListUseCase on each get call; create only stores the inner
 * provider, so nothing is fetched until get runs.
 */
package kr.co.branetor.kplayer.data.usecase;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetPrimeVPListUseCase_Factory implements Provider {
    /**
     * Must supply a WwwApiRepository: get casts its result to that type and throws
     * ClassCastException otherwise.
     */
    private final Provider vodApiRepositoryProvider;

    @Override
    public GetPrimeVPListUseCase get() {
        return newInstance((WwwApiRepository) vodApiRepositoryProvider.get());
    }

    private GetPrimeVPListUseCase_Factory(Provider provider) {
        this.vodApiRepositoryProvider = provider;
    }

    public static GetPrimeVPListUseCase_Factory create(Provider provider) {
        return new GetPrimeVPListUseCase_Factory(provider);
    }

    public static GetPrimeVPListUseCase newInstance(WwwApiRepository wwwApiRepository) {
        return new GetPrimeVPListUseCase(wwwApiRepository);
    }
}
