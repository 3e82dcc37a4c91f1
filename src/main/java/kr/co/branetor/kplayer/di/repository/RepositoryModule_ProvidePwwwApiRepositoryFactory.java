package kr.co.branetor.kplayer.di.repository;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.PwwwApiService;
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;

/**
 * Construction only records the module and pwwwApiServiceProvider, so PwwwApiService is fetched
 * lazily in get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidePwwwApiRepositoryFactory implements a_2 {
  private final RepositoryModule module;

  private final a_2<PwwwApiService> pwwwApiServiceProvider;

  public RepositoryModule_ProvidePwwwApiRepositoryFactory(RepositoryModule module,
      a_2<PwwwApiService> pwwwApiServiceProvider) {
    this.module = module;
    this.pwwwApiServiceProvider = pwwwApiServiceProvider;
  }

  @Override
  public PwwwApiRepository get() {
    // Every call fetches the service again and lets the module build a new repository from it.
    return providePwwwApiRepository(module, pwwwApiServiceProvider.get());
  }

  public static RepositoryModule_ProvidePwwwApiRepositoryFactory create(RepositoryModule module,
      a_2<PwwwApiService> pwwwApiServiceProvider) {
    return new RepositoryModule_ProvidePwwwApiRepositoryFactory(module, pwwwApiServiceProvider);
  }

  public static PwwwApiRepository providePwwwApiRepository(RepositoryModule instance,
      PwwwApiService pwwwApiService) {
    PwwwApiRepository repository = instance.providePwwwApiRepository(pwwwApiService);
    w0_2.i(repository);
    return repository;
  }
}
