/*
 * Supplies MezzoApiService by taking a Retrofit from the injected provider and passing it to
 * MezzoApiModule.INSTANCE.provideApiService. A null service makes Preconditions.checkNotNull
 * throw.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.MezzoApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MezzoApiModule_ProvideApiServiceFactory implements Provider<MezzoApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public MezzoApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MezzoApiService get() {
    // Calls retrofit.create each time, so every get() returns a new service proxy.
    return provideApiService(retrofitProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static MezzoApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MezzoApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static path, usable without a factory instance. The service passes through Preconditions.checkNotNull before return.
   */
  public static MezzoApiService provideApiService(Retrofit retrofit) {
    MezzoApiService service = MezzoApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
