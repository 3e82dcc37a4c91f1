package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.SsoApiService;

import yi.a0_2;

/**
 * Builds SsoApiService from whatever retrofitProvider yields. Nothing is cached, so each get()
 * builds again.
 */
public final class SsoApiModule_ProvideApiServiceFactory implements Provider<SsoApiService> {
  private final Provider<a0_2> retrofitProvider;

  public SsoApiModule_ProvideApiServiceFactory(Provider<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SsoApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static SsoApiModule_ProvideApiServiceFactory create(Provider<a0_2> retrofitProvider) {
    return new SsoApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a retrofit value can call it without a factory instance.
   */
  public static SsoApiService provideApiService(a0_2 retrofit) {
    SsoApiService service = SsoApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
