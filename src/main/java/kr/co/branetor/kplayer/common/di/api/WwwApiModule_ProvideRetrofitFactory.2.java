package kr.co.branetor.kplayer.common.di.api;

import com.google.android.gms.internal.ads.s8;

import jg.w_2;

import me.a_2;

import zg.b0_2;

/**
 * get() queries both the client provider and the base URL provider on every call. This factory
 * caches neither them nor the result.
 */
public final class WwwApiModule_ProvideRetrofitFactory implements a_2 {
    private final a_2<w_2> okHttpClientProvider;
    private final a_2<String> baseUrlProvider;

    public WwwApiModule_ProvideRetrofitFactory(a_2<w_2> okHttpClientProvider, a_2<String> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public b0_2 get() {
        return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
    }

    public static WwwApiModule_ProvideRetrofitFactory create(a_2<w_2> okHttpClientProvider, a_2<String> baseUrlProvider) {
        return new WwwApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
    }

    /**
     * This is static so the Retrofit value can be built without a factory instance. The result
     * passes through s8.i before it is returned.
     */
    public static b0_2 provideRetrofit(w_2 okHttpClient, String baseUrl) {
        b0_2 retrofit = WwwApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
        s8.i(retrofit);
        return retrofit;
    }
}
