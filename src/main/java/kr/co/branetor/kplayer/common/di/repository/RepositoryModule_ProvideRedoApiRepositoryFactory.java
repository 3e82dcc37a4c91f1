/*
 * Yields a RedoApiRepository each time get runs, taking the service from the provider, wrapping it
 * via the module, and checking for null.
 */
package kr.co.branetor.kplayer.common.di.repository;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.RedoApiService;
import kr.co.branetor.domain.repository.redoapi.RedoApiRepository;

import javax.inject.Provider;

/**
 * Wraps RepositoryModule.provideRedoApiRepository behind Provider. It stores the provider rather than a
 * resolved service.
 */
public final class RepositoryModule_ProvideRedoApiRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<RedoApiService> redoApiServiceProvider;

    public RepositoryModule_ProvideRedoApiRepositoryFactory(RepositoryModule module, Provider<RedoApiService> redoApiServiceProvider) {
        this.module = module;
        this.redoApiServiceProvider = redoApiServiceProvider;
    }

    @Override
    public RedoApiRepository get() {
        // Nothing is memoised: the provider is consulted and a new RedoApiRepositoryImpl is built
        // on every call.
        return provideRedoApiRepository(module, redoApiServiceProvider.get());
    }

    public static RepositoryModule_ProvideRedoApiRepositoryFactory create(RepositoryModule module, Provider<RedoApiService> redoApiServiceProvider) {
        return new RepositoryModule_ProvideRedoApiRepositoryFactory(module, redoApiServiceProvider);
    }

    /**
     * Works without a factory instance; checkNotNullFromProvides throws NullPointerException
     * instead of returning a null repository from the module.
     */
    public static RedoApiRepository provideRedoApiRepository(RepositoryModule module, RedoApiService redoApiService) {
        RedoApiRepository repository = module.provideRedoApiRepository(redoApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
