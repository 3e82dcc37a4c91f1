/*
 * Delivers a PProgramApiRepository by pulling a service from the stored provider at get time,
 * letting the module wrap it, and guarding against a null result.
 */
package kr.co.branetor.kplayer.common.di.repository;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.PProgramApiService;
import kr.co.branetor.domain.repository.pprogramapi.PProgramApiRepository;

import javax.inject.Provider;

/**
 * Wraps the PProgram provider method behind Provider. Only the provider is stored; the service is not
 * resolved when this factory is created.
 */
public final class RepositoryModule_ProvidePProgramApiRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<PProgramApiService> pProgramApiServiceProvider;

    public RepositoryModule_ProvidePProgramApiRepositoryFactory(RepositoryModule module, Provider<PProgramApiService> pProgramApiServiceProvider) {
        this.module = module;
        this.pProgramApiServiceProvider = pProgramApiServiceProvider;
    }

    @Override
    public PProgramApiRepository get() {
        // Each invocation re-resolves the service and gets a newly built
        // PProgramApiRepositoryImpl; this class caches nothing.
        return providePProgramApiRepository(module, pProgramApiServiceProvider.get());
    }

    public static RepositoryModule_ProvidePProgramApiRepositoryFactory create(RepositoryModule module, Provider<PProgramApiService> pProgramApiServiceProvider) {
        return new RepositoryModule_ProvidePProgramApiRepositoryFactory(module, pProgramApiServiceProvider);
    }

    /**
     * Usable without instantiating the factory; after the module call, checkNotNullFromProvides
     * throws NullPointerException if the repository came back null.
     */
    public static PProgramApiRepository providePProgramApiRepository(RepositoryModule module, PProgramApiService pProgramApiService) {
        PProgramApiRepository repository = module.providePProgramApiRepository(pProgramApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
