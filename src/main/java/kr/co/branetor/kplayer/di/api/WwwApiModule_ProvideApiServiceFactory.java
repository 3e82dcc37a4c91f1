package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.WwwApiService;

import yi.a0_2;

/**
 * Supplies WwwApiService with no caching. Every get() pulls an a0_2 from retrofitProvider and asks
 * WwwApiModule again.
 */
public final class WwwApiModule_ProvideApiServiceFactory implements Provider {
  private final Provider<a0_2> retrofitProvider;

  public WwwApiModule_ProvideApiServiceFactory(Provider<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WwwApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static WwwApiModule_ProvideApiServiceFactory create(
          Provider<a0_2> retrofitProvider) {
    return new WwwApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so callers already holding an a0_2 can skip the factory. The service still passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WwwApiService provideApiService(a0_2 retrofit) {
    WwwApiService service = WwwApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
