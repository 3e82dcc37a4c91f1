package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * get() queries both the client provider and the base URL provider on every call. This factory
 * caches neither them nor the result.
 */
public final class WwwApiModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public WwwApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the URL. The module builds a new Retrofit and Json on every
    // call, so this factory never returns a shared one.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  /**
   * Returns a new factory per call, bound to the given providers.
   */
  public static WwwApiModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new WwwApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  /**
   * This is static so the Retrofit value can be built without a factory instance. The result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    Retrofit retrofit = WwwApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
