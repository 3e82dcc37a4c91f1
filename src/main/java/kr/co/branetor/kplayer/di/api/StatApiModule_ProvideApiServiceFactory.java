package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.StatApiService;

import yi.a0_2;

/**
 * Supplies StatApiService with no caching. Every get() pulls an a0_2 from retrofitProvider and
 * asks StatApiModule again.
 */
public final class StatApiModule_ProvideApiServiceFactory implements Provider {
  private final Provider<a0_2> retrofitProvider;

  public StatApiModule_ProvideApiServiceFactory(Provider<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static StatApiModule_ProvideApiServiceFactory create(
          Provider<a0_2> retrofitProvider) {
    return new StatApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so callers already holding an a0_2 can skip the factory. The service still passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static StatApiService provideApiService(a0_2 retrofit) {
    StatApiService service = StatApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
