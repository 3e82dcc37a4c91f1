/*
 * Provider for WwwApiRepository: each get() asks wwwApiServiceProvider for a service, passes it to
 * RepositoryModule.provideWwwApiRepository and then rejects a null result. No instance is kept, so
 * repeated get() calls repeat the module call.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.WwwApiService;
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

/**
 * The constructor only stores its two arguments; WwwApiService is resolved in get().
 */
public final class RepositoryModule_ProvideWwwApiRepositoryFactory implements Provider<WwwApiRepository> {
  private final RepositoryModule module;

  /**
   * Read in every get(), never in the constructor.
   */
  private final Provider<WwwApiService> wwwApiServiceProvider;

  public RepositoryModule_ProvideWwwApiRepositoryFactory(RepositoryModule module,
      Provider<WwwApiService> wwwApiServiceProvider) {
    this.module = module;
    this.wwwApiServiceProvider = wwwApiServiceProvider;
  }

  @Override
  public WwwApiRepository get() {
    return provideWwwApiRepository(module, wwwApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideWwwApiRepositoryFactory create(RepositoryModule module,
      Provider<WwwApiService> wwwApiServiceProvider) {
    return new RepositoryModule_ProvideWwwApiRepositoryFactory(module, wwwApiServiceProvider);
  }

  public static WwwApiRepository provideWwwApiRepository(RepositoryModule instance, WwwApiService wwwApiService) {
    // Lets a caller run the module method with a service it already has, without going through a
    // Provider.
    WwwApiRepository repository = instance.provideWwwApiRepository(wwwApiService);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
