package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.WwwApiService;

import yi.a0_2;

/**
 * Supplies WwwApiService with no caching. Every get() pulls an a0_2 from retrofitProvider and asks
 * WwwApiModule again.
 */
public final class WwwApiModule_ProvideApiServiceFactory implements a_2 {
  private final a_2<a0_2> retrofitProvider;

  public WwwApiModule_ProvideApiServiceFactory(a_2<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WwwApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static WwwApiModule_ProvideApiServiceFactory create(
          a_2<a0_2> retrofitProvider) {
    return new WwwApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so callers already holding an a0_2 can skip the factory. The service still passes
   * through w0_2.i before it is returned.
   */
  public static WwwApiService provideApiService(a0_2 retrofit) {
    WwwApiService service = WwwApiModule.INSTANCE.provideApiService(retrofit);
    w0_2.i(service);
    return service;
  }
}
