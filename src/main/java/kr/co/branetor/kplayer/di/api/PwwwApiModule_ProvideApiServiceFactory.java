/*
 * Supplies PwwwApiService by handing a Retrofit from the injected provider to
 * PwwwApiModule.INSTANCE.provideApiService. The provider is queried on every get call, so reuse of
 * the Retrofit is the provider's choice.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.PwwwApiService;

import retrofit2.Retrofit;

public final class PwwwApiModule_ProvideApiServiceFactory implements Provider<PwwwApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public PwwwApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PwwwApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static PwwwApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new PwwwApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Rejects a null service from the module with NullPointerException before it can be injected.
   */
  public static PwwwApiService provideApiService(Retrofit retrofit) {
    PwwwApiService service = PwwwApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
