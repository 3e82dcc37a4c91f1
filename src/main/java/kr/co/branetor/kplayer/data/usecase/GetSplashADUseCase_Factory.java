/*
 * Provider for GetSplashADUseCase: get takes a WwwApiRepository from the stored provider, casts it
 * and wraps it in a new use case via newInstance, which callers can also use directly when they
 * already hold a repository.
 */
package kr.co.branetor.kplayer.data.usecase;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetSplashADUseCase_Factory implements Provider {
    private final Provider wwwApiRepositoryProvider;

    @Override
    public GetSplashADUseCase get() {
        return newInstance((WwwApiRepository) wwwApiRepositoryProvider.get());
    }

    private GetSplashADUseCase_Factory(Provider provider) {
        this.wwwApiRepositoryProvider = provider;
    }

    public static GetSplashADUseCase_Factory create(Provider provider) {
        return new GetSplashADUseCase_Factory(provider);
    }

    public static GetSplashADUseCase newInstance(WwwApiRepository wwwApiRepository) {
        return new GetSplashADUseCase(wwwApiRepository);
    }
}
