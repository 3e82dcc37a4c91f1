package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.StatApiService;

import retrofit2.Retrofit;

/**
 * Supplies StatApiService with no caching. Every get() pulls an Retrofit from retrofitProvider and
 * asks StatApiModule again.
 */
public final class StatApiModule_ProvideApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public StatApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static StatApiModule_ProvideApiServiceFactory create(
          Provider<Retrofit> retrofitProvider) {
    return new StatApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so callers already holding an Retrofit can skip the factory. The service still passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static StatApiService provideApiService(Retrofit retrofit) {
    StatApiService service = StatApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
