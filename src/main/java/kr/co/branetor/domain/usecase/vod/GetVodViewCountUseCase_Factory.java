/*
 * Supplies GetVodViewCountUseCase objects to Dagger, each receiving the MfApiRepository returned
 * by the provider given to the constructor.
 */
package kr.co.branetor.domain.usecase.vod;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

public final class GetVodViewCountUseCase_Factory implements Factory<GetVodViewCountUseCase> {
    /**
     * Kept unresolved so the repository is fetched only when a use case is requested.
     */
    private final Provider<MfApiRepository> vodApiRepositoryProvider;

    public GetVodViewCountUseCase_Factory(Provider<MfApiRepository> provider) {
        this.vodApiRepositoryProvider = provider;
    }

    public static GetVodViewCountUseCase_Factory create(Provider<MfApiRepository> provider) {
        return new GetVodViewCountUseCase_Factory(provider);
    }

    public static GetVodViewCountUseCase newInstance(MfApiRepository mfApiRepository) {
        return new GetVodViewCountUseCase(mfApiRepository);
    }

    @Override
    public GetVodViewCountUseCase get() {
        // Returns a new use case on every call.
        return newInstance(this.vodApiRepositoryProvider.get());
    }
}
