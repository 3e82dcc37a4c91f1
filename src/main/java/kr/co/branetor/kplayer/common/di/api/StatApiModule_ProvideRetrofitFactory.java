/*
 * Assembles the stats Retrofit from an OkHttpClient provider and a base URL provider kept in final
 * fields, then checks that StatApiModule's result is non-null. create() returns a new instance
 * each time, because each factory owns its own pair of providers.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StatApiModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public StatApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are called on every get(), client first and URL second, so this class itself
    // does no caching.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static StatApiModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new StatApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    Retrofit retrofit = StatApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
