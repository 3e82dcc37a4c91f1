/*
 * Supplies SsoApiService by handing a Retrofit from the injected provider to
 * SsoApiModule.INSTANCE.provideApiService. Every get call queries the provider again, so whether
 * the Retrofit is shared is up to that provider.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.SsoApiService;

import retrofit2.Retrofit;

public final class SsoApiModule_ProvideApiServiceFactory implements Provider<SsoApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public SsoApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SsoApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static SsoApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new SsoApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * The module's result is null-checked, and a null causes NullPointerException instead of being
   * injected.
   */
  public static SsoApiService provideApiService(Retrofit retrofit) {
    SsoApiService service = SsoApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
