/*
 * Delivers RedoApiRepository objects. Each get() takes a RedoApiService from the provider and
 * feeds it, along with the stored RepositoryModule, into provideRedoApiRepository. That method
 * delegates to the module and verifies the result is not null.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.RedoApiService;
import kr.co.branetor.domain.repository.redoapi.RedoApiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideRedoApiRepositoryFactory implements Provider {
  // The module object whose provideRedoApiRepository function does the actual construction.
  private final RepositoryModule module;

  private final Provider<RedoApiService> redoApiServiceProvider;

  public RepositoryModule_ProvideRedoApiRepositoryFactory(RepositoryModule module,
      Provider<RedoApiService> redoApiServiceProvider) {
    this.module = module;
    this.redoApiServiceProvider = redoApiServiceProvider;
  }

  @Override
  public RedoApiRepository get() {
    // Nothing is memoised here: repeated get() calls repeat both the provider lookup and the
    // module call.
    return provideRedoApiRepository(module, redoApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideRedoApiRepositoryFactory create(RepositoryModule module,
      Provider<RedoApiService> redoApiServiceProvider) {
    return new RepositoryModule_ProvideRedoApiRepositoryFactory(module, redoApiServiceProvider);
  }

  public static RedoApiRepository provideRedoApiRepository(RepositoryModule instance,
      RedoApiService redoApiService) {
    RedoApiRepository repository = instance.provideRedoApiRepository(redoApiService);
    // Null from the module ends the call with NullPointerException.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
