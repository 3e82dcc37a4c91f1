/*
 * Supplies PProgramApiService by taking a Retrofit from its provider and passing it to
 * PProgramApiModule.INSTANCE.provideApiService. A null service is refused through
 * Preconditions.checkNotNullFromProvides.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.PProgramApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PProgramApiModule_ProvideApiServiceFactory implements Provider<PProgramApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public PProgramApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PProgramApiService get() {
    // A new proxy is created on every call, because the module calls retrofit.create each time.
    return provideApiService(retrofitProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static PProgramApiModule_ProvideApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PProgramApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static path, usable without a factory instance. The service passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static PProgramApiService provideApiService(Retrofit retrofit) {
    PProgramApiService service = PProgramApiModule.INSTANCE.provideApiService(retrofit);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
