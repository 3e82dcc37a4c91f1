/*
 * Gives out an SsoApiRepository per get call: the service is pulled from the provider, wrapped by
 * the module's method, and checked for null.
 */
package kr.co.branetor.kplayer.common.di.repository;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.SsoApiService;
import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository;

import javax.inject.Provider;

/**
 * Adapts RepositoryModule.provideSsoApiRepository to Provider. Only the service provider is held, so
 * nothing is resolved when the factory is built.
 */
public final class RepositoryModule_ProvideSsoApiRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<SsoApiService> ssoApiServiceProvider;

    public RepositoryModule_ProvideSsoApiRepositoryFactory(RepositoryModule module, Provider<SsoApiService> ssoApiServiceProvider) {
        this.module = module;
        this.ssoApiServiceProvider = ssoApiServiceProvider;
    }

    @Override
    public SsoApiRepository get() {
        // Each call resolves a service and returns a fresh SsoApiRepositoryImpl, because the
        // module constructs a new one every time.
        return provideSsoApiRepository(module, ssoApiServiceProvider.get());
    }

    public static RepositoryModule_ProvideSsoApiRepositoryFactory create(RepositoryModule module, Provider<SsoApiService> ssoApiServiceProvider) {
        return new RepositoryModule_ProvideSsoApiRepositoryFactory(module, ssoApiServiceProvider);
    }

    /**
     * Static route for callers with a module and service already in hand; checkNotNullFromProvides
     * throws NullPointerException if the module returns null.
     */
    public static SsoApiRepository provideSsoApiRepository(RepositoryModule module, SsoApiService ssoApiService) {
        SsoApiRepository repository = module.provideSsoApiRepository(ssoApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
