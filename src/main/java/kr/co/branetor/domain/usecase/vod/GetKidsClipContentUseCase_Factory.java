/*
 * Produces GetKidsClipContentUseCase objects for Dagger, injecting into each the WwwApiRepository
 * that the stored provider yields.
 */
package kr.co.branetor.domain.usecase.vod;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetKidsClipContentUseCase_Factory implements Factory<GetKidsClipContentUseCase> {
    /**
     * Holds the WwwApiRepository provider, read only inside get, so the repository is resolved
     * lazily.
     */
    private final Provider<WwwApiRepository> vodApiRepositoryProvider;

    public GetKidsClipContentUseCase_Factory(Provider<WwwApiRepository> provider) {
        this.vodApiRepositoryProvider = provider;
    }

    public static GetKidsClipContentUseCase_Factory create(Provider<WwwApiRepository> provider) {
        return new GetKidsClipContentUseCase_Factory(provider);
    }

    public static GetKidsClipContentUseCase newInstance(WwwApiRepository wwwApiRepository) {
        return new GetKidsClipContentUseCase(wwwApiRepository);
    }

    @Override
    public GetKidsClipContentUseCase get() {
        // Each call resolves the provider and returns a separate use case.
        return newInstance(this.vodApiRepositoryProvider.get());
    }
}
