/*
 * Supplies StatApiRepository: get() fetches a StatApiService from its provider, hands it to
 * RepositoryModule.provideStatApiRepository and refuses a null result. Nothing is cached here, so
 * each get() runs the module method again.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.StatApiService;
import kr.co.branetor.domain.repository.statapi.StatApiRepository;

/**
 * The constructor only stores its two arguments; StatApiService is resolved in get().
 */
public final class RepositoryModule_ProvideStatApiRepositoryFactory implements Provider<StatApiRepository> {
  private final RepositoryModule module;

  private final Provider<StatApiService> statApiServiceProvider;

  public RepositoryModule_ProvideStatApiRepositoryFactory(RepositoryModule module,
      Provider<StatApiService> statApiServiceProvider) {
    this.module = module;
    this.statApiServiceProvider = statApiServiceProvider;
  }

  @Override
  public StatApiRepository get() {
    return provideStatApiRepository(module, statApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideStatApiRepositoryFactory create(RepositoryModule module,
      Provider<StatApiService> statApiServiceProvider) {
    return new RepositoryModule_ProvideStatApiRepositoryFactory(module, statApiServiceProvider);
  }

  /**
   * Static form for callers that already hold both the module and the service.
   */
  public static StatApiRepository provideStatApiRepository(RepositoryModule instance, StatApiService statApiService) {
    StatApiRepository repository = instance.provideStatApiRepository(statApiService);
    // A null from the module becomes a NullPointerException here, so get() never returns null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
