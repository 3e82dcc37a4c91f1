/*
 * Supplies RedoApiService by passing a Retrofit from the injected provider to
 * RedoApiModule.INSTANCE.provideApiService. Each get call queries the provider afresh, so sharing
 * of the Retrofit depends on that provider.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.RedoApiService;

import retrofit2.Retrofit;

public final class RedoApiModule_ProvideApiServiceFactory implements Provider<RedoApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public RedoApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedoApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static RedoApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RedoApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * A null result from the module raises NullPointerException here instead of reaching consumers.
   */
  public static RedoApiService provideApiService(Retrofit retrofit) {
    RedoApiService service = RedoApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
