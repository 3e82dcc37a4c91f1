/*
 * Supplies the PProgram Retrofit. On each get() it takes a client and then a base URL from its
 * providers and passes them to PProgramApiModule.INSTANCE.provideRetrofit, refusing a null result.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PProgramApiModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  /**
   * Client source, consulted on every get().
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * URL source. A value Retrofit cannot parse fails when the builder is used.
   */
  private final Provider<String> baseUrlProvider;

  public PProgramApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are called in argument order, client first and URL second.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same two providers.
   */
  public static PProgramApiModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new PProgramApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  /**
   * Static path, usable without a factory instance. The Retrofit passes through Preconditions.checkNotNullFromProvides before
   * return.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    Retrofit retrofit = PProgramApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
