/*
 * Creates a StatApiService from a Retrofit taken from an injected provider, through
 * StatApiModule.INSTANCE. A null from the module raises a NullPointerException instead of being
 * returned.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.StatApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StatApiModule_ProvideApiServiceFactory implements Provider<StatApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public StatApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatApiService get() {
    // retrofitProvider is read on every get(), so this factory keeps no service of its own, and
    // reuse depends entirely on the provider passed to the constructor.
    return provideApiService(retrofitProvider.get());
  }

  public static StatApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new StatApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static StatApiService provideApiService(Retrofit retrofit) {
    StatApiService service = StatApiModule.INSTANCE.provideApiService(retrofit);
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
