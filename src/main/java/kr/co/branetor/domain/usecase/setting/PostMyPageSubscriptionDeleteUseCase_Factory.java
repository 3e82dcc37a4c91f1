/*
 * Supplies PostMyPageSubscriptionDeleteUseCase objects to Dagger, each built around the
 * PwwwApiRepository that the stored provider returns.
 */
package kr.co.branetor.domain.usecase.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;

public final class PostMyPageSubscriptionDeleteUseCase_Factory implements Factory<PostMyPageSubscriptionDeleteUseCase> {
    private final Provider<PwwwApiRepository> pwwwApiRepositoryProvider;

    public PostMyPageSubscriptionDeleteUseCase_Factory(Provider<PwwwApiRepository> provider) {
        this.pwwwApiRepositoryProvider = provider;
    }

    public static PostMyPageSubscriptionDeleteUseCase_Factory create(Provider<PwwwApiRepository> provider) {
        return new PostMyPageSubscriptionDeleteUseCase_Factory(provider);
    }

    /**
     * Direct construction path shared with get; callers that already hold a repository can use it
     * without a provider.
     */
    public static PostMyPageSubscriptionDeleteUseCase newInstance(PwwwApiRepository pwwwApiRepository) {
        return new PostMyPageSubscriptionDeleteUseCase(pwwwApiRepository);
    }

    @Override
    public PostMyPageSubscriptionDeleteUseCase get() {
        // No caching: every call resolves the provider and constructs a new use case.
        return newInstance(this.pwwwApiRepositoryProvider.get());
    }
}
