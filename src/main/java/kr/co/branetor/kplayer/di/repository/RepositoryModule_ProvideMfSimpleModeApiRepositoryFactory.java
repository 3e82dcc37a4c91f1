/*
 * Yields MfSimpleModeApiRepository objects by pairing a RepositoryModule instance with a provider
 * of MfSimpleModeApiService. get() resolves the service, then hands both to the static method,
 * which delegates to the module and rejects a null return.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.MfSimpleModeApiService;
import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory implements Provider {
  private final RepositoryModule module;

  // Held as a provider, so creating the factory does not yet require a service instance.
  private final Provider<MfSimpleModeApiService> mfSimpleModeApiServiceProvider;

  public RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory(RepositoryModule module,
      Provider<MfSimpleModeApiService> mfSimpleModeApiServiceProvider) {
    this.module = module;
    this.mfSimpleModeApiServiceProvider = mfSimpleModeApiServiceProvider;
  }

  @Override
  public MfSimpleModeApiRepository get() {
    return provideMfSimpleModeApiRepository(module, mfSimpleModeApiServiceProvider.get());
  }

  // Equivalent to the constructor; it adds no check of the module or provider, so a null one
  // surfaces only when get() runs.
  public static RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory create(
      RepositoryModule module,
      Provider<MfSimpleModeApiService> mfSimpleModeApiServiceProvider) {
    return new RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory(module, mfSimpleModeApiServiceProvider);
  }

  public static MfSimpleModeApiRepository provideMfSimpleModeApiRepository(RepositoryModule instance,
      MfSimpleModeApiService mfSimpleModeApiService) {
    MfSimpleModeApiRepository repository = instance.provideMfSimpleModeApiRepository(mfSimpleModeApiService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
