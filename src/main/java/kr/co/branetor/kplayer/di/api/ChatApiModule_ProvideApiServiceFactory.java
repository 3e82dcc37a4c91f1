package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.ChatApiService;

import yi.a0_2;

/**
 * Builds ChatApiService from whatever retrofitProvider yields. Nothing is cached, so each get()
 * builds again.
 */
public final class ChatApiModule_ProvideApiServiceFactory implements a_2<ChatApiService> {
  private final a_2<a0_2> retrofitProvider;

  public ChatApiModule_ProvideApiServiceFactory(a_2<a0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static ChatApiModule_ProvideApiServiceFactory create(a_2<a0_2> retrofitProvider) {
    return new ChatApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a retrofit value can call it without a factory instance.
   */
  public static ChatApiService provideApiService(a0_2 retrofit) {
    ChatApiService service = ChatApiModule.INSTANCE.provideApiService(retrofit);
    w0_2.i(service);
    return service;
  }
}
