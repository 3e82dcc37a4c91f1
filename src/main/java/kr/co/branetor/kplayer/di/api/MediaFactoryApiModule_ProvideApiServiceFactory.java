/*
 * Supplies MfApiService by passing a Retrofit from the injected provider to
 * MediaFactoryApiModule.INSTANCE.provideApiService. The provider is asked on every get call, so
 * any reuse of the Retrofit depends on that provider.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.MfApiService;

import retrofit2.Retrofit;

public final class MediaFactoryApiModule_ProvideApiServiceFactory implements Provider<MfApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public MediaFactoryApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MfApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static MediaFactoryApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MediaFactoryApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so no injected consumer ever sees a
   * null service.
   */
  public static MfApiService provideApiService(Retrofit retrofit) {
    MfApiService service = MediaFactoryApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
