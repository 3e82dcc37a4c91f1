package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.MfApiService;

import yi.a0_2;

/**
 * Builds MfApiService from whatever retrofitProvider yields. Nothing is cached, so each get()
 * calls MediaFactoryApiModule again.
 */
public final class MediaFactoryApiModule_ProvideApiServiceFactory implements a_2<MfApiService> {
  private final a_2<a0_2> retrofitProvider;

  public MediaFactoryApiModule_ProvideApiServiceFactory(a_2<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MfApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static MediaFactoryApiModule_ProvideApiServiceFactory create(a_2<a0_2> retrofitProvider) {
    return new MediaFactoryApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a retrofit value can build the service without a factory.
   */
  public static MfApiService provideApiService(a0_2 retrofit) {
    MfApiService service = MediaFactoryApiModule.INSTANCE.provideApiService(retrofit);
    w0_2.i(service);
    return service;
  }
}
