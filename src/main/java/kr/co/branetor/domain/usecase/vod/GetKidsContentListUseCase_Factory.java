/*
 * Produces GetKidsContentListUseCase objects for Dagger, each constructed with the MfApiRepository
 * from the provider kept in the field.
 */
package kr.co.branetor.domain.usecase.vod;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

public final class GetKidsContentListUseCase_Factory implements Factory<GetKidsContentListUseCase> {
    /**
     * Holds the MfApiRepository provider; nothing is resolved until get runs.
     */
    private final Provider<MfApiRepository> vodApiRepositoryProvider;

    public GetKidsContentListUseCase_Factory(Provider<MfApiRepository> provider) {
        this.vodApiRepositoryProvider = provider;
    }

    public static GetKidsContentListUseCase_Factory create(Provider<MfApiRepository> provider) {
        return new GetKidsContentListUseCase_Factory(provider);
    }

    public static GetKidsContentListUseCase newInstance(MfApiRepository mfApiRepository) {
        return new GetKidsContentListUseCase(mfApiRepository);
    }

    @Override
    public GetKidsContentListUseCase get() {
        // Every call queries the provider and wraps its result in a new use case.
        return newInstance(this.vodApiRepositoryProvider.get());
    }
}
