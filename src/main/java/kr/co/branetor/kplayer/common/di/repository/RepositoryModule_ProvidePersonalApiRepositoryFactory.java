/*
 * Produces a PersonalApiRepository whenever get is called: the service comes from the held
 * provider, the module wraps it, and the result is null-checked.
 */
package kr.co.branetor.kplayer.common.di.repository;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.PersonalApiService;
import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;

import javax.inject.Provider;

/**
 * Exposes RepositoryModule.providePersonalApiRepository as an Provider. It holds the module and a
 * service provider; no service is resolved at construction.
 */
public final class RepositoryModule_ProvidePersonalApiRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<PersonalApiService> personalApiServiceProvider;

    public RepositoryModule_ProvidePersonalApiRepositoryFactory(RepositoryModule module, Provider<PersonalApiService> personalApiServiceProvider) {
        this.module = module;
        this.personalApiServiceProvider = personalApiServiceProvider;
    }

    @Override
    public PersonalApiRepository get() {
        // The provider is asked for a service on every call, and the module returns a new
        // PersonalApiRepositoryImpl each time.
        return providePersonalApiRepository(module, personalApiServiceProvider.get());
    }

    public static RepositoryModule_ProvidePersonalApiRepositoryFactory create(RepositoryModule module, Provider<PersonalApiService> personalApiServiceProvider) {
        return new RepositoryModule_ProvidePersonalApiRepositoryFactory(module, personalApiServiceProvider);
    }

    /**
     * Also callable directly with an existing module and service; checkNotNullFromProvides throws
     * NullPointerException if the module produces null instead of a repository.
     */
    public static PersonalApiRepository providePersonalApiRepository(RepositoryModule module, PersonalApiService personalApiService) {
        PersonalApiRepository repository = module.providePersonalApiRepository(personalApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
