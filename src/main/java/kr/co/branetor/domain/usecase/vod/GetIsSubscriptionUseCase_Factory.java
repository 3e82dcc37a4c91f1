/*
 * Creates GetIsSubscriptionUseCase objects for Dagger, handing each one the PwwwApiRepository
 * taken from the provider given at construction.
 */
package kr.co.branetor.domain.usecase.vod;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;

public final class GetIsSubscriptionUseCase_Factory implements Factory<GetIsSubscriptionUseCase> {
    private final Provider<PwwwApiRepository> pWwwApiRepositoryProvider;

    public GetIsSubscriptionUseCase_Factory(Provider<PwwwApiRepository> provider) {
        this.pWwwApiRepositoryProvider = provider;
    }

    /**
     * Static entry point equivalent to the constructor; it keeps the provider unresolved.
     */
    public static GetIsSubscriptionUseCase_Factory create(Provider<PwwwApiRepository> provider) {
        return new GetIsSubscriptionUseCase_Factory(provider);
    }

    public static GetIsSubscriptionUseCase newInstance(PwwwApiRepository pwwwApiRepository) {
        return new GetIsSubscriptionUseCase(pwwwApiRepository);
    }

    @Override
    public GetIsSubscriptionUseCase get() {
        // A new use case is built on every call, around whatever the provider returns at that
        // moment.
        return newInstance(this.pWwwApiRepositoryProvider.get());
    }
}
