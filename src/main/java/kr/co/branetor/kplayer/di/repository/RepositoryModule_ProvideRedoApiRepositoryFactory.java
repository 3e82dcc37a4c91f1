package kr.co.branetor.kplayer.di.repository;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.RedoApiService;
import kr.co.branetor.domain.repository.redoapi.RedoApiRepository;

/**
 * Stores the module and the provider without calling either, so RedoApiService is first asked for
 * in get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideRedoApiRepositoryFactory implements a_2 {
  private final RepositoryModule module;

  private final a_2<RedoApiService> redoApiServiceProvider;

  public RepositoryModule_ProvideRedoApiRepositoryFactory(RepositoryModule module,
      a_2<RedoApiService> redoApiServiceProvider) {
    this.module = module;
    this.redoApiServiceProvider = redoApiServiceProvider;
  }

  @Override
  public RedoApiRepository get() {
    // The service comes from redoApiServiceProvider at the time of each call, not when the factory
    // is created.
    return provideRedoApiRepository(module, redoApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideRedoApiRepositoryFactory create(RepositoryModule module,
      a_2<RedoApiService> redoApiServiceProvider) {
    return new RepositoryModule_ProvideRedoApiRepositoryFactory(module, redoApiServiceProvider);
  }

  public static RedoApiRepository provideRedoApiRepository(RepositoryModule instance,
      RedoApiService redoApiService) {
    RedoApiRepository repository = instance.provideRedoApiRepository(redoApiService);
    w0_2.i(repository);
    return repository;
  }
}
