/*
 * Serves SmrApiRepository instances, resolving the service only inside get, delegating
 * construction to the module, and null-checking what comes back.
 */
package kr.co.branetor.kplayer.common.di.repository;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.SmrApiService;
import kr.co.branetor.domain.repository.smrapi.SmrApiRepository;

import javax.inject.Provider;

/**
 * Exposes the Smr provider method as an Provider. The module and service provider are kept; no service
 * is resolved at construction.
 */
public final class RepositoryModule_ProvideSmrApiRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<SmrApiService> smrApiServiceProvider;

    public RepositoryModule_ProvideSmrApiRepositoryFactory(RepositoryModule module, Provider<SmrApiService> smrApiServiceProvider) {
        this.module = module;
        this.smrApiServiceProvider = smrApiServiceProvider;
    }

    @Override
    public SmrApiRepository get() {
        // Every call fetches a service again and receives a newly constructed
        // SmrApiRepositoryImpl, since neither this class nor the module caches.
        return provideSmrApiRepository(module, smrApiServiceProvider.get());
    }

    public static RepositoryModule_ProvideSmrApiRepositoryFactory create(RepositoryModule module, Provider<SmrApiService> smrApiServiceProvider) {
        return new RepositoryModule_ProvideSmrApiRepositoryFactory(module, smrApiServiceProvider);
    }

    /**
     * Static so it can be called with any module and service pair; a null from the module triggers
     * NullPointerException in checkNotNullFromProvides.
     */
    public static SmrApiRepository provideSmrApiRepository(RepositoryModule module, SmrApiService smrApiService) {
        SmrApiRepository repository = module.provideSmrApiRepository(smrApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
