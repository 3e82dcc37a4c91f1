/*
 * Produces MfApiRepository through RepositoryModule.provideMfApiRepository, with the service drawn
 * from a provider at call time. The raw Provider type accounts for the suppressed rawtypes and
 * unchecked warnings; get() still declares the concrete return type.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.MfApiService;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideMfApiRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<MfApiService> mfApiServiceProvider;

  public RepositoryModule_ProvideMfApiRepositoryFactory(RepositoryModule module,
      Provider<MfApiService> mfApiServiceProvider) {
    this.module = module;
    this.mfApiServiceProvider = mfApiServiceProvider;
  }

  @Override
  public MfApiRepository get() {
    // Every call fetches a service and builds a repository afresh; the factory keeps no result.
    return provideMfApiRepository(module, mfApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideMfApiRepositoryFactory create(RepositoryModule module,
      Provider<MfApiService> mfApiServiceProvider) {
    return new RepositoryModule_ProvideMfApiRepositoryFactory(module, mfApiServiceProvider);
  }

  // This static entry point lets callers that already hold a service skip the provider and factory
  // entirely.
  public static MfApiRepository provideMfApiRepository(RepositoryModule instance,
      MfApiService mfApiService) {
    MfApiRepository repository = instance.provideMfApiRepository(mfApiService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
