/*
 * Supplies PostRequestSubscriptionUseCase objects to Dagger, building each around the
 * PwwwApiRepository from the stored provider.
 */
package kr.co.branetor.domain.usecase.vod;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;

public final class PostRequestSubscriptionUseCase_Factory implements Factory<PostRequestSubscriptionUseCase> {
    private final Provider<PwwwApiRepository> pWwwApiRepositoryProvider;

    public PostRequestSubscriptionUseCase_Factory(Provider<PwwwApiRepository> provider) {
        this.pWwwApiRepositoryProvider = provider;
    }

    /**
     * Equivalent to calling the constructor; it only stores the provider and does not resolve it.
     */
    public static PostRequestSubscriptionUseCase_Factory create(Provider<PwwwApiRepository> provider) {
        return new PostRequestSubscriptionUseCase_Factory(provider);
    }

    public static PostRequestSubscriptionUseCase newInstance(PwwwApiRepository pwwwApiRepository) {
        return new PostRequestSubscriptionUseCase(pwwwApiRepository);
    }

    @Override
    public PostRequestSubscriptionUseCase get() {
        // Resolves the provider on each call and returns a fresh use case rather than a shared
        // one.
        return newInstance(this.pWwwApiRepositoryProvider.get());
    }
}
