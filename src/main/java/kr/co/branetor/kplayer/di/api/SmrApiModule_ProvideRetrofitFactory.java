package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ii.w;

import yi.a0_2;

/**
 * Unlike the client factory, create() returns a new factory each time. get() resolves both
 * providers on every call, the client first and then the base URL.
 */
public final class SmrApiModule_ProvideRetrofitFactory implements Provider {
    private final Provider<String> baseUrlProvider;
    private final Provider<w> okHttpClientProvider;

    /**
     * Parameter order is client, then URL. Fields are declared the other way round.
     */
    public SmrApiModule_ProvideRetrofitFactory(Provider<w> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public a0_2 get() {
        return provideRetrofit(this.okHttpClientProvider.get(), this.baseUrlProvider.get());
    }

    public static SmrApiModule_ProvideRetrofitFactory create(Provider<w> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new SmrApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
    }

    public static a0_2 provideRetrofit(w okHttpClient, String baseUrl) {
        a0_2 provideRetrofit = SmrApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
        Preconditions.checkNotNullFromProvides(provideRetrofit);
        return provideRetrofit;
    }
}
