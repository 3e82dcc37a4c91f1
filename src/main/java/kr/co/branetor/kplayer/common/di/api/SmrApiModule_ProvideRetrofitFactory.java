/*
 * Builds a Retrofit for SmrApiModule from two injected providers, one for an OkHttpClient and one
 * for a base URL, and checks that the module's result is non-null before returning it. Unlike the
 * factories that take no arguments, create() makes a new instance each time because it must keep
 * these providers.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SmrApiModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public SmrApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, the client first and then the URL, following
    // Java's left-to-right argument order.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static SmrApiModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new SmrApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    Retrofit retrofit = SmrApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
