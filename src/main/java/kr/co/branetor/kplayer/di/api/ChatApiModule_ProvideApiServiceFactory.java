/*
 * Supplies ChatApiService to Dagger by taking a Retrofit from the injected provider and passing it
 * to ChatApiModule.INSTANCE.provideApiService. Each get call asks the provider again, so whether
 * the Retrofit is shared depends on that provider.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.ChatApiService;

import retrofit2.Retrofit;

public final class ChatApiModule_ProvideApiServiceFactory implements Provider<ChatApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ChatApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static ChatApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ChatApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so consumers never receive a null
   * service.
   */
  public static ChatApiService provideApiService(Retrofit retrofit) {
    ChatApiService service = ChatApiModule.INSTANCE.provideApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
