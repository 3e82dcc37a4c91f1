/*
 * Creates SsoApiRepository values on demand. The factory keeps a RepositoryModule and a provider,
 * and get() passes the provider's SsoApiService to the module through the static
 * provideSsoApiRepository, which rejects null.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.SsoApiService;
import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSsoApiRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<SsoApiService> ssoApiServiceProvider;

  public RepositoryModule_ProvideSsoApiRepositoryFactory(RepositoryModule module,
      Provider<SsoApiService> ssoApiServiceProvider) {
    this.module = module;
    this.ssoApiServiceProvider = ssoApiServiceProvider;
  }

  @Override
  public SsoApiRepository get() {
    // The provider is asked before the module, so a failure there prevents the module call.
    return provideSsoApiRepository(module, ssoApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideSsoApiRepositoryFactory create(RepositoryModule module,
      Provider<SsoApiService> ssoApiServiceProvider) {
    return new RepositoryModule_ProvideSsoApiRepositoryFactory(module, ssoApiServiceProvider);
  }

  public static SsoApiRepository provideSsoApiRepository(RepositoryModule instance,
      SsoApiService ssoApiService) {
    // Construction is left to RepositoryModule; this method adds only the null check on the next
    // line.
    SsoApiRepository repository = instance.provideSsoApiRepository(ssoApiService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
