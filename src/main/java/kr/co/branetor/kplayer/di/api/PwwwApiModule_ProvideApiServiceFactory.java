package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.PwwwApiService;

import yi.a0_2;

/**
 * Builds PwwwApiService from whatever retrofitProvider yields. Nothing is cached, so each get()
 * builds again.
 */
public final class PwwwApiModule_ProvideApiServiceFactory implements a_2<PwwwApiService> {
  private final a_2<a0_2> retrofitProvider;

  public PwwwApiModule_ProvideApiServiceFactory(a_2<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PwwwApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static PwwwApiModule_ProvideApiServiceFactory create(a_2<a0_2> retrofitProvider) {
    return new PwwwApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a retrofit value can call it without a factory instance.
   */
  public static PwwwApiService provideApiService(a0_2 retrofit) {
    PwwwApiService service = PwwwApiModule.INSTANCE.provideApiService(retrofit);
    w0_2.i(service);
    return service;
  }
}
