/*
 * Produces a WwwApiService by passing a Retrofit from an injected provider to
 * WwwApiModule.INSTANCE. A null service is rejected with a NullPointerException.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.WwwApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WwwApiModule_ProvideApiServiceFactory implements Provider<WwwApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public WwwApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WwwApiService get() {
    // The provider is consulted on every get(), so any reuse of one Retrofit depends on that
    // provider and not on this class.
    return provideApiService(retrofitProvider.get());
  }

  public static WwwApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new WwwApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static WwwApiService provideApiService(Retrofit retrofit) {
    WwwApiService service = WwwApiModule.INSTANCE.provideApiService(retrofit);
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
