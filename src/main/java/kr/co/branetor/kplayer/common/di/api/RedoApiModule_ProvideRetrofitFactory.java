package kr.co.branetor.kplayer.common.di.api;

import com.google.android.gms.internal.ads.s8;

import me.a_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Provider for the Redo Retrofit. It caches nothing, so every get() rebuilds it from freshly
 * fetched client and base URL values.
 */
public final class RedoApiModule_ProvideRetrofitFactory implements a_2<Retrofit> {
    private final a_2<String> baseUrlProvider;
    private final a_2<OkHttpClient> okHttpClientProvider;

    public RedoApiModule_ProvideRetrofitFactory(a_2<OkHttpClient> okHttpClientProvider, a_2<String> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // The client is fetched before the base URL, following the constructor and create()
        // parameter order rather than the field order.
        return provideRetrofit(this.okHttpClientProvider.get(), this.baseUrlProvider.get());
    }

    public static RedoApiModule_ProvideRetrofitFactory create(a_2<OkHttpClient> okHttpClientProvider, a_2<String> baseUrlProvider) {
        return new RedoApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
    }

    /**
     * Static entry point, usable without a factory instance.
     */
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Retrofit retrofit = RedoApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
        s8.i(retrofit);
        return retrofit;
    }
}
