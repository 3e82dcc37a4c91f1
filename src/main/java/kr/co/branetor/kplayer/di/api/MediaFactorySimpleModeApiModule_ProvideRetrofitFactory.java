/*
 * Dagger provider for the simple-mode Retrofit. It stores providers for the client and the base
 * URL, reads both on every get, and passes them to MediaFactorySimpleModeApiModule.INSTANCE. The
 * resulting Retrofit is null-checked before it is returned.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MediaFactorySimpleModeApiModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public MediaFactorySimpleModeApiModule_ProvideRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked again on each get, and a new Retrofit is built. Whether the client
    // repeats depends on the given provider.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  /**
   * A new factory is created on every call, since it holds the providers passed in.
   */
  public static MediaFactorySimpleModeApiModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new MediaFactorySimpleModeApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    Retrofit retrofit = MediaFactorySimpleModeApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
    // Throws NullPointerException if the module method returns null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
