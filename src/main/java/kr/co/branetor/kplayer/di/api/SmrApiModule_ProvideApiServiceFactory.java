/*
 * Supplies SmrApiService by passing a Retrofit from the injected provider to
 * SmrApiModule.INSTANCE.provideApiService. The provider is asked on each get call, so any reuse of
 * the Retrofit depends on it.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.SmrApiService;

import retrofit2.Retrofit;

public final class SmrApiModule_ProvideApiServiceFactory implements Provider<SmrApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public SmrApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmrApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static SmrApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new SmrApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so consumers never receive null.
   */
  public static SmrApiService provideApiService(Retrofit retrofit) {
    SmrApiService service = SmrApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
