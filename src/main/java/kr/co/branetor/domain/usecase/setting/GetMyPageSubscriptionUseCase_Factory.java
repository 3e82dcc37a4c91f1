/*
 * Builds GetMyPageSubscriptionUseCase objects for Dagger from a PwwwApiRepository provider passed
 * in once through the constructor or create.
 */
package kr.co.branetor.domain.usecase.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;

public final class GetMyPageSubscriptionUseCase_Factory implements Factory<GetMyPageSubscriptionUseCase> {
    /**
     * Not resolved until get runs, so creating the factory does not yet require a repository.
     */
    private final Provider<PwwwApiRepository> pwwwApiRepositoryProvider;

    public GetMyPageSubscriptionUseCase_Factory(Provider<PwwwApiRepository> provider) {
        this.pwwwApiRepositoryProvider = provider;
    }

    public static GetMyPageSubscriptionUseCase_Factory create(Provider<PwwwApiRepository> provider) {
        return new GetMyPageSubscriptionUseCase_Factory(provider);
    }

    public static GetMyPageSubscriptionUseCase newInstance(PwwwApiRepository pwwwApiRepository) {
        return new GetMyPageSubscriptionUseCase(pwwwApiRepository);
    }

    @Override
    public GetMyPageSubscriptionUseCase get() {
        // Asks the provider again on each call and returns a fresh use case.
        return newInstance(this.pwwwApiRepositoryProvider.get());
    }
}
