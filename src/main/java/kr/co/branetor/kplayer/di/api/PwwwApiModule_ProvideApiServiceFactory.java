package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.PwwwApiService;

import yi.a0_2;

/**
 * Builds PwwwApiService from whatever retrofitProvider yields. Nothing is cached, so each get()
 * builds again.
 */
public final class PwwwApiModule_ProvideApiServiceFactory implements Provider<PwwwApiService> {
  private final Provider<a0_2> retrofitProvider;

  public PwwwApiModule_ProvideApiServiceFactory(Provider<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PwwwApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static PwwwApiModule_ProvideApiServiceFactory create(Provider<a0_2> retrofitProvider) {
    return new PwwwApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a retrofit value can call it without a factory instance.
   */
  public static PwwwApiService provideApiService(a0_2 retrofit) {
    PwwwApiService service = PwwwApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
