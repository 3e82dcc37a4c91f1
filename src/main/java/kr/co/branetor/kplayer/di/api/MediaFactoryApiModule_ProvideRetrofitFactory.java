package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import ii.OkHttpClient;

import yi.Retrofit;

/**
 * It holds its own providers, so every create() returns a new factory rather than a shared
 * instance.
 */
public final class MediaFactoryApiModule_ProvideRetrofitFactory implements a_2<Retrofit> {
  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<String> baseUrlProvider;

  public MediaFactoryApiModule_ProvideRetrofitFactory(a_2<OkHttpClient> okHttpClientProvider,
      a_2<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked on every get(), client first and then URL, so each call builds a
    // new Retrofit.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static MediaFactoryApiModule_ProvideRetrofitFactory create(
      a_2<OkHttpClient> okHttpClientProvider, a_2<String> baseUrlProvider) {
    return new MediaFactoryApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
    Retrofit retrofit = MediaFactoryApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
    w0_2.i(retrofit);
    return retrofit;
  }
}
