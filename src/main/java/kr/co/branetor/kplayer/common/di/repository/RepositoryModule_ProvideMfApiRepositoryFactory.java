/*
 * Resolves an MfApiService through the held provider only when get runs, turns it into a
 * repository through the module, and null-checks the result.
 */
package kr.co.branetor.kplayer.common.di.repository;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.MfApiService;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

import javax.inject.Provider;

/**
 * Bridges RepositoryModule.provideMfApiRepository to Provider. Building the factory does not touch the
 * service provider; nothing is resolved yet.
 */
public final class RepositoryModule_ProvideMfApiRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<MfApiService> mfApiServiceProvider;

    public RepositoryModule_ProvideMfApiRepositoryFactory(RepositoryModule module, Provider<MfApiService> mfApiServiceProvider) {
        this.module = module;
        this.mfApiServiceProvider = mfApiServiceProvider;
    }

    @Override
    public MfApiRepository get() {
        // Builds a new repository on every call, because the module uses new each time and this
        // class stores no result.
        return provideMfApiRepository(module, mfApiServiceProvider.get());
    }

    public static RepositoryModule_ProvideMfApiRepositoryFactory create(RepositoryModule module, Provider<MfApiService> mfApiServiceProvider) {
        return new RepositoryModule_ProvideMfApiRepositoryFactory(module, mfApiServiceProvider);
    }

    /**
     * Shared by get and by callers that already hold a service; a null from the module raises
     * NullPointerException rather than being returned.
     */
    public static MfApiRepository provideMfApiRepository(RepositoryModule module, MfApiService mfApiService) {
        MfApiRepository repository = module.provideMfApiRepository(mfApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
