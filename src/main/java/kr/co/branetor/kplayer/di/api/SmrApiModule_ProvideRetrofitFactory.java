package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import ii.w;

import yi.a0_2;

/**
 * Unlike the client factory, create() returns a new factory each time. get() resolves both
 * providers on every call, the client first and then the base URL.
 */
public final class SmrApiModule_ProvideRetrofitFactory implements a_2 {
    private final a_2<String> baseUrlProvider;
    private final a_2<w> okHttpClientProvider;

    /**
     * Parameter order is client, then URL. Fields are declared the other way round.
     */
    public SmrApiModule_ProvideRetrofitFactory(a_2<w> okHttpClientProvider, a_2<String> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public a0_2 get() {
        return provideRetrofit(this.okHttpClientProvider.get(), this.baseUrlProvider.get());
    }

    public static SmrApiModule_ProvideRetrofitFactory create(a_2<w> okHttpClientProvider, a_2<String> baseUrlProvider) {
        return new SmrApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
    }

    public static a0_2 provideRetrofit(w okHttpClient, String baseUrl) {
        a0_2 provideRetrofit = SmrApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
        w0_2.i(provideRetrofit);
        return provideRetrofit;
    }
}
