/*
 * Hands out MfSimpleModeApiRepository instances. Each get takes a service from the simple-mode
 * provider, passes it to the module's matching method, and verifies the outcome is non-null before
 * returning.
 */
package kr.co.branetor.kplayer.common.di.repository;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.MfSimpleModeApiService;
import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository;

import javax.inject.Provider;

/**
 * Exposes the simple-mode repository through Provider. It keeps its own service provider, distinct from
 * the plain Mf factory, and resolves nothing until get is called.
 */
public final class RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory implements Provider {
    private final RepositoryModule module;
    /**
     * Typed to MfSimpleModeApiService, so a provider of the plain MfApiService cannot be passed in
     * here.
     */
    private final Provider<MfSimpleModeApiService> mfSimpleModeApiServiceProvider;

    public RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory(RepositoryModule module, Provider<MfSimpleModeApiService> mfSimpleModeApiServiceProvider) {
        this.module = module;
        this.mfSimpleModeApiServiceProvider = mfSimpleModeApiServiceProvider;
    }

    @Override
    public MfSimpleModeApiRepository get() {
        // Fresh on each call: the provider is queried again and the module constructs a new
        // MfSimpleModeApiRepositoryImpl.
        return provideMfSimpleModeApiRepository(module, mfSimpleModeApiServiceProvider.get());
    }

    public static RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory create(RepositoryModule module, Provider<MfSimpleModeApiService> mfSimpleModeApiServiceProvider) {
        return new RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory(module, mfSimpleModeApiServiceProvider);
    }

    /**
     * Static path to the same result for code holding a module and a service;
     * checkNotNullFromProvides throws NullPointerException on a null return.
     */
    public static MfSimpleModeApiRepository provideMfSimpleModeApiRepository(RepositoryModule module, MfSimpleModeApiService mfSimpleModeApiService) {
        MfSimpleModeApiRepository repository = module.provideMfSimpleModeApiRepository(mfSimpleModeApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
