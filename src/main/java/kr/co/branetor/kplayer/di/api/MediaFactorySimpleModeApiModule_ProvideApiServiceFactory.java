/*
 * Supplies MfSimpleModeApiService by handing a Retrofit from the injected provider to
 * MediaFactorySimpleModeApiModule.INSTANCE.provideApiService. Every get call queries the provider
 * afresh, so sharing of the Retrofit is up to that provider.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.MfSimpleModeApiService;

import retrofit2.Retrofit;

public final class MediaFactorySimpleModeApiModule_ProvideApiServiceFactory implements Provider<MfSimpleModeApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public MediaFactorySimpleModeApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MfSimpleModeApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static MediaFactorySimpleModeApiModule_ProvideApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MediaFactorySimpleModeApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Can also be called directly with a Retrofit. A null result from the module raises
   * NullPointerException here rather than reaching consumers.
   */
  public static MfSimpleModeApiService provideApiService(Retrofit retrofit) {
    MfSimpleModeApiService service = MediaFactorySimpleModeApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
