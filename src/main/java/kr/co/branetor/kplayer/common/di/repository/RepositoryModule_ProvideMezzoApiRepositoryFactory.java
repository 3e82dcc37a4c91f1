/*
 * Supplies a MezzoApiRepository on request by resolving the service, delegating to the module's
 * method, and checking the result before returning it.
 */
package kr.co.branetor.kplayer.common.di.repository;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.MezzoApiService;
import kr.co.branetor.domain.repository.adapi.MezzoApiRepository;

import javax.inject.Provider;

/**
 * Wraps the module's Mezzo provider method behind Provider. The service is held only through its
 * provider, not resolved when the factory is built.
 */
public final class RepositoryModule_ProvideMezzoApiRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<MezzoApiService> mezzoApiServiceProvider;

    public RepositoryModule_ProvideMezzoApiRepositoryFactory(RepositoryModule module, Provider<MezzoApiService> mezzoApiServiceProvider) {
        this.module = module;
        this.mezzoApiServiceProvider = mezzoApiServiceProvider;
    }

    @Override
    public MezzoApiRepository get() {
        // No caching: each get asks the provider for a service and the module builds a fresh
        // MezzoApiRepositoryImpl from it.
        return provideMezzoApiRepository(module, mezzoApiServiceProvider.get());
    }

    public static RepositoryModule_ProvideMezzoApiRepositoryFactory create(RepositoryModule module, Provider<MezzoApiService> mezzoApiServiceProvider) {
        return new RepositoryModule_ProvideMezzoApiRepositoryFactory(module, mezzoApiServiceProvider);
    }

    /**
     * Callable without a factory instance; if the module's method yielded null,
     * checkNotNullFromProvides would throw NullPointerException here instead of returning it.
     */
    public static MezzoApiRepository provideMezzoApiRepository(RepositoryModule module, MezzoApiService mezzoApiService) {
        MezzoApiRepository repository = module.provideMezzoApiRepository(mezzoApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
