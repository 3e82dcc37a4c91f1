/*
 * Turns a PersonalApiService provider and a RepositoryModule into a source of
 * PersonalApiRepository values. The constructor and create() just keep both references. All work
 * happens in get(), which resolves the service and calls the static helper that invokes the module
 * and enforces a non-null result.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.PersonalApiService;
import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidePersonalApiRepositoryFactory implements Provider {
  private final RepositoryModule module;

  // Queried once per get() call; whether the same service comes back each time is up to this
  // provider.
  private final Provider<PersonalApiService> personalApiServiceProvider;

  public RepositoryModule_ProvidePersonalApiRepositoryFactory(RepositoryModule module,
      Provider<PersonalApiService> personalApiServiceProvider) {
    this.module = module;
    this.personalApiServiceProvider = personalApiServiceProvider;
  }

  @Override
  public PersonalApiRepository get() {
    return providePersonalApiRepository(module, personalApiServiceProvider.get());
  }

  public static RepositoryModule_ProvidePersonalApiRepositoryFactory create(RepositoryModule module,
      Provider<PersonalApiService> personalApiServiceProvider) {
    return new RepositoryModule_ProvidePersonalApiRepositoryFactory(module, personalApiServiceProvider);
  }

  public static PersonalApiRepository providePersonalApiRepository(RepositoryModule instance,
      PersonalApiService personalApiService) {
    PersonalApiRepository repository = instance.providePersonalApiRepository(personalApiService);
    // Nothing is returned until the module's result passes this null check.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
