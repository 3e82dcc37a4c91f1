/*
 * Turns a Retrofit obtained from an injected provider into an SsoApiService through
 * SsoApiModule.INSTANCE. A null result is rejected with a NullPointerException.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.SsoApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SsoApiModule_ProvideApiServiceFactory implements Provider<SsoApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public SsoApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SsoApiService get() {
    // The Retrofit provider is asked on every get(), so whether the same Retrofit is reused
    // depends on that provider and not on this class.
    return provideApiService(retrofitProvider.get());
  }

  public static SsoApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new SsoApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static SsoApiService provideApiService(Retrofit retrofit) {
    SsoApiService service = SsoApiModule.INSTANCE.provideApiService(retrofit);
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
