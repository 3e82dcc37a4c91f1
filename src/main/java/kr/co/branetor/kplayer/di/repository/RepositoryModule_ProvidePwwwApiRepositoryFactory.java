/*
 * Provides PwwwApiRepository by delegating to RepositoryModule.providePwwwApiRepository, with a
 * service taken from the injected provider each time get() is called.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.PwwwApiService;
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidePwwwApiRepositoryFactory implements Provider {
  private final RepositoryModule module;

  // Deferred dependency: it is resolved inside get(), so construction never touches the service.
  private final Provider<PwwwApiService> pwwwApiServiceProvider;

  public RepositoryModule_ProvidePwwwApiRepositoryFactory(RepositoryModule module,
      Provider<PwwwApiService> pwwwApiServiceProvider) {
    this.module = module;
    this.pwwwApiServiceProvider = pwwwApiServiceProvider;
  }

  @Override
  public PwwwApiRepository get() {
    return providePwwwApiRepository(module, pwwwApiServiceProvider.get());
  }

  public static RepositoryModule_ProvidePwwwApiRepositoryFactory create(RepositoryModule module,
      Provider<PwwwApiService> pwwwApiServiceProvider) {
    return new RepositoryModule_ProvidePwwwApiRepositoryFactory(module, pwwwApiServiceProvider);
  }

  // Usable without a factory instance; for the given service it runs the module function and then
  // the not-null check, in that order.
  public static PwwwApiRepository providePwwwApiRepository(RepositoryModule instance,
      PwwwApiService pwwwApiService) {
    PwwwApiRepository repository = instance.providePwwwApiRepository(pwwwApiService);
    // A null return fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
