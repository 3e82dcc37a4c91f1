package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.MfSimpleModeApiService;

import yi.a0_2;

/**
 * Builds MfSimpleModeApiService from whatever retrofitProvider yields. Nothing is kept between
 * calls, so each get() asks MediaFactorySimpleModeApiModule again.
 */
public final class MediaFactorySimpleModeApiModule_ProvideApiServiceFactory implements Provider<MfSimpleModeApiService> {
  private final Provider<a0_2> retrofitProvider;

  public MediaFactorySimpleModeApiModule_ProvideApiServiceFactory(Provider<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MfSimpleModeApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static MediaFactorySimpleModeApiModule_ProvideApiServiceFactory create(
      Provider<a0_2> retrofitProvider) {
    return new MediaFactorySimpleModeApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a retrofit value can build the service directly.
   */
  public static MfSimpleModeApiService provideApiService(a0_2 retrofit) {
    MfSimpleModeApiService service = MediaFactorySimpleModeApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
