/*
 * Returns a PwwwApiRepository on demand by resolving the service late, handing it to the module,
 * and refusing a null result.
 */
package kr.co.branetor.kplayer.common.di.repository;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.PwwwApiService;
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;

import javax.inject.Provider;

/**
 * Adapts the Pwww provider method to Provider. The service is reached only through its provider, so
 * construction resolves nothing.
 */
public final class RepositoryModule_ProvidePwwwApiRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<PwwwApiService> pwwwApiServiceProvider;

    public RepositoryModule_ProvidePwwwApiRepositoryFactory(RepositoryModule module, Provider<PwwwApiService> pwwwApiServiceProvider) {
        this.module = module;
        this.pwwwApiServiceProvider = pwwwApiServiceProvider;
    }

    @Override
    public PwwwApiRepository get() {
        // Re-resolves the service on each call, so every get returns a distinct
        // PwwwApiRepositoryImpl built by the module.
        return providePwwwApiRepository(module, pwwwApiServiceProvider.get());
    }

    public static RepositoryModule_ProvidePwwwApiRepositoryFactory create(RepositoryModule module, Provider<PwwwApiService> pwwwApiServiceProvider) {
        return new RepositoryModule_ProvidePwwwApiRepositoryFactory(module, pwwwApiServiceProvider);
    }

    /**
     * Static helper shared by get; checkNotNullFromProvides throws NullPointerException if the
     * module method returns null.
     */
    public static PwwwApiRepository providePwwwApiRepository(RepositoryModule module, PwwwApiService pwwwApiService) {
        PwwwApiRepository repository = module.providePwwwApiRepository(pwwwApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
