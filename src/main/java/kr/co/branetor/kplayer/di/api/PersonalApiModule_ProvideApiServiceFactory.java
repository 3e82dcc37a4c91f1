package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.PersonalApiService;

import yi.a0_2;

/**
 * Builds PersonalApiService from whatever retrofitProvider yields. Nothing is cached, so each
 * get() calls PersonalApiModule again.
 */
public final class PersonalApiModule_ProvideApiServiceFactory implements a_2<PersonalApiService> {
  private final a_2<a0_2> retrofitProvider;

  public PersonalApiModule_ProvideApiServiceFactory(a_2<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static PersonalApiModule_ProvideApiServiceFactory create(
      a_2<a0_2> retrofitProvider) {
    return new PersonalApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a retrofit value can build the service without a factory.
   */
  public static PersonalApiService provideApiService(a0_2 retrofit) {
    PersonalApiService service = PersonalApiModule.INSTANCE.provideApiService(retrofit);
    w0_2.i(service);
    return service;
  }
}
