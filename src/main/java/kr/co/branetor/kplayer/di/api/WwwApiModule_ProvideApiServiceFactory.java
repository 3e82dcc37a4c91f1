package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.WwwApiService;

import retrofit2.Retrofit;

/**
 * Supplies WwwApiService with no caching. Every get() pulls an Retrofit from retrofitProvider and asks
 * WwwApiModule again.
 */
public final class WwwApiModule_ProvideApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public WwwApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WwwApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static WwwApiModule_ProvideApiServiceFactory create(
          Provider<Retrofit> retrofitProvider) {
    return new WwwApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so callers already holding an Retrofit can skip the factory. The service still passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WwwApiService provideApiService(Retrofit retrofit) {
    WwwApiService service = WwwApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
