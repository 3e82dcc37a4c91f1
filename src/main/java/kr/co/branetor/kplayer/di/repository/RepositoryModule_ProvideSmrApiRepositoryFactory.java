/*
 * Supplies SmrApiRepository by combining a stored RepositoryModule with a Provider of
 * SmrApiService. get() resolves the service and calls the static helper, which asks the module for
 * the repository and null-checks it.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.SmrApiService;
import kr.co.branetor.domain.repository.smrapi.SmrApiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSmrApiRepositoryFactory implements Provider {
  private final RepositoryModule module;

  // Looked up anew on each get(), keeping construction of this factory independent of the service.
  private final Provider<SmrApiService> smrApiServiceProvider;

  public RepositoryModule_ProvideSmrApiRepositoryFactory(RepositoryModule module,
      Provider<SmrApiService> smrApiServiceProvider) {
    this.module = module;
    this.smrApiServiceProvider = smrApiServiceProvider;
  }

  @Override
  public SmrApiRepository get() {
    return provideSmrApiRepository(module, smrApiServiceProvider.get());
  }

  // Static shorthand for the constructor, passing the same two arguments through unchanged.
  public static RepositoryModule_ProvideSmrApiRepositoryFactory create(RepositoryModule module,
      Provider<SmrApiService> smrApiServiceProvider) {
    return new RepositoryModule_ProvideSmrApiRepositoryFactory(module, smrApiServiceProvider);
  }

  public static SmrApiRepository provideSmrApiRepository(RepositoryModule instance,
      SmrApiService smrApiService) {
    SmrApiRepository repository = instance.provideSmrApiRepository(smrApiService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
