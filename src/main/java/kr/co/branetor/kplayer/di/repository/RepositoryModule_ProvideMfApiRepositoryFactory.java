package kr.co.branetor.kplayer.di.repository;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.MfApiService;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

/**
 * Keeps the module and the provider by reference; no MfApiService is obtained until get() runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideMfApiRepositoryFactory implements a_2 {
  private final RepositoryModule module;

  private final a_2<MfApiService> mfApiServiceProvider;

  public RepositoryModule_ProvideMfApiRepositoryFactory(RepositoryModule module,
      a_2<MfApiService> mfApiServiceProvider) {
    this.module = module;
    this.mfApiServiceProvider = mfApiServiceProvider;
  }

  @Override
  public MfApiRepository get() {
    // The service is fetched at call time, not at construction, on every invocation.
    return provideMfApiRepository(module, mfApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideMfApiRepositoryFactory create(RepositoryModule module,
      a_2<MfApiService> mfApiServiceProvider) {
    return new RepositoryModule_ProvideMfApiRepositoryFactory(module, mfApiServiceProvider);
  }

  public static MfApiRepository provideMfApiRepository(RepositoryModule instance,
      MfApiService mfApiService) {
    MfApiRepository repository = instance.provideMfApiRepository(mfApiService);
    w0_2.i(repository);
    return repository;
  }
}
