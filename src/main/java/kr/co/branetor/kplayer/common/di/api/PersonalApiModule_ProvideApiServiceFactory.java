/*
 * Supplies PersonalApiService by taking a Retrofit from its provider and passing it to
 * PersonalApiModule.INSTANCE.provideApiService. A null service is refused through
 * checkNotNullFromProvides.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.PersonalApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersonalApiModule_ProvideApiServiceFactory implements Provider<PersonalApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public PersonalApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalApiService get() {
    // The Retrofit provider is asked on every call, and the module creates a new proxy each time.
    return provideApiService(retrofitProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static PersonalApiModule_ProvideApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PersonalApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static path, usable without a factory instance. The service passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static PersonalApiService provideApiService(Retrofit retrofit) {
    PersonalApiService service = PersonalApiModule.INSTANCE.provideApiService(retrofit);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
