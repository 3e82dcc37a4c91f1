/*
 * Dagger provider for the chat Retrofit. It holds providers for the client and the base URL,
 * resolves both on every get, and passes them to ChatApiModule.INSTANCE. The result is checked for
 * null before it is returned.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ChatApiModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public ChatApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks both providers again and builds a new Retrofit. Whether the client is shared
    // depends on the provider passed in.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  /**
   * This factory wraps the given providers, so each create returns a new object rather than a
   * shared one.
   */
  public static ChatApiModule_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new ChatApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    Retrofit retrofit = ChatApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
    // A null Retrofit from the module fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
