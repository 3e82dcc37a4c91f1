/*
 * Supplies a Retrofit to the dependency graph. It pulls an OkHttpClient and a base URL string from
 * its two providers and passes them to the module's provideRetrofit.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PProgramApiModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public PProgramApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked again on every call. Whether the client or URL is shared therefore
    // depends on how those providers are scoped.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static PProgramApiModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new PProgramApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  /**
   * Lets callers that already hold both values skip the providers. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(PProgramApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl));
  }
}
