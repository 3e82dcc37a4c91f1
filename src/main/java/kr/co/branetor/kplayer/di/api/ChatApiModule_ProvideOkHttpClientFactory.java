/*
 * Dagger provider for the chat OkHttpClient. Both get and the static provideOkHttpClient delegate
 * to ChatApiModule.INSTANCE and reject a null result. The factory holds no state, so create
 * returns one shared instance from InstanceHolder.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ChatApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each call builds a new client.
    return provideOkHttpClient();
  }

  public static ChatApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = ChatApiModule.INSTANCE.provideOkHttpClient();
    // Throws NullPointerException if the module method returns null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  public static final class InstanceHolder {
    private static final ChatApiModule_ProvideOkHttpClientFactory INSTANCE = new ChatApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }
  }
}
