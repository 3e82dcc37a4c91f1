package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.SmrApiService;

import yi.a0_2;

/**
 * Builds SmrApiService from whatever retrofitProvider yields. Nothing is cached, so each get()
 * builds again.
 */
public final class SmrApiModule_ProvideApiServiceFactory implements Provider<SmrApiService> {
  private final Provider<a0_2> retrofitProvider;

  public SmrApiModule_ProvideApiServiceFactory(Provider<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmrApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static SmrApiModule_ProvideApiServiceFactory create(Provider<a0_2> retrofitProvider) {
    return new SmrApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a retrofit value can call it without a factory instance.
   */
  public static SmrApiService provideApiService(a0_2 retrofit) {
    SmrApiService service = SmrApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
