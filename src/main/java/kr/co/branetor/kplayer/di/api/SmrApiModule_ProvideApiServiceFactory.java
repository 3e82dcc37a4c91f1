package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.SmrApiService;

import yi.a0_2;

/**
 * Builds SmrApiService from whatever retrofitProvider yields. Nothing is cached, so each get()
 * builds again.
 */
public final class SmrApiModule_ProvideApiServiceFactory implements a_2<SmrApiService> {
  private final a_2<a0_2> retrofitProvider;

  public SmrApiModule_ProvideApiServiceFactory(a_2<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmrApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static SmrApiModule_ProvideApiServiceFactory create(a_2<a0_2> retrofitProvider) {
    return new SmrApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a retrofit value can call it without a factory instance.
   */
  public static SmrApiService provideApiService(a0_2 retrofit) {
    SmrApiService service = SmrApiModule.INSTANCE.provideApiService(retrofit);
    w0_2.i(service);
    return service;
  }
}
