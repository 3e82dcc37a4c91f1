/*
 * Builds PProgramApiRepository on request. get() obtains a PProgramApiService from its provider
 * and routes it, with the stored module, through the static providePProgramApiRepository. That
 * method invokes RepositoryModule and checks the return value for null before handing it back.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.PProgramApiService;
import kr.co.branetor.domain.repository.pprogramapi.PProgramApiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidePProgramApiRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<PProgramApiService> pProgramApiServiceProvider;

  public RepositoryModule_ProvidePProgramApiRepositoryFactory(RepositoryModule module,
      Provider<PProgramApiService> pProgramApiServiceProvider) {
    this.module = module;
    this.pProgramApiServiceProvider = pProgramApiServiceProvider;
  }

  @Override
  public PProgramApiRepository get() {
    // The service is fetched before the module is called, so a failing provider stops the call
    // there.
    return providePProgramApiRepository(module, pProgramApiServiceProvider.get());
  }

  public static RepositoryModule_ProvidePProgramApiRepositoryFactory create(
      RepositoryModule module, Provider<PProgramApiService> pProgramApiServiceProvider) {
    return new RepositoryModule_ProvidePProgramApiRepositoryFactory(module, pProgramApiServiceProvider);
  }

  public static PProgramApiRepository providePProgramApiRepository(RepositoryModule instance,
      PProgramApiService pProgramApiService) {
    PProgramApiRepository repository = instance.providePProgramApiRepository(pProgramApiService);
    // Throws NullPointerException on a null repository; otherwise the repository passes through.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
