package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.PersonalApiService;

import yi.a0_2;

/**
 * Builds PersonalApiService from whatever retrofitProvider yields. Nothing is cached, so each
 * get() calls PersonalApiModule again.
 */
public final class PersonalApiModule_ProvideApiServiceFactory implements Provider<PersonalApiService> {
  private final Provider<a0_2> retrofitProvider;

  public PersonalApiModule_ProvideApiServiceFactory(Provider<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static PersonalApiModule_ProvideApiServiceFactory create(
      Provider<a0_2> retrofitProvider) {
    return new PersonalApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a retrofit value can build the service without a factory.
   */
  public static PersonalApiService provideApiService(a0_2 retrofit) {
    PersonalApiService service = PersonalApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
