/*
 * Supplies PProgramApiService by passing a Retrofit from the injected provider to
 * PProgramApiModule.INSTANCE.provideApiService. The provider is consulted on each get call, so
 * whether the Retrofit is reused depends on it.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.PProgramApiService;

import retrofit2.Retrofit;

public final class PProgramApiModule_ProvideApiServiceFactory implements Provider<PProgramApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public PProgramApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PProgramApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static PProgramApiModule_ProvideApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PProgramApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * The module's result is checked for null and causes a NullPointerException instead of being
   * injected.
   */
  public static PProgramApiService provideApiService(Retrofit retrofit) {
    PProgramApiService service = PProgramApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
