/*
 * Supplies a Retrofit on request. It takes an OkHttpClient and a base URL from two injected
 * providers and hands them to MediaFactorySimpleModeApiModule.INSTANCE.provideRetrofit, so a null
 * result stops the request with an exception instead of being passed on.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MediaFactorySimpleModeApiModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  /**
   * The client source, queried afresh on every get().
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The base URL source, queried after the client on every get().
   */
  private final Provider<String> baseUrlProvider;

  public MediaFactorySimpleModeApiModule_ProvideRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is stored in this class, so each call asks both providers again and returns whatever
    // the module builds for that pair.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers in the same order.
   */
  public static MediaFactorySimpleModeApiModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new MediaFactorySimpleModeApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  /**
   * Static path, callable without a factory instance. The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    // A null here makes checkNotNullFromProvides throw a NullPointerException rather than return.
    Retrofit retrofit = MediaFactorySimpleModeApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
