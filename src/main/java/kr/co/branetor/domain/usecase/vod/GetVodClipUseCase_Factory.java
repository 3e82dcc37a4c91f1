/*
 * Creates GetVodClipUseCase objects for Dagger by passing the MfApiRepository from its stored
 * provider to the use case constructor.
 */
package kr.co.branetor.domain.usecase.vod;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

public final class GetVodClipUseCase_Factory implements Factory<GetVodClipUseCase> {
    private final Provider<MfApiRepository> vodApiRepositoryProvider;

    public GetVodClipUseCase_Factory(Provider<MfApiRepository> provider) {
        this.vodApiRepositoryProvider = provider;
    }

    public static GetVodClipUseCase_Factory create(Provider<MfApiRepository> provider) {
        return new GetVodClipUseCase_Factory(provider);
    }

    /**
     * Holds the only construction step, reused by get and callable directly with a repository.
     */
    public static GetVodClipUseCase newInstance(MfApiRepository mfApiRepository) {
        return new GetVodClipUseCase(mfApiRepository);
    }

    @Override
    public GetVodClipUseCase get() {
        // Not memoized: a new use case per call.
        return newInstance(this.vodApiRepositoryProvider.get());
    }
}
