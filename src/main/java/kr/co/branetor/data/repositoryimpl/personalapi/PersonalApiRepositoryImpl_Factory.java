/*
 * Supplies PersonalApiRepositoryImpl instances from a provider of PersonalApiService: create wraps
 * the provider, and each get asks that provider for a service and builds a new repository around
 * it, so the factory itself caches nothing.
 */
package kr.co.branetor.data.repositoryimpl.personalapi;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.PersonalApiService;

public final class PersonalApiRepositoryImpl_Factory implements Provider<PersonalApiRepositoryImpl> {
  private final Provider<PersonalApiService> serviceProvider;

  @Override
  public PersonalApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  private PersonalApiRepositoryImpl_Factory(Provider<PersonalApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PersonalApiRepositoryImpl_Factory create(
      Provider<PersonalApiService> serviceProvider) {
    return new PersonalApiRepositoryImpl_Factory(serviceProvider);
  }

  public static PersonalApiRepositoryImpl newInstance(PersonalApiService service) {
    return new PersonalApiRepositoryImpl(service);
  }
}
