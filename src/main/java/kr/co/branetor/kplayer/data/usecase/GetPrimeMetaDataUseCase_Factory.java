/*
 * Provider that makes GetPrimeMetaDataUseCase objects. create only keeps the repository provider;
 * each get asks it for a WwwApiRepository and passes that to newInstance, so every call yields a
 * new use case over whatever repository the provider hands back.
 */
package kr.co.branetor.kplayer.data.usecase;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetPrimeMetaDataUseCase_Factory implements Provider {
    private final Provider wwwApiRepositoryProvider;

    @Override
    public GetPrimeMetaDataUseCase get() {
        return newInstance((WwwApiRepository) wwwApiRepositoryProvider.get());
    }

    private GetPrimeMetaDataUseCase_Factory(Provider provider) {
        this.wwwApiRepositoryProvider = provider;
    }

    public static GetPrimeMetaDataUseCase_Factory create(Provider provider) {
        return new GetPrimeMetaDataUseCase_Factory(provider);
    }

    public static GetPrimeMetaDataUseCase newInstance(WwwApiRepository wwwApiRepository) {
        return new GetPrimeMetaDataUseCase(wwwApiRepository);
    }
}
