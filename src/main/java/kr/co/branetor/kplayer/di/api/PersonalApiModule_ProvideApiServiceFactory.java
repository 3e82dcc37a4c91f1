/*
 * Supplies PersonalApiService by passing a Retrofit from the injected provider to
 * PersonalApiModule.INSTANCE.provideApiService. Each get call asks the provider again, so whether
 * the Retrofit is shared depends on that provider.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.PersonalApiService;

import retrofit2.Retrofit;

public final class PersonalApiModule_ProvideApiServiceFactory implements Provider<PersonalApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public PersonalApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static PersonalApiModule_ProvideApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PersonalApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, keeping null out of the dependency
   * graph.
   */
  public static PersonalApiService provideApiService(Retrofit retrofit) {
    PersonalApiService service = PersonalApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
