package kr.co.branetor.kplayer.di.repository;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.MfSimpleModeApiService;
import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository;

/**
 * Only the references are stored here, so the simple-mode service is never requested before get()
 * is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory implements a_2 {
  private final RepositoryModule module;

  private final a_2<MfSimpleModeApiService> mfSimpleModeApiServiceProvider;

  public RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory(RepositoryModule module,
      a_2<MfSimpleModeApiService> mfSimpleModeApiServiceProvider) {
    this.module = module;
    this.mfSimpleModeApiServiceProvider = mfSimpleModeApiServiceProvider;
  }

  @Override
  public MfSimpleModeApiRepository get() {
    // Each call pulls a fresh value from mfSimpleModeApiServiceProvider and hands it to the
    // module, which builds the repository.
    return provideMfSimpleModeApiRepository(module, mfSimpleModeApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory create(
      RepositoryModule module,
      a_2<MfSimpleModeApiService> mfSimpleModeApiServiceProvider) {
    return new RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory(module, mfSimpleModeApiServiceProvider);
  }

  public static MfSimpleModeApiRepository provideMfSimpleModeApiRepository(RepositoryModule instance,
      MfSimpleModeApiService mfSimpleModeApiService) {
    MfSimpleModeApiRepository repository = instance.provideMfSimpleModeApiRepository(mfSimpleModeApiService);
    w0_2.i(repository);
    return repository;
  }
}
